/*
 * Waits three seconds and then tries the splash full-screen ad. If no ad is shown, it finishes the
 * splash at once. It clears the first-launch flag either way.
 */
package com.jalrotia.yjkjsp.splash.ui

import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import kotlinx.coroutines.delay

class SplashAdCoroutine(private val activity: SplashActivity) {
    suspend fun run() {
        delay(3000)
        if (!AdManager.showFullScreenAd("splash_ad", activity, SplashAdResultListener(activity))) {
            activity.onSplashFinished()
        }
        MmkvUtils.putValue(false, "FirstLaunch")
    }
}
