/*
 * Handles the result of a feed ad load. A load error is logged in debug builds only and passes
 * false to the callback. A successful load stores the first ad in FeedAdHolder.feedAd, where the
 * render listener reads it. It then sets a dislike callback that only logs. For express ads it
 * attaches an InforStreamExpressRenderListener and calls render, and that listener later passes
 * the result to the callback. Non-express ads are never rendered, so for them the callback is not
 * run.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

class InforStreamFeedAdListener(
    private val activity: Activity,
    private val container: ViewGroup,
    private val callback: ((Boolean) -> Unit)?
) : TTAdNative.FeedAdListener {
    override fun onError(code: Int, message: String?) {
        "onError: $code $message".also {
            if (BuildConfig.DEBUG)
                Logger.t("InforStreamAd").e(it)
        }
        callback?.invoke(false)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        // A null list returns with no callback call, so the caller gets no result, just as for an
        // empty list.
        if (ads == null) return
        if (ads.size > 0) {
            val ttFeedAd = ads[0]
            // The holder is overwritten even when the first element is null, so an earlier ad is
            // dropped.
            FeedAdHolder.feedAd = ttFeedAd
            if (ttFeedAd == null) {
                ("showFeedAd: 请先加载广告" + "或等待广告加载完毕后再调用show方法").debugLoge("InforStreamAd")
            } else {
                ttFeedAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onSelected(position: Int, value: String, enforce: Boolean) {
                        "onSelected:  ".debugLogd("InforStreamAd")
                    }

                    override fun onCancel() {
                        "onCancel:  ".debugLogd("InforStreamAd")
                    }

                    override fun onShow() {
                        "onShow:  ".debugLogd("InforStreamAd")
                    }

                })
                // The !! throws NullPointerException if the ad has no mediationManager.
                if (FeedAdHolder.feedAd?.mediationManager!!.isExpress) {
                    FeedAdHolder.feedAd?.let { feedAd ->
                        feedAd.setExpressRenderListener(
                            InforStreamExpressRenderListener(activity, container, callback)
                        )
                        feedAd.render()
                        "showFeedAd:  ".debugLogd("InforStreamAd")
                    }
                }
            }
            "onFeedAdLoad:  ".debugLogd("InforStreamAd")
        } else {
            "onFeedAdLoad: feed load success, but list is null".debugLoge("InforStreamAd")
        }

    }
}
