/*
 * Gates the app on privacy consent. If the stored flag is set, Umeng starts and onAgree runs at
 * once; otherwise a PrivacyXPopup is shown that cannot be dismissed without a choice, and its
 * buttons store the answer. Consent leads to initUmeng, which runs once per process and launches
 * the OAID lookup and ad setup. The two open methods show policy pages in WebActivity using
 * policyLinks, which must be assigned elsewhere before they have a URL to pass.
 */
package com.dream.common.privacy

import android.app.Activity
import android.content.Intent
import com.dream.baselib.utils.AppGlobals
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.ui.activity.WebActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.orhanobut.logger.Logger
import com.umeng.commonsdk.UMConfigure
import com.dream.common.BuildConfig
import com.dream.baselib.utils.MetaDataUtils

/**
 * 隐私协议管理类
 */
object PrivacyManager {

    /**
     * Guards initUmeng so that repeated agreement does not initialise the SDK or start ad setup
     * again.
     */
    var initialized = false
    /**
     * While this is null, both open methods pass an empty URL.
     */
    var policyLinks: PolicyLinksResponse? = null

    fun checkAndShowPrivacy(activity: Activity?, onAgree: () -> Unit) {
        val agreed = MmkvUtils.mmkv!!.decodeBool("privacy_agreed", false)
        if (agreed) {
            initUmeng()
            onAgree.invoke()
            return
        }
        // If the activity is null and there is no stored consent, nothing is shown and onAgree is
        // not called.
        activity?.let {
            val builder = XPopup.Builder(it)
            val popupInfo = builder.popupInfo
            // Back press, outside touch and auto dismiss are turned off, so the user must press
            // one of the two buttons.
            popupInfo.cancelable = false
            popupInfo.outsideTouch = false
            popupInfo.autoDismiss = false
            val popupView: BasePopupView = PrivacyXPopup(it, onAgree)
            popupView.popupInfo = builder.popupInfo
            popupView.show()
        }
    }

    fun openPrivacyPolicy(context: Activity) {
        try {
            val url = policyLinks?.privacyPolicy ?: ""
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", "隐私政策")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) Logger.e(e, "打开隐私政策失败")
        }
    }

    fun openUserAgreement(context: Activity) {
        try {
            val url = policyLinks?.userAgreement ?: ""
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", "用户协议")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) Logger.e(e, "打开用户协议失败")
        }
    }

    fun initUmeng() {
        if (initialized) return
        UMConfigure.init(
            AppGlobals.globalContext,
            MetaDataUtils.getMetaData(AppGlobals.globalContext, "UMENG_KEY"),
            MetaDataUtils.getMetaData(AppGlobals.globalContext, "UMENG_CHANNEL"),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        AppGlobals.launch {
            initAdsAfterOaid()
        }
        initialized = true
    }

}
