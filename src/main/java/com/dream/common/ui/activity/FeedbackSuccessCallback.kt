package com.dream.common.ui.activity

import com.dream.baselib.utils.ToastUtils

/**
 * A refused feedback (false) is told to the user and the screen stays; else it finishes and shows
 * the message.
 */
class FeedbackSuccessCallback(private val activity: ContactUsActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            ToastUtils.showToast("提交失败", activity)
            return
        }
        // The message is shown after finish; the toast outlives the finishing activity.
        activity.finish()
        ToastUtils.showToast("反馈提交成功，我们会尽快处理！", activity)
    }
}
