/*
 * Runs a completion callback for a download task. Action 0 fires the callback at most once per
 * task by claiming the task's shared started flag, so other runnables for the same task are cut
 * off too.
 */
package app.ads.download;

import app.download.task.DownloadTask;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final CompletionCallback callback;
    public final DownloadTask target;

    public ActionRunnable(DownloadTask downloadTask, CompletionCallback completionCallback, int i) {
        this.action = i;
        this.target = downloadTask;
        this.callback = completionCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Only the first run for the task reaches the callback
                if (((AtomicBoolean) this.target.started).compareAndSet(false, true)) {
                    this.callback.onComplete();
                    return;
                }
                return;
            // Any non-zero action skips the flag entirely: it neither checks nor sets it, so the
            // callback fires on every run.
            default:
                this.callback.onComplete();
                return;
        }
    }
}
