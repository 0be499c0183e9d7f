package com.dream.common.ui.activity

import app.popup.ActivityNavigator

/**
 * Ignores the success flag; it always finishes and shows the popup.
 */
class FeedbackSuccessCallback(private val activity: ContactUsActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The popup is shown after finish using the same activity.
        activity.finish()
        ActivityNavigator.showPopup("反馈提交成功，我们会尽快处理！", activity)
    }
}
