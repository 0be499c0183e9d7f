/*
 * Fills crash event parameters in three layouts chosen by variant. The constructor maps variant to
 * the CrashType given to the CrashCollector superclass: 1 to ANR, 2 to JAVA, any other value to
 * CUSTOM_JAVA. fillParams always starts with the superclass fields. Every branch then adds a
 * "header" built from PermissionInfo, app params, device id and app id. Variant 1 also adds the
 * process name and unique key. Any variant other than 0 or 1 gets the fullest set, with version
 * fields and the unique key.
 */
package app.monitor;

import app.popup.AppGlobals;
import app.popup.AppInfo;
import app.popup.CrashType;
import app.crypto.params.ProcessNames;
import app.main.DeviceUtils;

import app.settings.Settings;

import app.event.EventParams;
import app.event.PermissionInfo;

import android.content.Context;

import com.bytedance.sdk.component.utils.mq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportCollector extends CrashCollector {

    public final int variant;

    public CrashReportCollector(Context context, ActivityTracker tracker, Settings settings, int variant) {
        // The nested conditional sends 1 to ANR and 2 to JAVA; 0, 3 or any other value falls
        // through to CUSTOM_JAVA.
        super(variant != 1 ? (variant != 2 ? CrashType.CUSTOM_JAVA : CrashType.JAVA) : CrashType.ANR, context, tracker, settings);
        this.variant = variant;
    }

    @Override
    public final EventParams fillParams(EventParams event) {
        // Reads the type, app info and context that the superclass holds, so the unique key
        // matches the type picked in the constructor.
        CrashType crashType = this.type;
        AppInfo appInfo = this.appInfo;
        Context context = this.context;

        // This switch covers 0 and 1 explicitly; 2 and every other value take the default branch,
        // even a value whose type was CUSTOM_JAVA.
        switch (variant) {
            case 0: {
                // custom_java：只用通用头部 + header
                super.fillParams(event);
                PermissionInfo header = PermissionInfo.getInstance(context);
                header.setExtras(AppGlobals.bridge.getAppParams());
                String deviceId = AppGlobals.getCache().getDeviceId();
                try {
                    header.json.put("device_id", deviceId);
                } catch (JSONException e) {
                    mq.d(e);
                }
                header.setAppId(appInfo.getAppId());
                event.put("header", header.json);
                return event;
            }

            case 1: {
                // anr：通用头部 + header + process_name + 唯一键
                super.fillParams(event);
                PermissionInfo header = PermissionInfo.getInstance(context);
                header.setExtras(AppGlobals.bridge.getAppParams());
                String deviceId = AppGlobals.getCache().getDeviceId();
                try {
                    header.json.put("device_id", deviceId);
                } catch (JSONException e) {
                    mq.d(e);
                }
                header.setAppId(appInfo.getAppId());
                event.put("header", header.json);
                event.put("process_name", ProcessNames.getProcessName());
                // Called after the header is put on the event, and passes the same header object
                // along with the crash type.
                DeviceUtils.setUniqueKey(event, header, crashType);
                return event;
            }

            default: {
                // java：最完整版
                super.fillParams(event);
                event.put("app_count", 1);
                event.put("magic_tag", "ss_app_log");

                Map<String, Object> appParams = AppGlobals.bridge.getAppParams();

                // Keys are renamed on the way in: app params' app_version becomes crash_version,
                // and version_name becomes app_version.
                if (appParams.containsKey("app_version")) {
                    event.put("crash_version", appParams.get("app_version"));
                }

                if (appParams.containsKey("version_name")) {
                    event.put("app_version", appParams.get("version_name"));
                }

                if (appParams.containsKey("version_code")) {
                    try {
                        // A numeric string is stored as an int ("123" becomes 123); anything that
                        // fails to parse, such as "1.2", is stored as the original value.
                        int versionCode = Integer.parseInt(appParams.get("version_code").toString());
                        event.put("crash_version_code", versionCode);
                    } catch (Exception ignore) {
                        event.put("crash_version_code", appParams.get("version_code"));
                    }
                }

                if (appParams.containsKey("update_version_code")) {
                    try {
                        // Same parse-or-fallback as the version code: update_version_code is
                        // stored as an int when it parses, otherwise as given.
                        int updateVersionCode = Integer.parseInt(appParams.get("update_version_code").toString());
                        event.put("crash_update_version_code", updateVersionCode);
                    } catch (Exception ignore) {
                        event.put("crash_update_version_code", appParams.get("update_version_code"));
                    }
                }

                PermissionInfo header = PermissionInfo.getInstance(context);
                header.setExtras(AppGlobals.bridge.getAppParams());
                String deviceId = AppGlobals.getCache().getDeviceId();
                try {
                    header.json.put("device_id", deviceId);
                } catch (JSONException e) {
                    mq.d(e);
                }
                header.setAppId(appInfo.getAppId());
                event.put("header", header.json);
                DeviceUtils.setUniqueKey(event, header, crashType);
                return event;
            }
        }
    }
}
