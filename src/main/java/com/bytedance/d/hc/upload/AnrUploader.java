/*
 * Uploads ANR reports given as JSON through a lazily created singleton bound to the application
 * context. Each report is first saved to a file and then posted directly. The saved file is
 * deleted only when the post returns error code zero. Any failure is swallowed, so the saved file
 * then stays on disk.
 */
package com.bytedance.d.hc.upload;

import android.content.Context;
import android.text.TextUtils;

import com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2;

import java.io.File;

import org.json.JSONObject;

import app.popup.AppGlobals;

import net.CrashHttpClient;

public final class AnrUploader {

    public volatile static AnrUploader instance;

    public volatile Context context;

    public static AnrUploader getInstance() {
        if (instance == null) {
            AnrUploader newInstance = new AnrUploader();
            // Read only when the instance is first built, so AppGlobals.context must be set before
            // the first call.
            Context context = AppGlobals.context;
            newInstance.context = context;
            instance = newInstance;
        }

        return instance;
    }

    public final void uploadAnr(final JSONObject object) {

        // Null or empty reports are ignored and no file is written.
        if (object != null && object.length() > 0) {
            try {
                AppGlobals.bridge.ensureReady();
                final Context context = this.context;
                final File crashDir = new File(Oo0Oou183Oo0Ooude6u183_2.oOoOŞoOoO๓Ş(context), "CrashLogJava");
                final String timeTag = String.valueOf(System.nanoTime());
                // The file is named anr_<nanoTime>.npth inside a CrashLogJava directory; an empty
                // returned path skips the deletion later.
                final String filePath = Oo0Oou183Oo0Ooude6u183_2.O0O0oŦO0O0oࢼŦ(crashDir, String.format("anr_%s" + ".npth", timeTag), object);
                // The scene marker is added just before the post.
                object.put("upload_scene", "direct");
                final String body = "https://apmplus.volces.com/apm/collect/crash";
                final int n = 0;
                // The saved copy is removed once the upload succeeded.
                if (CrashHttpClient.post(body, object.toString(), true).errorCode == n && !TextUtils.isEmpty(filePath)) {
                    final File file;
                    file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Throwable ignore) {
            }
        }

    }


}
