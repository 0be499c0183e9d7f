package com.dream.common.adn.gromore

import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager

internal suspend fun reportEcpm(
    adnName: String,
    ecpmString: String,
    slotId: String
) {
    val ecpmValue = ecpmString.toDouble()
    NetDataManager.uploadEarningsInfo(
        EarningsInfoRequest(
            adPlatform = adnName,
            amount = ecpmValue,
            type = "InforStream",
            tag = "",
            adShowId = slotId
        )
    )

}
