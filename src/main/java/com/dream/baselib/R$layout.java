package com.dream.baselib;

/**
 * Holds no fields here, so no layout resource ID can be read through it.
 */
public final class R$layout {
}
