/*
 * Acts as one chain step whose behaviour depends on the type fixed at construction. Type 0 either
 * sends the download to a delegate activity or runs an install optimisation that may bring the app
 * forward first. Any other type copies the matching model's download extra onto the info and
 * proceeds at once. Models are looked up through the shared ModelManager.
 */
package app.handler;

import app.crypto.params.TypedTaskHandler;

import android.content.Intent;
import android.os.Build;

import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.d.d;
import com.ss.android.socialbase.downloader.h.b;

import sdkcore.GlobalContext;

import app.monitor.CoroutineLauncher;

import install.ForegroundListener;
import install.InstallSettings;

import chain.ChainCallback;
import chain.DrawAdLoader;

public final class HandlerStep implements DrawAdLoader {
    public final int type;

    public HandlerStep(int type) {
        this.type = type;
    }

    @Override
    public final void handle(b info, ChainCallback callback) {
        switch(this.type) {
            case 0:
                callbacks.TypedCallback typedCallback = new callbacks.TypedCallback(13, this, callback);
                nativemodel.NativeDownloadModel model = modelstore.ModelManagerHolder.manager.findModelByInfo(info);
                // A missing model skips the delegate and goes straight to the optimisation path.
                if (model != null && CoroutineLauncher.shouldShowDelegate(model)) {
                    TypedTaskHandler taskHandler = new TypedTaskHandler(11, this, info, typedCallback);
                    Intent intent = TTDelegateActivity.oOooOęoOooOၑę();
                    // Adds Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the activity is
                    // started from the application context rather than from an activity.
                    intent.addFlags(268435456);
                    intent.putExtra("type", 9);
                    // The handler is passed through a static field that the activity reads, so it
                    // must be set before startActivity; without a context the activity never
                    // starts.
                    TTDelegateActivity.O00ooťO00ooӂť = taskHandler;
                    if (GlobalContext.getContext() != null) {
                        GlobalContext.getContext().startActivity(intent);
                    }
                } else {
                    runInstallOptimisation(info, typedCallback);
                }
                break;
            default:
                if (info != null) {
                    nativemodel.NativeDownloadModel found = modelstore.ModelManagerHolder.manager.findModelByInfo(info);
                    if (found != null) {
                        info.b(found.downloadExtra);
                    }
                }

                callback.proceed();
        }

    }

    public final void runInstallOptimisation(b info, flow.ResumeCallback callback) {
        nativemodel.NativeDownloadModel model = modelstore.ModelManagerHolder.manager.findModelByInfo(info);
        int mode = InstallSettings.mode;
        // Each switch counts as on only when the setting equals 1; a value such as 2 leaves the
        // optimisation off, and the callback resumes directly.
        int linkOptEnabled = CoroutineLauncher.getSettings(model).hc("app_link_opt_switch") != 1 ? 0 : 1;
        int installOptEnabled = CoroutineLauncher.getSettings(model).hc("app_link_opt_install_switch") == 1 ? 1 : 0;
        if (linkOptEnabled != 0 && installOptEnabled != 0) {
            callbacks.TypedCallback foregroundCallback = new callbacks.TypedCallback(14, this, callback);
            boolean wasForeground = d.d().hc();
            if (!wasForeground && Build.VERSION.SDK_INT >= 29) {
                CoroutineLauncher.tryBringAppToFront();
            }
            boolean isForeground = d.d().hc();
            // Flags the model only when this check moved the app from background to foreground.
            if (!wasForeground && isForeground && model != null) {
                model.movedToForeground = true;
            }
            foregroundCallback.resume();
            com.ss.android.socialbase.downloader.an.d.hc("AppInstallOptimiseHelper",
                    "AppInstallOptimiseHelper-->isAppForegroundSecond:::".concat(String.valueOf(isForeground)));
            // While still in the background, a listener gets the same callback that was already
            // resumed above.
            if (!isForeground) {
                d.d().d(new ForegroundListener(model, foregroundCallback));
            }
            return;
        }
        callback.resume();
    }
}
