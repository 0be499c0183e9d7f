/*
 * The type given at construction decides how target is cast in onReceive: Settings for 0,
 * NavigationManager for any other value. Callers must pass the matching object, or the cast fails.
 */
package app.monitor;

import app.tasks.WorkTask;

import app.settings.Settings;

import app.npth.NavigationManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.an.d;
import com.ss.android.socialbase.downloader.downloader.b;
import com.ss.android.socialbase.downloader.e.an;

/**
 * 广播接收器：type 为 0 时记录电量百分比，其他类型在网络连上后提交恢复任务并注销接收器。
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    public final Object target;

    public int type;

    public ConnectivityReceiver(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    public ConnectivityReceiver(Settings settings) {
        this(settings, 0);
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        switch (type) {
            case 0:
                try {
                    if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                        int level = intent.getIntExtra("level", 0);
                        int scale = intent.getIntExtra("scale", 100);
                        ((Settings) this.target).batteryLevel = (int) (((float) level) * 100.0f / ((float) scale));
                    }
                    // Both this break and the one in the catch end case 0, so it never falls
                    // through into the default branch.
                    break;
                } catch (Throwable t) {
                    break;
                }
            default:
                Context applicationContext = context.getApplicationContext();
                // When an.hc returns false nothing happens and the receiver stays registered, so a
                // later broadcast is checked again.
                if (an.hc(applicationContext)) {
                    d.hc("LaunchResume", "onReceive : wifi connected !!!");

                    // Submits a WorkTask with code 19, this receiver and the application context
                    // to the executor from b.mk().
                    b.mk().execute(new WorkTask(19, this, applicationContext));
                    try {
                        // Unregisters whatever receiver the NavigationManager holds, which need
                        // not be this object. The field is cleared even if unregistering threw.
                        applicationContext.unregisterReceiver((BroadcastReceiver) (((NavigationManager) this.target).receiver));
                    } catch (Throwable e) {
                        mq.d(e);
                    }
                    (((NavigationManager) this.target).receiver) = null;

                }
                break;
        }
    }
}
