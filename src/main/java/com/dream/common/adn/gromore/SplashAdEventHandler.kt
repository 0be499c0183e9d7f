/*
 * Reacts to splash ad events. On show it signals success to the optional marker callback and
 * uploads earnings data, sending type "Splash" and a placeholder request when no eCPM data exists.
 * On close it maps the close type, tells the splash activity to finish, posts an app_background
 * event and destroys the mediation manager. The success result is sent before any reporting work
 * starts.
 */
package com.dream.common.adn.gromore

import android.util.Log
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.dream.baselib.utils.AppGlobals
import com.dream.common.adn.AdnMarker
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager
import com.orhanobut.logger.Logger
import com.jalrotia.yjkjsp.splash.ui.SplashAdResultListener
import com.dream.baselib.eventbus.EventBus
import com.dream.common.BuildConfig

class SplashAdEventHandler(
    private val callback: AdnMarker?,
    private val splashAd: CSJSplashAd
) : CSJSplashAd.SplashAdListener {
    override fun onSplashAdShow(ad: CSJSplashAd) {
        callback?.onAdResult(true)
        val manager = splashAd.mediationManager
        // With eCPM data, the network name, eCPM and slot id are uploaded; otherwise empty strings
        // and -1.0 are sent.
        if (manager != null && manager.showEcpm != null) {
            val ecpm = manager.showEcpm.ecpm
            val sdkName = manager.showEcpm.sdkName
            val slotId = manager.showEcpm.slotId

            // 上报数据
            AppGlobals.launch {
                val parseDouble = ecpm.toDouble()
                val request =
                    EarningsInfoRequest(sdkName, parseDouble, "Splash", "", slotId)
                NetDataManager.uploadEarningsInfo(request)
            }
            EcpmUtil.printUnityInfo("SplashAd", manager.showEcpm)
        } else {
            AppGlobals.launch {
                NetDataManager.uploadEarningsInfo(
                    EarningsInfoRequest(
                        "",
                        -1.0,
                        "Splash",
                        "",
                        ""
                    )
                )
            }
            if (BuildConfig.DEBUG) {
                Logger.t("SplashAd").d("onAdShow: Splash无数据 ")
            }
        }
    }

    override fun onSplashAdClick(ad: CSJSplashAd) {
        if (BuildConfig.DEBUG) {
            Logger.t("SplashAd").d("onSplashAdClick:  ")
        }
    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        //触发关闭，关闭类型：
        when (closeType) {
            1 -> {// 点击跳过
                Log.d("SplashAd", "开屏广告点击跳过")
            }

            2 -> {// 开屏广告从开始到关闭，从页面渲染倒计时结束
                Log.d("SplashAd", "开屏广告点击倒计时结束")
            }

            3 -> {// 广告跳转
                Log.d("SplashAd", "点击跳转")
            }
        }
        // Type 4 maps to video completion. Any other value throws, so the finish call, the event
        // post and the destroy call below are not reached.
        val type: SplashClose.SplashCloseType = when (closeType) {
            1 -> {
                SplashClose.SplashCloseType.CLICK_SKIP
            }

            2 -> {
                SplashClose.SplashCloseType.COUNT_DOWN_OVER
            }

            3 -> {
                SplashClose.SplashCloseType.CLICK_JUMP
            }
            4 -> {
                SplashClose.SplashCloseType.VIDEO_PLAYER_COMPLETE
            }
            else -> {
                throw IllegalArgumentException("Unknown CSJSplashCloseType value: $closeType")
            }
        }
        // A null callback skips both the finish call and the event, but the manager is still
        // destroyed.
        if (callback != null) {
            (callback as SplashAdResultListener).activity.onSplashFinished()
            EventBus.post(null, "app_background")
        }
        ad?.mediationManager?.destroy()
    }
}
