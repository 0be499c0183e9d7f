/*
 * Holds one eager singleton; its other members come from BaseUtils.
 */
package com.dream.baselib.utils;

public final class ShellUtils extends BaseUtils {
   public static final ShellUtils INSTANCE = new ShellUtils();
}
