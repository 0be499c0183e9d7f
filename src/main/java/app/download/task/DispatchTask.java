/*
 * Wraps a deferred dispatch request as a Runnable. The constructor captures the engine and the
 * request arguments, and run hands them unchanged to the engine's dispatcher, adding a fixed task
 * type and a null in the sixth argument position.
 */
package app.download.task;

import app.download.config.DownloadOptions;
import app.download.model.DeviceInfo;
import app.download.model.DownloadExtras;

public final class DispatchTask implements Runnable {
    public final DownloadEngine host;
    public final String packageName;
    public final long delayMillis;
    public final int taskType;
    public final DeviceInfo callback;
    public final DownloadExtras extras;
    public final DownloadOptions options;

    public DispatchTask(DownloadEngine host, String packageName, long delayMillis, DeviceInfo callback, DownloadExtras extras, DownloadOptions options) {
        this.host = host;
        this.packageName = packageName;
        this.delayMillis = delayMillis;
        this.callback = callback;
        this.extras = extras;
        this.options = options;
        // The task type is not a constructor argument, so every instance carries type 2 into the
        // enqueue call.
        this.taskType = 2;
    }

    @Override
    public final void run() {
        host.dispatcher.enqueue(packageName, delayMillis, taskType, callback, extras, null, options);
    }
}
