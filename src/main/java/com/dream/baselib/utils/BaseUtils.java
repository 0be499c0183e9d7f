package com.dream.baselib.utils;

/**
 * Common root of the utility classes.
 */
public abstract class BaseUtils {
}
