// Stand-in for the CSJ ad SDK (see TTAdSdk): the privacy answers an app may override.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Map;

public abstract class TTCustomController {
    public boolean isCanUseLocation() { return true; }

    public boolean isCanUsePhoneState() { return true; }

    public boolean isCanUseWifiState() { return true; }

    public boolean isCanUseWriteExternal() { return true; }

    public boolean isCanUseAndroidId() { return true; }

    public boolean alist() { return true; }

    public String getDevOaid() { return null; }

    public String getAndroidId() { return null; }

    public Map userPrivacyConfig() { return null; }

    public IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
