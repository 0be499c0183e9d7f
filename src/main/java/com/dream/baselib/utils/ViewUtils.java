package com.dream.baselib.utils;

/**
 * Declares no members, so everything it offers comes from ActivityNavigator.
 */
public abstract class ViewUtils extends BaseUtils.ActivityNavigator {
}
