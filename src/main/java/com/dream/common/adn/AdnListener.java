package com.dream.common.adn;

/**
 * Told when an ad that interrupts the user is over (or was not shown), so the caller continues.
 */
public interface AdnListener {
    void handleClick();
}
