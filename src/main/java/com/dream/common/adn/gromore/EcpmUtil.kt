package com.dream.common.adn.gromore

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.orhanobut.logger.Logger

object EcpmUtil {
    /** Logs the price information of a shown ad. */
    fun printUnityInfo(tag: String, info: MediationAdEcpmInfo?) {
        // A null info logs nothing.
        info ?: return
        // Still subject to the log adapter installed in App.
        Logger.t(tag).d("ecpm: sdkName=${info.sdkName} slotId=${info.slotId} ecpm=${info.ecpm}")
    }
}
