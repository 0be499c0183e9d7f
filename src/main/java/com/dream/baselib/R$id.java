package com.dream.baselib;

/**
 * Holds no fields here, so no view ID can be read through it.
 */
public final class R$id {
}
