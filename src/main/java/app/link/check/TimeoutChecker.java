/*
 * Runnable that decides a check result from the d.d().b() flag and the tracker's last hc() time,
 * then passes that result to the callback.
 */
package app.link.check;

import com.ss.android.socialbase.downloader.d.d;

public final class TimeoutChecker implements Runnable {
    public final ActiveTimeTracker tracker;
    public final long timeoutMillis;
    public final ResultCallback callback;

    public TimeoutChecker(ActiveTimeTracker activeTimeTracker, long timeoutMillis, ResultCallback resultCallback) {
        this.tracker = activeTimeTracker;
        this.timeoutMillis = timeoutMillis;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        boolean active = d.d().b();
        ResultCallback resultCallback = this.callback;
        // Fails only when the flag is set and the tracked time is older than the timeout.
        if (active && System.currentTimeMillis() - this.tracker.lastActiveTime > this.timeoutMillis) {
            resultCallback.onResult(false);
        } else {
            // When the flag is clear, the result is true whatever the elapsed time.
            resultCallback.onResult(true);
        }
    }
}
