/*
 * Polls the shared app info for a device id and, once one is usable, hands it to the shared ad
 * event cache.
 */
package app.ads.download;

import app.popup.AppGlobals;
import app.popup.AppInfo;

import android.os.Handler;
import android.text.TextUtils;

public final class DeviceIdTask implements Runnable {

    public final Handler mHandler;

    public DeviceIdTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    public final void run() {
        AppInfo appInfo = (AppInfo) AppGlobals.source.appInfo;
        String did = appInfo.getDeviceId();
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            // Empty or "0" means not yet known, so this task reposts itself to run again in 15
            // seconds, with no retry limit.
            mHandler.postDelayed(this, 15000);
            return;
        }
        AdEventHandler cache = AppGlobals.getCache();
        cache.reportDeviceId(did);
        "[DeviceIdTask] did is ".concat(String.valueOf(did));
    }
}
