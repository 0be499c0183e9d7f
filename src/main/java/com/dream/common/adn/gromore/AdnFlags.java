/*
 * Holds one static, mutable boolean shared process-wide, initially true.
 */
package com.dream.common.adn.gromore;

public abstract class AdnFlags {
    public static boolean enabled = true;
}
