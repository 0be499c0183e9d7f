/*
 * Holds one static, mutable long shared process-wide, initially zero.
 */
package com.dream.common.adn.gromore;

public abstract class AdnTimer {
    public static long startTime = 0;
}
