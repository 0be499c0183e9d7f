/*
 * Suspends the caller without blocking a thread until AdManager.adConfig becomes non-null; there
 * is no timeout.
 */
package com.dream.common.adn

import kotlinx.coroutines.delay

object AdConfigWaiter {
    // 等待广告配置加载完成，每100毫秒检查一次
    suspend fun awaitAdConfig(
    ) {
        while (AdManager.adConfig == null) {
            delay(100)

        }
        return

    }
}
