package com.dream.baselib;

/**
 * Holds no fields here, so no style resource ID can be read through it.
 */
public final class R$style {
}
