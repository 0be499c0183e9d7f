package com.dream.common.adn.gromore

import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager

suspend fun reportVideoEarnings(
    sdkName: String,
    ecpm: String,
    slotId: String
) {
    val info = EarningsInfoRequest(sdkName, ecpm.toDouble(), "Video", "", slotId)
    NetDataManager.uploadEarningsInfo(info)
}
