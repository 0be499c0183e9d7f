/*
 * Reacts to the playback events of a rewarded video ad. When the ad is shown, it reads the eCPM
 * data from the ad's mediation manager and uploads an earnings record tagged Video. If that data
 * is missing, it uploads a record with empty names and -1.0 instead. When the ad closes, it
 * destroys the second ad's mediation manager and then runs the optional callback. The other events
 * only write debug logs.
 */
package com.dream.common.adn.gromore

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dream.baselib.utils.AppGlobals
import com.dream.common.adn.AdnAction
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

/**
 * Listens to the rewarded video that is shown; the second ad is held only so its mediation
 * resources are released when this one closes. The callback runs on close.
 */
class RewardVideoAdListener(
    private val rewardVideoAd: TTRewardVideoAd,
    private val sceondRewardVideoAd: TTRewardVideoAd,
    private val callback: AdnAction?,
) :
    TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        val infoListener = rewardVideoAd.mediationManager
        // Both the manager and its showEcpm can be null, and real values are sent only when both
        // exist; otherwise the else branch uploads the fallback record.
        if (infoListener != null && infoListener.showEcpm != null) {
            val sdkName = infoListener.showEcpm.sdkName
            val showEcpm = infoListener.showEcpm.ecpm
            val slotId = infoListener.showEcpm.slotId
            // The values are read into locals first, so the launched block uploads these strings
            // rather than reading the manager again.
            AppGlobals.launch {
                NetDataManager.uploadEarningsInfo(
                    EarningsInfoRequest(
                        sdkName, showEcpm.toDouble(), "Video", "", slotId
                    )
                )
            }
        } else {
            // No eCPM data available: report a placeholder entry
            AppGlobals.launch {
                NetDataManager.uploadEarningsInfo(
                    EarningsInfoRequest(
                        "", -1.0, "Video", "", ""
                    )
                )
            }
            if (BuildConfig.DEBUG) {
                Logger.t("MotivationalVideoAd").d("onAdShow: video无数据 ")
            }
        }

        // This runs after either branch, but it prints only when eCPM data exists.
        infoListener?.showEcpm?.let {
            EcpmUtil.printUnityInfo("MotivationalVideoAd", it)
        }
        if (BuildConfig.DEBUG) {
            Logger.t("MotivationalVideoAd").d("onAdShow:  ")
        }
    }

    override fun onAdVideoBarClick() {
        if (BuildConfig.DEBUG) {
            Logger.t("MotivationalVideoAd").d("onAdVideoBarClick:  ")
        }
    }

    override fun onAdClose() {
        // The second ad is released before the callback, so the callback runs only after those
        // mediation resources are destroyed.
        sceondRewardVideoAd.mediationManager.destroy()
        if (BuildConfig.DEBUG) {
            Logger.t("MotivationalVideoAd").d("onAdClose:  ")
        }
        // With a null callback, closing the ad triggers nothing further.
        callback?.execute()
    }

    /**
     * Left empty, so reward results are only logged, in onRewardArrived.
     */
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onVideoComplete() {
        if (BuildConfig.DEBUG) {
            Logger.t("MotivationalVideoAd").d("onVideoComplete:  ")
        }
    }

    override fun onVideoError() {
        if (BuildConfig.DEBUG) {
            Logger.t("MotivationalVideoAd").d("onVideoError:  ")
        }
    }

    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?
    ) {
        // trimIndent removes the shared leading indentation, so each log line starts flush.
        val logString: String = """
                            Callback --> rewardVideoAd has onRewardArrived
                            奖励是否有效：$isRewardValid
                            奖励类型：$rewardType
                            """.trimIndent()
        if (BuildConfig.DEBUG) {
            Logger.t("MotivationalVideoAd").e(logString)
        }
    }

    override fun onSkippedVideo() {
    }
}
