/*
 * Answers the ad SDK's questions about which device data it may use. Permission-based answers are
 * computed on each call from the stored context, so they follow the user granting or revoking
 * permissions. alist and Android ID use are fixed at false. Device identifiers and the user
 * privacy map come from the manager or from the MMKV key-value store, and every mediation privacy
 * request gets a new fixed config object.
 */
package com.dream.common.adn.gromore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.dream.baselib.utils.MmkvUtils;

import java.util.Map;

public final class GromoreCustomController extends TTCustomController {

    public final Context context;
    public final GromoreAdnManager adnManager;

    public GromoreCustomController(Context context, GromoreAdnManager manager) {
        this.context = context;
        this.adnManager = manager;
    }

    @Override
    public final boolean isCanUseWifiState() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean alist() {
        return false;
    }

    @Override
    public final Map userPrivacyConfig() {
        return adnManager.getUserPrivacyConfig();
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final String getDevOaid() {
        // Returns whatever was last saved under the key OAID; nothing here fetches or refreshes
        // it.
        return MmkvUtils.getString("OAID");
    }

    @Override
    public final boolean isCanUseAndroidId() {
        // Android ID use is declared off whatever the permissions are, while getAndroidId still
        // supplies the manager's value.
        return false;
    }

    @Override
    public final String getAndroidId() {
        return adnManager.getAndroidIdStr();
    }

    @Override
    public final boolean isCanUseWriteExternal() {

        // From Android 13 on, storage access is judged by the three media read permissions, and
        // all of them must be granted; a single missing one makes the answer false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }

    @Override
    public final boolean isCanUseLocation() {
        // Either location permission is enough, so coarse-only access still returns true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        return new GromorePrivacyConfig(0);
    }

}
