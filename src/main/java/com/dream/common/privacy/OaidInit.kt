package com.dream.common.privacy

import com.dream.baselib.utils.AppGlobals
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.umeng.commonsdk.UMConfigure
import coroutinebuilders.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.popup.ActivityNavigator

suspend fun CoroutineScope.initAdsAfterOaid() {
    val oaid = MmkvUtils.getString("OAID")
    // Only an empty stored OAID triggers a lookup; the value arrives through the callback and is
    // saved for later launches.
    if (oaid.isEmpty()) {
        val callback: (String) -> Unit = { value ->
            MmkvUtils.putValue(value, "OAID")
        }
        // If getOaid throws, an empty string is saved and setup continues.
        runCatching {
            UMConfigure.getOaid(AppGlobals.globalContext) { callback(it) }
        }.onFailure {
            // 异常时用空值继续
            callback("")
        }
    } else {
        launch {
            PrivacyAgreed()
        }
    }
    // Ad init waits 100 ms, but does not wait for the OAID callback, which may still be pending.
    delay(100)
    AdManager.init(AppGlobals.globalContext, ActivityNavigator.topActivity)
}
