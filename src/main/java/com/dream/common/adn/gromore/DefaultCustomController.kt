package com.dream.common.adn.gromore

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.dream.baselib.utils.MmkvUtils

/**
 * Answers the ad SDK's privacy questions from the app's current runtime permission grants, so each
 * answer follows the user granting or revoking permissions.
 */
internal class DefaultCustomController(private val context: Context) : TTCustomController() {

    // 授权 true:允许 false:禁止
    override fun isCanUsePhoneState(): Boolean {
        // This is checked on every call, so a permission granted or revoked after the SDK starts
        // is reflected at once.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns whatever MMKV holds under "OAID"; nothing stored there means no OAID is supplied.
     */
    override fun getDevOaid(): String? {

        // The key must match the one the OAID is written under; a different spelling reads as
        // absent.
        val KEY_CACHE = "OAID"

        // An absent key gives an empty string, never null, so the SDK always receives a non-null
        // value.
        return MmkvUtils.getString(KEY_CACHE)

    }


    /**
     * Read-media permissions count on API 33 and later. A partial grant, such as images only,
     * returns false.
     */
    override fun isCanUseWriteExternal(): Boolean {
        // From API 33 storage access is split into media permissions; images, video and audio must
        // all be granted for true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Below API 33 both write and read storage must be granted.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
        // A new config object is built on every call. The argument is passed through unchanged.
        return GromorePrivacyConfig(1)
    }

    override fun isCanUseWifiState(): Boolean {

        // ACCESS_WIFI_STATE is a normal permission, granted at install when declared, so this is
        // true whenever the manifest lists it.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_WIFI_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun isCanUseLocation(): Boolean {

        // Either precise or approximate location is enough for true.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Always reports Android ID use as disallowed; getAndroidId below returns its value
     * independently of this answer.
     */
    override fun isCanUseAndroidId(): Boolean {
        return false
    }

    override fun getAndroidId(): String {
        // Falls back to an empty string when the setting is null or the lookup throws, so the
        // result is never null.
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: ""
        } catch (e: Exception) {
            ""
        }
    }


}
