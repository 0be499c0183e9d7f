package com.dream.common.adn.gromore

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dream.common.adn.AdnAction

/**
 * A load failure runs the callback, as the close of a shown video does, so the caller continues
 * either way.
 */
class MotivationalVideoAdListener(private val activity: Activity, private val callback: AdnAction?) :
    TTAdNative.RewardVideoAdListener {
    private val TAG = "MotivationalVideoAd"

    override fun onError(code: Int, message: String?) {
        ("RewardVideoAdListener onError: $code $message").debugLoge("MotivationalVideoAd")
        callback?.execute()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        "onRewardVideoAdLoad:  ".debugLogd(TAG)
    }

    override fun onRewardVideoCached() {

    }

    /**
     * Shows the ad as soon as it is cached, but only if the mediation manager reports it ready;
     * otherwise only an error is logged.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        "onRewardVideoCached:  ".debugLogd(TAG)
        ad?.let {
            if (it.mediationManager.isReady) {
                // The same ad object is passed as both ad arguments.
                it.setRewardAdInteractionListener(RewardVideoAdListener(it, it, callback))
                it.showRewardVideoAd(activity);
            } else {
                "showRewardAD: RewardVideo is not ready".debugLoge(TAG)
            }
        }
    }
}
