package com.dream.baselib.utils;

/**
 * Declares no members, so everything it offers comes from BaseUtils.
 */
public abstract class ImageUtils extends BaseUtils {
}
