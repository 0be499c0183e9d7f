/*
 * Listener that stores the wall-clock time of each hc() callback in a public field and ignores
 * b(); TimeoutChecker reads that time.
 */
package app.link.check;

import com.ss.android.socialbase.downloader.d.d;

public final class ActiveTimeTracker implements d.d_2 {
    public long lastActiveTime;

    @Override
    public final void b() {
    }

    @Override
    public final void hc() {
        this.lastActiveTime = System.currentTimeMillis();
    }
}
