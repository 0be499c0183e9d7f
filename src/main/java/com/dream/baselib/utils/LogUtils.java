package com.dream.baselib.utils;

/**
 * Holds the debug switch of the base classes' logs.
 */
public abstract class LogUtils extends BaseUtils.ActivityNavigator {
   public static boolean isDebug = config.BuildConfig.DEBUG;
}
