/*
 * Ad config key/value entry; both fields are nullable.
 */
package com.dream.common.api.model

data class AdInfoVo(
    val opKey: String?,
    val opValue: String?
)
