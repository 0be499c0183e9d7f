/*
 * Places a rendered express feed ad on screen and reports its eCPM when it is shown. The ad is
 * read from the shared FeedAdHolder.feedAd, which the load listener fills in before calling
 * render. Render success or failure is passed to the callback as true or false. On success, the
 * ad's view goes into the given container, or into one made from the activity when none was given.
 * On show, the eCPM data goes to reportEcpm, or a placeholder earnings record is uploaded when
 * there is none.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.dream.baselib.utils.AppGlobals
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager

class InforStreamExpressRenderListener(
    val activity: Activity,
    private val container: ViewGroup?,
    private val callback: ((Boolean) -> Unit)?
) : MediationExpressRenderListener {
    override fun onAdClick() {
        Log.d(TAG, "feed express click")
    }

    override fun onAdShow() {
        Log.d(TAG, "feed express show")
        // The eCPM comes from the holder's current ad, so a later load that replaces
        // FeedAdHolder.feedAd changes what is reported here.
        val manager = FeedAdHolder.feedAd?.mediationManager
        if (manager != null && manager.showEcpm != null) {
            val ecpm = manager.showEcpm.ecpm
            val ecpmName = manager.showEcpm.sdkName
            val slotId = manager.showEcpm.slotId
            AppGlobals.launch { reportEcpm(ecpmName, ecpm, slotId) }
            EcpmUtil.printUnityInfo(TAG, manager.showEcpm)
        } else {
            AppGlobals.launch {
                // Uses an empty SDK name and -1.0 as the eCPM, so a show with no eCPM data is
                // still recorded.
                val info = EarningsInfoRequest("", -1.0, "InforStream", "", "")
                NetDataManager.uploadEarningsInfo(info)
            }
            "onAdShow: infostream无数据 ".debugLogd("BannerAd")
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Log.d(TAG, "feed express render fail, errCode: $code, errMsg: $msg")
        callback?.invoke(false)
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        // The callback runs before the view is attached, and it still gets true when
        // FeedAdHolder.feedAd is null and nothing is added.
        callback?.invoke(true)
        Log.d(TAG, "feed express render success")
        FeedAdHolder.feedAd?.let {
            val feedExpressView = it.adView
            val tempContainer = container ?: let {
                activity.createViewContainer()
            }
            tempContainer.removeAllViews()
            // A View can have only one parent, and addView throws IllegalStateException on an
            // attached view, so the view is first removed from any old parent.
            feedExpressView?.let { view ->
                val parent = view.parent
                if (parent is ViewGroup)
                    parent.removeView(view)
            }
            tempContainer.removeAllViews()
            tempContainer.addView(feedExpressView)
            EcpmUtil.printUnityInfo(TAG, it.mediationManager.showEcpm)
        }
    }

    companion object {
        private const val TAG = "InforStreamAd"
    }
}
