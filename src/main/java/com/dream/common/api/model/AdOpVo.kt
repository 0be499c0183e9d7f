/*
 * Ad config entry pairing an op with a status and an integer value.
 */
package com.dream.common.api.model

data class AdOpVo(
    val op: String,
    val opStatus: String,
  val opValue: Int
)
