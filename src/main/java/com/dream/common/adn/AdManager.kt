/*
 * Sends ad requests to a vendor delegate held in AdnRegistry, and turns each request on or off
 * using switches from an AdConfigResponse. createAdvertiser picks the delegate, and init and
 * preInit pass their calls on to it. Each show method first asks queryKeyState whether its key is
 * enabled. While the config is null, every key counts as off, so early requests are refused.
 */
package com.dream.common.adn

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup

import androidx.annotation.Keep

import com.dream.common.api.model.AdConfigResponse
import com.dream.common.manager.NetDataManager
import com.orhanobut.logger.Logger

import com.dream.baselib.utils.AppGlobals
import com.dream.common.BuildConfig

@Keep
object AdManager : IAdvertising {

    val TAG = "AdManager"

    /**
     * Not assigned in this object; while null, queryKeyState returns false and queryExtInfo
     * returns an empty string.
     */
    public var adConfig: AdConfigResponse? = null

    /**
     * The Gromore delegate is built from a class name string, so that class must be present at
     * runtime.
     */
    fun createAdvertiser(type: AdVendor = AdVendor.VENDOR_GRO) {
        AdnRegistry.ensureAdnInitialized()
        AdnRegistry.delegate = when (type) {
            AdVendor.VENDOR_GRO -> AdnRegistry.createDelegate("com.dream.common.adn.gromore.GromoreAdnManager")
            AdVendor.VENDOR_GOOGLE -> AdnRegistry.createDelegate("")
        }
    }

    override fun init(context: Context, isDebug: Boolean) {
        AdnRegistry.ensureAdnInitialized()
        AdnRegistry.delegate?.init(context, isDebug)
    }

    override fun preInit(context: Context) {
        AdnRegistry.ensureAdnInitialized()
        AdnRegistry.delegate?.preInit(context)
    }

    /**
     * Returns opValue from the first adInfoVos entry whose opKey matches; for example, entries
     * ("k","a") and ("k","b") give "a". A null config, an empty list, no match or a null value all
     * give "".
     */
    fun queryExtInfo(key: String): String {
        var value: String = ""

        if (adConfig != null) {
            if (adConfig!!.adInfoVos.isNotEmpty()) {
                value = adConfig!!.adInfoVos.find {
                    it.opKey == key
                }?.opValue ?: ""

            } else {
                if (BuildConfig.DEBUG) Logger.t(TAG).e("queryExtInfo: 广告额外信息列表无数据,请检查配置 ")
            }
        }
        if (BuildConfig.DEBUG) Logger.t(TAG).d("queryExtInfo: key=$key value=$value ")
        return value
    }

    /**
     * Returns true only when the first adOpVos entry with a matching op has opStatus exactly "1".
     * If no entry matches, the value is null, and null.equals("1") is false.
     */
    fun queryKeyState(key: String): Boolean {

        var bool: Boolean = false
        Log.d(TAG, "queryKeyState: ----")
        if (adConfig == null) {
            Log.d(TAG, "queryKeyState:adConfig==null ")
            // Starts a config fetch but does not wait for it, so the check below usually still
            // sees null and this call returns false.
            AppGlobals.launch {
                NetDataManager.getPolicyLinks()
            }
        }

        if (adConfig != null) {
            if (adConfig!!.adOpVos.isNotEmpty()) {
                val find = adConfig!!.adOpVos.find { it.op == key }

                bool = (find?.opStatus.equals("1"))

            } else {
                if (BuildConfig.DEBUG) Logger.t(TAG).e("queryKeyState: 广告开关列表无数据,请检查配置 ")
            }
        } else {
            if (BuildConfig.DEBUG) Logger.t(TAG).e("queryKeyState: 未获取到列表,请检查配置 ")
        }
        if (BuildConfig.DEBUG) Logger.t(TAG).e("queryKeyState: $key $bool")
        return bool
    }

    override fun showBannerAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ): Boolean {

        // The delegate is called only when the key is on. If no delegate is installed, nothing is
        // shown but true is still returned.
        val queryKeyState = queryKeyState(key)
        if (queryKeyState) {
            AdnRegistry.ensureAdnInitialized()
            AdnRegistry.delegate?.showBannerAd(key, act, container, callback)
        }
        return queryKeyState
    }

    override fun showInforStreamAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ): Boolean {

        val queryKeyState = queryKeyState(key)
        if (queryKeyState) {
            AdnRegistry.ensureAdnInitialized()
            AdnRegistry.delegate?.showInforStreamAd(key, act, container, callback)
        }

        return queryKeyState
    }

    override fun showFullScreenAd(key: String, act: Activity, callback: AdnMarker?): Boolean {
        val queryKeyState = queryKeyState(key)
        if (queryKeyState) {
            AdnRegistry.ensureAdnInitialized()
            AdnRegistry.delegate?.showFullScreenAd(key, act, callback)
        }
        return queryKeyState
    }

    override fun showHalfScreenAd(key: String, act: Activity, callback: AdnListener?): Boolean {
        val queryKeyState = queryKeyState(key)
        if (queryKeyState) {
            AdnRegistry.ensureAdnInitialized()
            AdnRegistry.delegate?.showHalfScreenAd(key, act, callback)
        } else {
            // When the key is off, handleClick is called right away, so the caller's next step
            // still runs without an ad.
            callback?.handleClick()
        }
        return queryKeyState
    }

    override fun showMotivationalVideoAd(
        key: String,
        act: Activity,
        callback: AdnAction?
    ): Boolean {

        val queryKeyState = queryKeyState(key)

        if (queryKeyState) {
            AdnRegistry.ensureAdnInitialized()
            AdnRegistry.delegate?.showMotivationalVideoAd(key, act, callback)
        } else {
            // When the key is off, execute runs at once, so code waiting on the video still
            // carries on.
            callback?.execute()
        }
        return queryKeyState
    }
}
