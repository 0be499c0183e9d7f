/*
 * Single no-argument action, run by calling execute.
 */
package com.dream.common.adn;

public interface AdnAction {
    void execute();
}
