/*
 * Builds two static tables of Integer values once, at class initialization, and answers lookups
 * for IPermission objects. The static block fills labelResByPermission, keyed by group names and
 * permission strings. It also fills subLabelRes, keyed by Integer values. Most entries come from a
 * chain of helper calls in which each call receives a value placed by the step before it, so the
 * order of the block matters. getLabelRes only reads labelResByPermission, choosing either the
 * permission string or the group string as its key.
 */
package permission.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;

public abstract class PermissionLabelMap {
    /**
     * Public and mutable, so any change made by other code affects every later getLabelRes call.
     */
    public static final HashMap<String, Integer> labelResByPermission = new HashMap<>();
    /**
     * Keyed by Integer values that also flow through the chain below. For example, 2131886157 maps
     * to 2131886158. getLabelRes does not read this table.
     */
    public static final HashMap<Integer, Integer> subLabelRes = new HashMap<>();

    static {
        // Each helper call links the previous label to its sub label and returns the next label
        Integer storageLabel = 2131886217;
        // The first key gets a plain literal. storageLabel is then passed as the third argument of
        // the first helper call, which starts the chain.
        labelResByPermission.put("storage_group", storageLabel);
        // Each return value is stored under the next key and also passed as the third argument of
        // the following call. For example, mediaLabel goes into the call that produces audioLabel.
        // Reordering these statements therefore changes which values link together.
        Integer mediaLabel = com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886218,
                subLabelRes, storageLabel, 2131886184);
        labelResByPermission.put("image_and_video_media_group", mediaLabel);
        Integer audioLabel = com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886185,
                subLabelRes, mediaLabel, 2131886202);
        labelResByPermission.put("android.permission.READ_MEDIA_AUDIO", audioLabel);
        Integer cameraLabel = com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886203,
                subLabelRes, audioLabel, 2131886161);
        labelResByPermission.put("android.permission.CAMERA", cameraLabel);
        Integer recordAudioLabel = com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886162,
                subLabelRes, cameraLabel, 2131886198);
        labelResByPermission.put("android.permission.RECORD_AUDIO", recordAudioLabel);
        Integer nearbyDevicesLabel = com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886199,
                subLabelRes, recordAudioLabel, 2131886204);
        labelResByPermission.put("nearby_devices_group", nearbyDevicesLabel);
        Integer nearbyDevicesSubLabel = 2131886205;
        if (Build.VERSION.SDK_INT >= 33) {
            subLabelRes.put(nearbyDevicesLabel, nearbyDevicesSubLabel);
        } else {
            subLabelRes.put(nearbyDevicesLabel, nearbyDevicesSubLabel);
        }
        // The chain restarts from a literal here, and its subLabelRes entry is set directly rather
        // than through the helper.
        labelResByPermission.put("location_group", 2131886188);
        if (Build.VERSION.SDK_INT >= 33) {
            subLabelRes.put(2131886188, 2131886191);
        } else if (Build.VERSION.SDK_INT >= 31) {
            subLabelRes.put(2131886188, 2131886191);
        } else {
            subLabelRes.put(2131886188, 2131886191);
        }
        // This literal is reused as the third argument of the "sensors_group" call just below, so
        // the two statements must change together.
        labelResByPermission.put("android.permission.ACCESS_BACKGROUND_LOCATION", 2131886189);
        // From here on, the fourth argument of each call reappears as the third argument of the
        // next one. For example, 2131886153 is passed last for "sensors_group" and then third for
        // the body-sensors-background call.
        labelResByPermission.put("sensors_group",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886190,
                subLabelRes, 2131886189, 2131886153));
        labelResByPermission.put("android.permission.BODY_SENSORS_BACKGROUND",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886156,
                subLabelRes, 2131886153, 2131886154));
        labelResByPermission.put("call_log_group",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886155,
                subLabelRes, 2131886154, 2131886159));
        labelResByPermission.put("phone_group",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886160,
                subLabelRes, 2131886159, 2131886206));

        if (Build.VERSION.SDK_INT >= 28) {
            subLabelRes.put(2131886206, 2131886207);
        } else {
            subLabelRes.put(2131886206, 2131886207);
        }
        // 2131886206, the last argument of the phone_group call, gets its subLabelRes entry just
        // above. This literal then seeds the calendar call.
        labelResByPermission.put("contacts_group", 2131886166);
        labelResByPermission.put("calendar_group",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886167,
                subLabelRes, 2131886166, 2131886157));
        // Closes the calendar link by hand, because 2131886157 was the last argument of the
        // calendar_group call.
        subLabelRes.put(2131886157, 2131886158);
        // Depends on the device SDK: 2131886138 on API level 30 or above, 2131886137 below. The
        // value is both stored and passed as the third argument of the next call.
        int activityRecognitionLabel = Build.VERSION.SDK_INT >= 30 ? 2131886138 : 2131886137;
        labelResByPermission.put("android.permission.ACTIVITY_RECOGNITION", activityRecognitionLabel);
        labelResByPermission.put("android.permission.ACCESS_MEDIA_LOCATION",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886139,
                subLabelRes, activityRecognitionLabel, 2131886133));

        labelResByPermission.put("sms_group",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886134,
                subLabelRes, 2131886133, 2131886215));
        // The run below keeps the same pattern. Inserting an entry means taking the previous
        // call's fourth argument as its third argument, and handing its own fourth argument on to
        // the next call.
        labelResByPermission.put("com.android.permission.GET_INSTALLED_APPS",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886216,
                subLabelRes, 2131886215, 2131886179));
        labelResByPermission.put("android.permission.MANAGE_EXTERNAL_STORAGE",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886180,
                subLabelRes, 2131886179, 2131886143));
        labelResByPermission.put("android.permission.REQUEST_INSTALL_PACKAGES",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886144,
                subLabelRes, 2131886143, 2131886186));
        labelResByPermission.put("android.permission.SYSTEM_ALERT_WINDOW",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886187,
                subLabelRes, 2131886186, 2131886171));
        labelResByPermission.put("android.permission.WRITE_SETTINGS",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886172,
                subLabelRes, 2131886171, 2131886200));
        labelResByPermission.put("android.permission.NOTIFICATION_SERVICE",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886201,
                subLabelRes, 2131886200, 2131886145));
        labelResByPermission.put("android.permission.POST_NOTIFICATIONS",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886148,
                subLabelRes, 2131886145, 2131886210));
        labelResByPermission.put("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886211,
                subLabelRes, 2131886210, 2131886146));
        labelResByPermission.put("android.permission.PACKAGE_USAGE_STATS",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886147,
                subLabelRes, 2131886146, 2131886149));
        labelResByPermission.put("android.permission.SCHEDULE_EXACT_ALARM",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886150,
                subLabelRes, 2131886149, 2131886140));
        labelResByPermission.put("android.permission.ACCESS_NOTIFICATION_POLICY",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886141,
                subLabelRes, 2131886140, 2131886173));
        labelResByPermission.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886174,
                subLabelRes, 2131886173, 2131886182));
        labelResByPermission.put("android.permission.BIND_VPN_SERVICE",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886183,
                subLabelRes, 2131886182, 2131886221));
        labelResByPermission.put("android.permission.PICTURE_IN_PICTURE",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886222,
                subLabelRes, 2131886221, 2131886208));
        labelResByPermission.put("android.permission.USE_FULL_SCREEN_INTENT",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886209,
                subLabelRes, 2131886208, 2131886177));
        labelResByPermission.put("android.permission.BIND_DEVICE_ADMIN",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886178,
                subLabelRes, 2131886177, 2131886169));
        labelResByPermission.put("android.permission.BIND_ACCESSIBILITY_SERVICE",
                com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2.O0OooūO0Oooېū(2131886170,
                subLabelRes, 2131886169, 2131886135));
        // Ends the chain by hand. 2131886135, the last argument of the accessibility-service call,
        // is taken by no later call, so its entry is put here.
        subLabelRes.put(2131886135, 2131886136);
    }

    /**
     * Returns null when the chosen key has no entry. A null permission throws before any lookup.
     * Context is passed only to the boolean query.
     */
    public static Integer getLabelRes(Context context, IPermission permission) {
        String permissionName = permission.O0OooūO0Oooېū();
        String group = permission.O00ooťO00ooӂť();
        boolean canCrossByTargetSdk = permission.O0o00ŬO0o00̹Ŭ(context);

        HashMap<String, Integer> labelResByPermission = PermissionLabelMap.labelResByPermission;
        Integer labelRes;

        // The first string is the key when the boolean is true or when the second string is null
        // or empty; otherwise the second string is the key. For example, with the boolean false
        // and the second string "storage_group", the result is 2131886217, whatever the first
        // string is.
        if (canCrossByTargetSdk || TextUtils.isEmpty(group)) {
            labelRes = labelResByPermission.get(permissionName);
        } else {
            labelRes = labelResByPermission.get(group);
        }
        return labelRes;
    }
}
