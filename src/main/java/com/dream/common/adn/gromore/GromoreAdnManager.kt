/*
 * Wraps the TTAdSdk mediation SDK as a process-wide singleton IAdvertising implementation. preInit
 * copies the app id, app name and each ad slot id from manifest metadata into companion fields and
 * records the screen size; init then configures and starts the SDK. Each show method builds an
 * AdSlot from those fields and passes it, with a listener object, to a load call on a fresh
 * AdNative. preInit must run before init or any show method, because reading an unassigned
 * lateinit field throws UninitializedPropertyAccessException. The show methods return true as soon
 * as the request is issued, and the listener receives the outcome later.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdnListener
import com.dream.common.adn.AdnMarker
import com.dream.common.adn.IAdvertising
import com.dream.common.adn.AdnAction

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

class GromoreAdnManager private constructor() : IAdvertising {
    val TAG = "GromoreAdnManager"
    /**
     * Set only at the end of init, so a second init call returns early.
     */
    var isInit = false

    /**
     * Assigned in init from the "android_id" entry in MmkvUtils, so reading it before init throws.
     */
    lateinit var androidIdStr: String
    /**
     * Reads the companion adAppId and adAppName, so preInit must already have run; passes this
     * manager to GromoreCustomController.
     */
    private fun buildAdConfig(isDebug: Boolean, context: Context): TTAdConfig {
        val config: TTAdConfig =
            TTAdConfig.Builder().appId("${adAppId}").appName("$adAppName").useMediation(true)
                .debug(isDebug).themeStatus(0).supportMultiProcess(false)
                .customController(GromoreCustomController(context, this)).build()

        return config
    }

    /**
     * Kotlin lazy runs this once, on the first access that succeeds, and keeps the result. An
     * access before init throws, and a later access tries again. A change to androidIdStr after
     * that first success does not update the map.
     */
    val userPrivacyConfig: Map<String, Any?> by lazy {
        mutableMapOf(
            "Android ID" to GromoreAdnManager.getInstance().androidIdStr
        )
    }

    companion object {
        lateinit var adAppId: String
        lateinit var adAppName: String
        lateinit var adFullScreenId: String
        lateinit var adMotivationalVideoId: String
        lateinit var adHalfScreenId: String
        lateinit var adBannerId: String
        lateinit var adInforStreamId: String
        var screenWidth = 0
        var screenHeight = 0

        @Volatile
        private var instance: GromoreAdnManager? = null
        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second null check inside synchronized makes racing first callers share one instance.
         */
        fun getInstance(): GromoreAdnManager {
            return instance ?: synchronized(this) {
                instance ?: GromoreAdnManager().also { instance = it }
            }
        }
    }

    override fun init(context: Context, isDebug: Boolean) {
        if (isInit) return
        androidIdStr = MmkvUtils.getString("android_id")
        "init: start ".logd(TAG)

        // The SDK is initialised with the built config before start is called, and
        // GromoreInitCallback receives the start result.
        TTAdSdk.init(
            context, buildAdConfig(isDebug, context)
        )

        TTAdSdk.start(GromoreInitCallback(this))

        isInit = true
    }

    /**
     * Stores each metadata value with getMetaValue; each key maps to one companion field used by a
     * matching show method.
     */
    override fun preInit(context: Context) {
        adAppId = (context.getMetaValue("AD_APP_ID"))
        adAppName = (context.getMetaValue("AD_APP_NAME"))
        adFullScreenId = (context.getMetaValue("AD_FULL_SCREEN"))
        adMotivationalVideoId = (context.getMetaValue("AD_MOTIVATIONAL_VIDEO"))
        adHalfScreenId = (context.getMetaValue("AD_HALF_SCREEN"))
        adBannerId = (context.getMetaValue("AD_BANNER"))
        adInforStreamId = (context.getMetaValue("AD_INFOR_STREAM"))
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // Uses defaultDisplay metrics in pixels; screenWidth later sets the width of the
        // info-stream slot.
        wm.defaultDisplay.getMetrics(outMetrics)
        screenWidth = outMetrics.widthPixels
        screenHeight = outMetrics.heightPixels
        "广告配置: adAppId=${adAppId}, adAppName=$adAppName, adFullScreenId=$adFullScreenId, adMotivationalVideoId=$adMotivationalVideoId, adHalfScreenId=$adHalfScreenId, adBannerId=$adBannerId, adInforStreamId=$adInforStreamId, screenWidth=$screenWidth, screenHeight=$screenHeight".logd(
            TAG
        )
    }

    /**
     * Returns null for an empty string or text that JSONObject cannot parse; the parse error is
     * only printed.
     */
    private fun getCustomLocalConfig(jsonStr: String): JSONObject? {
        if (TextUtils.isEmpty(jsonStr)) {
            return null
        }

        try {
            return JSONObject(jsonStr);
        } catch (e: JSONException) {
            e.printStackTrace();
        }

        return null
    }

    private fun getMediationConfig(): MediationConfig {

        val mGMLocalConfig = getCustomLocalConfig("1111")
        val mediationConfig = MediationConfig.Builder().setCustomLocalConfig(mGMLocalConfig)
            .build()

        return mediationConfig;
    }

    private fun getTTCustomController(context: Context): TTCustomController {
        return DefaultCustomController(context)
    }

    override fun showBannerAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ): Boolean {
        // Wraps the container in a shared holder so that BannerAdLoadListener works with the same
        // ViewGroup reference. If container is null, a container made by createViewContainer is
        // used.
        val ref =
            Ref.ObjectRef<ViewGroup>().apply { element = container ?: act.createViewContainer() }
        "loadBannerAd:  ${ref.element.height}".logd("BannerAd")
        val ttAdNative = (TTAdSdk.getAdManager().createAdNative(act))
        // The accepted image size comes from the current width and height of the container.
        val adSlot = AdSlot.Builder()
            .setCodeId("${adBannerId}") //广告位id
            .setImageAcceptedSize(ref.element.width, ref.element.height)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true).build()
            ).build()
        // The listener gets the Activity, the container holder and the callback, so the Boolean
        // result reaches the caller from there.
        val listener = BannerAdLoadListener(act, ref, callback)
        ttAdNative.loadBannerExpressAd(
            adSlot,
            listener
        )
        return true
    }

    override fun showFullScreenAd(
        key: String,
        act: Activity,
        callback: AdnMarker?
    ): Boolean {
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(act)
        // The new container here is used only to size the splash slot; it is not passed to
        // SplashLoadListener.
        val vc = act.createViewContainer()
        val mSlotSplash = AdSlot.Builder()
            .setCodeId("${adFullScreenId}") //广告位id
            .setImageAcceptedSize(vc.width, vc.height)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true).build()
            ).build()
        // Load timeout for the splash request, in milliseconds.
        val timeOut = 10000
        ttAdNative.loadSplashAd(mSlotSplash, SplashLoadListener(act, callback), timeOut)
        return true
    }

    override fun showHalfScreenAd(
        key: String,
        act: Activity,
        callback: AdnListener?
    ): Boolean {
        // Stores the request start time in AdnTimer.startTime before loading begins.
        AdnTimer.startTime = System.currentTimeMillis()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        // This half-screen slot sets a vertical orientation and leaves audio unmuted, and it sets
        // no image size.
        val adSlot = AdSlot.Builder()
            .setCodeId("${adHalfScreenId}") //广告位id
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false).build()
            ).build()
        val listener = FullScreenVideoAdListener(act, callback)
        mTTAdNative.loadFullScreenVideoAd(
            adSlot, listener
        )
        return true
    }

    override fun showInforStreamAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ): Boolean {
        val vc = container ?: act.createViewContainer()
        "loadNativeAd:height1: ${vc.height}  ".logd("InforStreamAd")
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(act)
        "InforStreamAd: ${vc.width} ${vc.height} ".logd("InforStreamAd")
        //创建feed广告请求类型参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(adInforStreamId)
            .setImageAcceptedSize(screenWidth, vc.height)
            .setAdCount(1) //请求1条广告
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false)
                    .setExtraObject("show_adn_load_error_detail", true).build()
            )
            .build()
        // The container is passed on so the feed listener can place the loaded ad into it.
        ttAdNative.loadFeedAd(adSlot, InforStreamFeedAdListener(act, vc, callback))
        return true
    }

    override fun showMotivationalVideoAd(
        key: String,
        act: Activity,
        callback: AdnAction?
    ): Boolean {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        // The reward slot uses the motivational video id from preInit, vertical orientation and
        // unmuted playback; MotivationalVideoAdListener delivers results to the AdnAction
        // callback.
        val adSlotRV =
            AdSlot.Builder().setCodeId("${adMotivationalVideoId}") //广告位id
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setMuted(false).build()
                )
                .build()
        mTTAdNative.loadRewardVideoAd(
            adSlotRV, MotivationalVideoAdListener(act, callback)
        )
        return true
    }
}
