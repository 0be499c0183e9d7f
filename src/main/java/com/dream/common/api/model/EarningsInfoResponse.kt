/*
 * Response model carrying only an integer id.
 */
package com.dream.common.api.model

data class EarningsInfoResponse(
    val id: Int
)
