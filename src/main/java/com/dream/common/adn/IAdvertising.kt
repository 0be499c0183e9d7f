/*
 * The contract for an ad provider: first setup through preInit and init, then show calls keyed by
 * an ad slot string. Banner and feed ads draw into an optional container and report through a
 * Boolean callback. In AdManager, each show method returns whether its key was enabled.
 */
package com.dream.common.adn

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

interface IAdvertising {

    fun init(context: Context, isDebug: Boolean)
    fun preInit(context: Context)

    fun showBannerAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ): Boolean

    fun showInforStreamAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ): Boolean

    fun showFullScreenAd(key: String, act: Activity, callback: AdnMarker?): Boolean

    fun showHalfScreenAd(key: String, act: Activity, callback: AdnListener?): Boolean

    fun showMotivationalVideoAd(key: String, act: Activity, callback: AdnAction?): Boolean

}
