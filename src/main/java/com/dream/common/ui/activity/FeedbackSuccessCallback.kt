package com.dream.common.ui.activity

import com.dream.baselib.manager.ActivityNavigator
import com.dream.baselib.utils.ToastUtils

/**
 * A refused feedback (false) is told to the user and the screen stays; else it finishes and shows
 * the popup.
 */
class FeedbackSuccessCallback(private val activity: ContactUsActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            ToastUtils.showToast("提交失败", activity)
            return
        }
        // The popup is shown after finish using the same activity.
        activity.finish()
        ActivityNavigator.showPopup("反馈提交成功，我们会尽快处理！", activity)
    }
}
