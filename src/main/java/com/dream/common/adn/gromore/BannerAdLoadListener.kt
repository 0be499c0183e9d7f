/*
 * Receives the banner load result, wires the first returned ad to interaction and dislike
 * handlers, and puts its view into a container held by a reference object. The optional load
 * callback gets false for a load error or an empty result. Otherwise the callback is handed to
 * BannerAdInteractionListener, which later reports render success or failure. The container is
 * read from the reference only once an ad arrives.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref
import com.dream.common.BuildConfig

internal class BannerAdLoadListener(

    private val activity: Activity,

    // 使用 ObjectRef 来获取对容器的引用 可能为空
    private val containerRef: Ref.ObjectRef<ViewGroup>,

    // 成功加载广告的回调，传入布尔值表示加载是否成功
    private val loadCallback: ((Boolean) -> Unit)?
) : TTAdNative.NativeExpressAdListener {// 实现 TTAdNative.NativeExpressAdListener 接口

    /**
     * 当广告加载失败时的回调
     * @param code 错误代码
     * @param msg 错误消息
     */
    override fun onError(code: Int, msg: String?) {
        val errorMessage = "onError:loadBanner  ExpressAd $code  $msg"
        if (BuildConfig.DEBUG) {
            Logger.t("BannerAd").e(errorMessage)
        }
        loadCallback?.invoke(false)
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // Null or empty results report false, as a load failure does.
        if (ads.isNullOrEmpty()) {
            loadCallback?.invoke(false)
            return
        }

        if (BuildConfig.DEBUG) {
            Logger.t("BannerAd").d("onNativeExpressAdLoad:  ")
        }
        // Only the first ad is used, and any others in the list are ignored.
        val bannerAd = ads[0]

        // The reference must already hold a container at this point, because this cast does not
        // accept null.
        val container = containerRef.element as ViewGroup

        // 设置交互监听和渲染监听
        bannerAd.apply {
            setExpressInteractionListener(
                BannerAdInteractionListener(
                    bannerAd,
                    loadCallback
                )
            )
            setDislikeCallback(activity, AdDislikeCallback(container))
            // 获取广告视图
            val bannerView = expressAdView

            Log.d("BannerAd", "showBannerView: $bannerView")
            // A null view leaves the container's current children in place.
            if (bannerView != null) {
                // 清空容器中的其他视图
                container.removeAllViews()

                // 将广告视图添加到容器中
                container.addView(bannerView)
            }

        }
    }
}
