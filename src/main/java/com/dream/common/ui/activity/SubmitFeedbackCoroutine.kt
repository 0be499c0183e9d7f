package com.dream.common.ui.activity

import com.dream.common.api.model.OpinionFeedbackRequest

/**
 * Sends the feedback with isSchool fixed to true and an empty feedbackRx.
 */
internal suspend fun ContactUsActivity.submitFeedbackCoroutine(feedBackContent: String, phone: String) = apiService.addOpinionFeedback(
    OpinionFeedbackRequest(
        feedBack = feedBackContent,
        isSchool = true,
        phone = phone,
        feedbackRx = ""
    )
)
