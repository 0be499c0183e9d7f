package com.dream.common.privacy

import com.dream.baselib.utils.AppGlobals
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.dream.common.BuildConfig

suspend fun CoroutineScope.initAdsAfterOaid() {
    val oaid = MmkvUtils.getString("OAID")
    // Only an empty stored OAID triggers a lookup; the value arrives through the callback, is
    // saved for later launches, and then the ad config is fetched.
    if (oaid.isEmpty()) {
        val callback: (String) -> Unit = OaidSaveLambda(this)
        // If getOaid throws, an empty string is saved and setup continues.
        runCatching {
            UMConfigure.getOaid(AppGlobals.globalContext) { callback(it) }
        }.onFailure {
            // 异常时用空值继续
            callback("")
        }
    } else {
        launch {
            privacyAgreeCoroutine()
        }
    }
    // Ad init waits 100 ms, but does not wait for the OAID callback, which may still be pending.
    delay(100)
    AdManager.init(AppGlobals.globalContext, BuildConfig.DEBUG)
}
