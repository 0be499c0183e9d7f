package com.dream.common;

/**
 * Empty holder class with no resource ids in it; nothing to reference here.
 */
public final class R$layout {
}
