/*
 * Receives load results for a full-screen video ad and shows the ad as soon as it is cached,
 * handing display events to HalfScreenAdInteractionListener. A load error calls the listener's
 * handleClick, the same callback used when the ad closes, so the caller goes on as it would after
 * a close. When the cached ad is ready, an interaction listener is attached before
 * showFullScreenVideoAd so that show and close events reach it.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.dream.common.adn.AdnListener
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

internal class FullScreenVideoAdListener( private val activity: Activity, private val listener: AdnListener?) : TTAdNative.FullScreenVideoAdListener{
    override fun onError(errorCode: Int, errorMsg: String?) {
        listener?.handleClick()
    }
    override fun onFullScreenVideoCached() {

    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

        if (BuildConfig.DEBUG) {
            Logger.t("HalfScreenAd").d("onFullScreenVideoCached: ${System.currentTimeMillis() - AdnTimer.startTime} ")
        }
        ad?.let {
            // The timestamp passed here is the moment of caching, so onAdShow logs the delay from
            // cache to display.
            showInterstitialFullAd(activity, it, listener, System.currentTimeMillis())
        }
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {


    }
    private fun showInterstitialFullAd(activity: Activity, ad: TTFullScreenVideoAd, listener: AdnListener?, startTime: Long) {
        // 此方法可选：判断广告是否可用
        if (ad.mediationManager.isReady ) {
            ad.setFullScreenVideoAdInteractionListener(
                HalfScreenAdInteractionListener(
                    startTime = startTime,
                    listener = listener,
                    showAd = ad,
                    closeAd = ad
                )
            )
            ad.showFullScreenVideoAd(activity)
        } else {
            if (BuildConfig.DEBUG) {
                Logger.t("HalfScreenAd").e("showInterstitialFullAd: ")
            }
        }
    }
}
