// Stand-in for Umeng's common SDK (com.umeng.commonsdk): the served AAR fails bytecode verification under
// Robolectric. The members the app calls; nothing is reported to Umeng.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** Answers with this installation's anonymous device id, made once and kept. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        SharedPreferences store = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String oaid = store.getString("oaid", null);
        if (oaid == null) {
            // The id here is random per installation, while Umeng asks the device's OAID service.
            oaid = UUID.randomUUID().toString();
            store.edit().putString("oaid", oaid).apply();
        }
        listener.onGetOaid(oaid);
    }
}
