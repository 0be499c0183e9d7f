package com.dream.common.api.model

/**
 * @description OSS临时密钥
 */
data class OssToken(
    val tmpSecretId: String,
    val tmpSecretKey: String,
    val sessionToken: String,
    val startTime: Long,
    val expiredTime: Long
)
