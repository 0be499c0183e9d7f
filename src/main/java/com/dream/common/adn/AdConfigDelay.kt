package com.dream.common.adn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to 1000 ms for the ad config; null when it has not arrived by then.
 */
suspend fun CoroutineScope.delayAdConfig() =
    withTimeoutOrNull(1000L) { AdConfigWaiter.awaitAdConfig() }
