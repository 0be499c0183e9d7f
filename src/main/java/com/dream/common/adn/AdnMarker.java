package com.dream.common.adn;

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
public interface AdnMarker {
}
