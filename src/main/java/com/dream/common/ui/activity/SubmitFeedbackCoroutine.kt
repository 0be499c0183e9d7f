package com.dream.common.ui.activity

import com.dream.common.api.model.OpinionFeedbackRequest

/**
 * Sends the feedback with graph fixed to true and an empty username.
 */
internal suspend fun ContactUsActivity.submitFeedbackCoroutine(feedBackContent: String, phone: String) = apiService.addOpinionFeedback(
    OpinionFeedbackRequest(
        content = feedBackContent,
        graph = true,
        phone = phone,
        username = ""
    )
)
