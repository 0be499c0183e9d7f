package com.dream.common.adn.gromore

import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager

/**
 * Splash counterpart of the rewarded-video report, tagged "Splash"; a non-numeric eCPM string
 * throws.
 */
suspend fun reportSplashEarningsLambda(
    sdkName: String,
    showEcpm: String,
    slotId: String
) {
    NetDataManager.uploadEarningsInfo(
        EarningsInfoRequest(
            sdkName, showEcpm.toDouble(), "Splash", "", slotId
        )
    )
}
