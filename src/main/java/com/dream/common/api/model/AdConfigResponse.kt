/*
 * Ad config payload holding two lists, both declared non-null.
 */
package com.dream.common.api.model

data class AdConfigResponse(
    val adOpVos: List<AdOpVo>,
    val adInfoVos: List<AdInfoVo>
)
