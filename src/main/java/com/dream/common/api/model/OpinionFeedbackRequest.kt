/*
 * Body for addOpinionFeedback; graph and username default to null when omitted.
 */
package com.dream.common.api.model

data class OpinionFeedbackRequest(
    val content: String,
    val graph: Boolean? = null,
    val phone: String,
    val username: String? = null
)
