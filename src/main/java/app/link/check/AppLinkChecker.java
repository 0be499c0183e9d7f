/*
 * Schedules a delayed link check by reading a delay setting in seconds and posting a
 * DelayedCheckTask with the given count.
 */
package app.link.check;

import android.os.Handler;
import android.os.Looper;

import app.ads.model.AdContext;

import app.download.task.TaskHolder;

import app.link.delay.DelayedCheckTask;

import app.monitor.CoroutineLauncher;

public abstract class AppLinkChecker {
    public static final int defaultResult = 0;

    static {
        new Handler(Looper.getMainLooper());
    }

    public static void scheduleCheck(AdContext context, int count) {
        // A count of zero or below schedules nothing.
        if (count <= 0) {
            return;
        }
        // Delay is configured in seconds.
        int delayMillis = CoroutineLauncher.getSettings(context).d("app_link_check_delay", 1) * 1000;
        TaskHolder.instance.postDelayed(new DelayedCheckTask(context, count, 12), delayMillis);
    }
}
