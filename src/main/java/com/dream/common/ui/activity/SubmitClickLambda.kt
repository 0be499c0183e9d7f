/*
 * Handles the contact screen's submit tap as a function object. It trims both fields and rejects
 * empty or short feedback with a toast. Otherwise it launches a coroutine in the activity's
 * lifecycleScope, wraps the submit call in safeApiCall, and chains the result to a success
 * callback and an error toast.
 */
package com.dream.common.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.network.onError
import com.dream.baselib.network.onSuccess
import com.dream.baselib.network.safeApiCall
import kotlinx.coroutines.launch
import com.dream.baselib.utils.ToastUtils

class SubmitClickLambda(private val activity: ContactUsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // 访问 Activity 的 binding、lifecycleScope、Feedback 相关方法

        val feedbackContent = activity.binding.feedbackEditText.text.toString().trim()
        // Contact info is trimmed but not checked, so an empty value is sent as it is.
        val contactInfo = activity.binding.phoneEditText.text.toString().trim()

        // 校验反馈内容
        when {
            feedbackContent.isEmpty() -> {
                ToastUtils.showToast("请输入您的反馈内容", activity)
                return
            }

            // This check runs only after the empty check, so trimmed lengths 1 to 5 land here. For
            // example, "hello" has 5 characters and is rejected.
            feedbackContent.length < 6 -> {
                ToastUtils.showToast("至少输入五个字", activity)
                return
            }

            else -> {
                // 所有校验通过，提交反馈（传递 Activity 引用）
                activity.lifecycleScope.launch {
                    // Leaving the activity cancels this coroutine, so a pending submission then
                    // runs neither callback.
                    val feedbackResult =
                        safeApiCall { activity.submitFeedbackCoroutine(feedbackContent, contactInfo) }

                    feedbackResult.onSuccess(FeedbackSuccessCallback(activity)).onError { error ->
                        ToastUtils.showToast("提交失败: $error", activity)
                    }
                }
            }
        }
    }
}
