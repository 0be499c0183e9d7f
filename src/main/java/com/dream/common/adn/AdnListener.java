package com.dream.common.adn;

/**
 * Listener interface with no members; implementing it adds no behaviour.
 */
public interface AdnListener {
}
