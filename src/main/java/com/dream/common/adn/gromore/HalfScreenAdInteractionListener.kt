/*
 * Reacts to display events of a full-screen video ad: when the ad shows, it reports earnings for
 * the shown ad to the server, and when the ad closes, it notifies the caller and releases the ad.
 * Each upload runs in a coroutine started through AppGlobals.launch, so onAdShow returns without
 * waiting for the network.
 */
package com.dream.common.adn.gromore

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.dream.baselib.utils.AppGlobals
import com.dream.common.adn.AdnListener
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

internal class HalfScreenAdInteractionListener(private val startTime: Long, private val listener: AdnListener?, private val showAd: TTFullScreenVideoAd, private val closeAd: TTFullScreenVideoAd  ) :
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        if (BuildConfig.DEBUG) {
            Logger.t("HalfScreenAd").d("onAdShow:  ${System.currentTimeMillis() - startTime}")
        }
        val mediationManager = showAd.mediationManager
        // If no show eCPM is available, a record with amount -1.0 and an empty platform and slot
        // is still uploaded, so each show sends exactly one report.
        if (mediationManager != null && mediationManager.showEcpm != null) {


            val ecpm = mediationManager.showEcpm.ecpm
            val adnName = mediationManager.showEcpm.sdkName
            val slotId = mediationManager.showEcpm.slotId
            AppGlobals.launch {


                // The amount is the shown eCPM converted to Double; type "Half" separates these
                // records from the "InforStream" ones sent by reportEcpm.
                NetDataManager.uploadEarningsInfo(
                    EarningsInfoRequest(
                        adPlatform = (adnName),
                        amount = ecpm.toDouble(),
                        type = "Half",
                        tag = "",
                        adShowId = (slotId)
                    )
                )

            }
            EcpmUtil.printUnityInfo(
                "HalfScreenAd",
                mediationManager.showEcpm
            )
        } else {
            AppGlobals.launch {
                NetDataManager.uploadEarningsInfo(
                    EarningsInfoRequest(
                        adPlatform = "",
                        amount = -1.0,
                        type = "Half",
                        tag = "",
                        adShowId = ""
                    )
                )
            }

            if (BuildConfig.DEBUG) {
                Logger.t("BannerAd").d("onAdShow: Half无数据 ")
            }
        }

    }



    override fun onAdVideoBarClick() {
        if (BuildConfig.DEBUG) {
            Logger.t("HalfScreenAd").d("onAdVideoBarClick:  ")
        }
    }

    override fun onAdClose() {
        // The caller is notified before the ad is destroyed, through the same callback that
        // FullScreenVideoAdListener uses for load errors.
        listener?.handleClick()

        if (BuildConfig.DEBUG) {
            Logger.t("HalfScreenAd").d("onAdClose:  ")
        }

        // This destroys the mediation resources of closeAd, which FullScreenVideoAdListener passes
        // as the same instance as showAd.
        closeAd.mediationManager?.destroy()


    }

    override fun onVideoComplete() {
        if (BuildConfig.DEBUG) {
            Logger.t("HalfScreenAd").d("onVideoComplete:  ")
        }
    }

    override fun onSkippedVideo() {
        if (BuildConfig.DEBUG) {
            Logger.t("HalfScreenAd").d("onSkippedVideo:  ")
        }
    }
}
