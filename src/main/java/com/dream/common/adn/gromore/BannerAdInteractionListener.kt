/*
 * Handles a shown banner ad's events: on show it uploads earnings data from the mediation
 * manager's show eCPM, and it passes render results to the optional result callback.
 * BannerAdLoadListener creates it with the same callback it uses for load errors. That callback
 * therefore gets false for either a load failure or a render failure, and true only when rendering
 * succeeds. Clicks are only logged.
 */
package com.dream.common.adn.gromore

import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dream.baselib.utils.AppGlobals
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

/**
 * banner广告交互回调
 */
internal class BannerAdInteractionListener(
    private val bannerAd: TTNativeExpressAd?,
    private val resultCallback: ((Boolean) -> Unit)?
) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdShow(
        view: View, type: Int
    ) {
        val manager = bannerAd?.mediationManager
        // When both the manager and its show eCPM exist, the network name, eCPM and slot id are
        // uploaded with type "Banner". Otherwise a request with empty strings and -1.0 is still
        // sent, so each show leads to one upload.
        if (manager != null && manager.showEcpm != null) {
            val ecpm = manager.showEcpm.ecpm
            val sdkName = manager.showEcpm.sdkName
            val slotId = manager.showEcpm.slotId

            // 上报数据
            AppGlobals.launch {
                // The eCPM is converted to Double inside the launched block, not in the callback
                // itself.
                val parseDouble = ecpm.toDouble()
                val request =
                    EarningsInfoRequest(sdkName, parseDouble, "Banner", "", slotId)
                NetDataManager.uploadEarningsInfo(request)
            }
            EcpmUtil.printUnityInfo("BannerAd", manager.showEcpm)
        } else {
            AppGlobals.launch {
                NetDataManager.uploadEarningsInfo(
                    EarningsInfoRequest("", -1.0, "Banner", "", "")
                )
            }
            if (BuildConfig.DEBUG) {
                Logger.t("BannerAd").d("onAdShow: Banner无数据 ")
            }
        }
        Log.i("BannerAd", "onAdShow: $type")
    }

    override fun onAdClicked(
        view: View, type: Int
    ) {
        Log.i("BannerAd", "onAdClicked: $type")
    }

    override fun onRenderFail(
        view: View?, msg: String?, code: Int
    ) {
        Log.i("BannerAd", "onRenderFail:$msg  $code")
        resultCallback?.invoke(false)
    }

    override fun onRenderSuccess(
        view: View?, width: Float, height: Float
    ) {
        Log.d("BannerAd", "onRenderSuccess: $width $height")
        resultCallback?.invoke(true)
    }
}
