/*
 * Builds one ActiveTimeTracker when the class loads, registers it with d.d() and exposes it. Its
 * time stays 0 until the first hc() callback.
 */
package app.link.check;

import com.ss.android.socialbase.downloader.d.d;

public abstract class AppLinkListenerHolder {
    public static final ActiveTimeTracker foregroundListener;

    static {
        ActiveTimeTracker tracker = new ActiveTimeTracker();
        tracker.lastActiveTime = 0L;
        d.d().d(tracker);
        foregroundListener = tracker;
    }
}
