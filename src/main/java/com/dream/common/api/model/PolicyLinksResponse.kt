package com.dream.common.api.model

/**
 * @description 隐私政策/用户协议链接
 */
data class PolicyLinksResponse(
    val members_agreement: String?,
    val privacyPolicy: String?,
    val userAgreement: String?,
    val childrenPrivacyPolicy: String?
)
