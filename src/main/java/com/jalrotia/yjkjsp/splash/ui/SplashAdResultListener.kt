/*
 * Handles the splash ad's outcome. Failure finishes the splash, and success cancels the activity's
 * progressJob so the progress countdown stops.
 */
package com.jalrotia.yjkjsp.splash.ui

import com.dream.common.adn.AdnMarker

class SplashAdResultListener(val activity: SplashActivity) : AdnMarker {
    override fun onAdResult(isSuccess: Boolean) {
        if (!isSuccess) {
            activity.onSplashFinished()
        } else {
            activity.progressJob.cancel()
        }
    }
}
