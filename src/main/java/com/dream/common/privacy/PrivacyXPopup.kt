/*
 * Builds the centred privacy consent popup. It inflates its layout, styles the accept and reject
 * buttons, and turns the two bracketed titles in a fixed notice into PrivacySpan links. Accept and
 * reject clicks go to PrivacyClickListener, which stores the answer and dismisses the popup. The
 * public activity and onAgree fields are read back by those handlers.
 */
package com.dream.common.privacy

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.dream.baselib.ext.setRoundedBackground
import com.dream.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 隐私协议弹窗（居中，接受/拒绝按钮）
 */
class PrivacyXPopup(val activity: Activity, val onAgree: () -> Unit) :
    CenterPopupView(activity) {
    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy_xpopup
    }

    public override fun onCreate() {
        val contentTv = findViewById<TextView>(R.id.tv_privacy_content)
        val acceptBtn = findViewById<View>(R.id.btn_accept)
        val rejectBtn = findViewById<View>(R.id.btn_reject)
        rejectBtn.setRoundedBackground("#F5F5F5", 10f, null)
        acceptBtn.setRoundedBackground("#037FFF", 10f, "#99037FFF")
        // 隐私协议内容
        val fullText =
            "您点击同意即表示您已阅读并同意《用户协议》以及《隐私政策》我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺:我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;如果未经您的授权.我们不会使用您的个人信息用于您未授权的其他途径或目的。"
        val spannable = SpannableString(fullText)

        // 《》内容着色并可点击
        val startPolicy = fullText.indexOf("《隐私政策》")
        if (startPolicy >= 0) {
            spannable.setSpan(
                PrivacySpan(this@PrivacyXPopup, 0),
                startPolicy,
                startPolicy + "《隐私政策》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val startAgreement = fullText.indexOf("《用户协议》")
        if (startAgreement >= 0) {
            spannable.setSpan(PrivacySpan(this@PrivacyXPopup, 1), startAgreement,
                startAgreement + "《用户协议》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        contentTv.text = spannable
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        contentTv.movementMethod = LinkMovementMethod.getInstance() // 支持点击

        acceptBtn.setOnClickListener(
            PrivacyClickListener(
                this@PrivacyXPopup,
                0
            )
        )
        rejectBtn.setOnClickListener(
            PrivacyClickListener(
                this@PrivacyXPopup,
                1
            )
        )
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
