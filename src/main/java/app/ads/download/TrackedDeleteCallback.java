/*
 * Wraps a delete action so that each delete first logs a cancel_pause_reserve_wifi_delete event
 * for the download item, then runs the wrapped deleter.
 */
package app.ads.download;

import app.download.item.DownloadItem;
import task.TaskDeleter;
import app.eventtracker.EventLog;

public final class TrackedDeleteCallback implements TaskDeleter {
    public final TaskDeleter delegate;
    public final DownloadItem event;

    public TrackedDeleteCallback(DownloadItem downloadItem, TaskDelegate taskDelegate) {
        this.event = downloadItem;
        this.delegate = taskDelegate;
    }

    @Override
    public void delete() {
        // Logging comes first, so the event is recorded even if the delegate's delete throws.
        EventLog.logEvent("cancel_pause_reserve_wifi_delete", null, this.event);
        this.delegate.delete();
    }
}
