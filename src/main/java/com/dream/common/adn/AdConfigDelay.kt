package com.dream.common.adn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.oOo0Ou1e8oOo0Ouc15u1e8_2

/**
 * Runs the given call with a 1000 ms argument and a fresh AdConfigWaiter built from null.
 */
suspend fun CoroutineScope.delayAdConfig() =
    oOo0Ou1e8oOo0Ouc15u1e8_2.oOoooĚoOoooюĚ(1000L, AdConfigWaiter(null))
