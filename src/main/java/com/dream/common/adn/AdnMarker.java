package com.dream.common.adn;

/**
 * Told whether a splash ad could be shown.
 */
public interface AdnMarker {
    void onAdResult(boolean isSuccess);
}
