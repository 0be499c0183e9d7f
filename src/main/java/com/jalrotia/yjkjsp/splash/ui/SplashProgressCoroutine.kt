package com.jalrotia.yjkjsp.splash.ui

import kotlinx.coroutines.delay

/**
 * Fallback timer: after about ten seconds it moves on regardless of the ad.
 */
class SplashProgressCoroutine(private val activity: SplashActivity) {
    // Advances the progress bar once a second, ten times, then moves on
    suspend fun run() {
        repeat(10) {
            // Each tick adds one, so the bar reaches its start value plus 10.
            activity.binding.progressBar.progress++
            delay(1000)
        }
        activity.onSplashFinished()
    }
}
