/*
 * Receives an OAID string as a function-type callback, writes it and the device's Android ID
 * through MmkvUtils, then launches privacyInitCoroutine on the given scope. The ad configuration
 * is therefore requested only after both values are stored.
 */
package com.dream.common.privacy

import android.provider.Settings
import android.util.Log
import com.dream.baselib.utils.AppGlobals
import com.dream.baselib.utils.MmkvUtils
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OaidSaveLambda(private val scope: CoroutineScope) : (String) -> Unit {
    override fun invoke(oaid: String) {
        if (BuildConfig.DEBUG) {
            Logger.t("CommonConfig").d("saveOaid---:  $oaid")
        }
        MmkvUtils.putValue(oaid, "OAID")
        val context = AppGlobals.getGlobalContext()
        // A null result from Settings.Secure fails the !! check and is caught like any other
        // exception here, so "" is stored instead.
        val androidId =
            try {
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )!!
            } catch (e: Exception) {
                ""
            }

        if (BuildConfig.DEBUG) {
            Logger.t("CommonConfig").d("saveAndroidId---:  $androidId")
        }
        MmkvUtils.putValue(androidId, "android_id")

        Log.d("PrivacyManager", "agreePrivacyInit: Oaid ---------------${oaid}")
        scope.launch {
            privacyInitCoroutine()
        }
    }
}
