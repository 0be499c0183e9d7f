/*
 * Handles the load and render results of a CSJ splash ad. Any load or render failure reports false
 * to the optional AdnMarker. A successful render attaches a SplashAdEventHandler and shows the ad
 * in a container created from the activity. The first successful render also starts a one-time
 * preload of the rewarded video, info stream and half-screen ad units. That preload is guarded by
 * the shared AdnFlags.enabled flag, so later splash renders skip it.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.dream.common.adn.AdnMarker
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

class SplashLoadListener(
    private val activity: Activity?,
    private val splashCallback: AdnMarker?
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(result: CSJAdError?) {
        // Both load and render failure report false so the caller can leave the splash either way.
        splashCallback?.onAdResult(false)
        if (BuildConfig.DEBUG) {
            Logger.t("SplashAd")
                .e("onSplashLoadFail: ${result?.code} ${result?.msg}")
        }
    }

    /**
     * A successful load only logs; the ad is attached and shown only after rendering succeeds.
     */
    override fun onSplashLoadSuccess(result: CSJSplashAd?) {
        if (BuildConfig.DEBUG) {
            Logger.t("SplashAd").d("onSplashLoadSuccess:  ")
        }
    }

    override fun onSplashRenderFail(result: CSJSplashAd?, error: CSJAdError?) {
        splashCallback?.onAdResult(false)
        if (BuildConfig.DEBUG) {
            Logger.t("SplashAd")
                .e("onSplashRenderFail: ${error?.code} ${error?.msg}")
        }
    }

    override fun onSplashRenderSuccess(result: CSJSplashAd?) {
        if (BuildConfig.DEBUG) {
            Logger.t("SplashAd").d("onSplashRenderSuccess:  ")
        }
        // Preload the other ad types only once
        if (AdnFlags.enabled) {
            // The flag is cleared before the preload is built, so any later render, even from
            // another listener instance, skips this block.
            AdnFlags.enabled = false
            Log.d(
                "SplashAd",
                "mediationPreloadAds: "
            )
            // Each request pairs a default AdSlot with a single ad unit ID from GromoreAdnManager,
            // and its leading number is passed unchanged.
            val slotRewardTry = AdSlot.Builder().build()
            val adMediationRewardList = arrayListOf<String>().apply {
                add(GromoreAdnManager.adMotivationalVideoId)
            }
            val videoRequest = MediationPreloadRequestInfo(
                7,
                slotRewardTry,
                adMediationRewardList
            )
            val slotInforStream = AdSlot.Builder().build()
            val adMediationInforStreamList = arrayListOf<String>().apply {
                add(GromoreAdnManager.adInforStreamId)
            }
            val inforStreamRequest = MediationPreloadRequestInfo(
                5,
                slotInforStream,
                adMediationInforStreamList
            )
            val slotHalf = AdSlot.Builder().build()
            val adMediationHalfList = arrayListOf<String>().apply {
                add(GromoreAdnManager.adHalfScreenId)
            }
            val halfRequest = MediationPreloadRequestInfo(
                10,
                slotHalf,
                adMediationHalfList
            )
            // Requests go to the SDK in this order: rewarded video, info stream, half-screen.
            val preList = arrayListOf<IMediationPreloadRequestInfo>().apply {
                add(videoRequest)
                add(inforStreamRequest)
                add(halfRequest)
            }
            // The activity is passed as is, even if null, together with the two fixed numbers.
            TTAdSdk.getMediationManager().preload(
                activity,
                preList,
                3, 2
            )

        }
        // A null activity yields a null container, which is still handed to showSplashView below.
        val containerView = activity?.createViewContainer()
        // The event handler is set before showing, so events raised by the displayed ad reach it;
        // a null result skips both calls.
        result?.setSplashAdListener(SplashAdEventHandler(splashCallback, result))
        result?.showSplashView(containerView)
    }
}
