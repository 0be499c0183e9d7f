/*
 * Makes a bracketed title in the popup text clickable: type 0 opens the privacy policy, and any
 * other type opens the user agreement, both through PrivacyManager.
 */
package com.dream.common.privacy

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PrivacySpan(private val popup: PrivacyXPopup, private val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // 跳转隐私协议详情页
        when (type) {
            0 -> PrivacyManager.openPrivacyPolicy(popup.activity)
            else -> PrivacyManager.openUserAgreement(popup.activity)
        }
    }

    /**
     * Both types draw blue text with no underline, in place of the default link style.
     */
    override fun updateDrawState(ds: TextPaint) {
        // 设置文本颜色和下划线
        when (type) {
            0 -> {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }

            else -> {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }

    }
}
