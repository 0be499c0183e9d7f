/*
 * Body sent by collect(); all five fields are vars, so callers can change them before sending.
 */
package com.dream.common.api.model

data class EarningsInfoRequest(
    var adPlatform: String,
    var amount: Double,             // 金额
    var type: String,
    var tag: String,
    var adShowId: String,              // 广告展示操作序列号
)
