/*
 * Runnable that defers a dispatch call to the manager's dispatcher. It passes on the URL, id,
 * type, listener and event sink it captured, and null for task info and download callback.
 */
package app.download.task;

import downloadmodel.EventSink;
import downloadmodel.TaskListener;

/**
 * 下载简单任务
 */
public final class DownloadSimpleTask implements Runnable {
    public final DownloadManager manager;
    public final long downloadId;
    public final String url;
    public final int taskType;
    public final TaskListener listener;
    public final EventSink eventSink;

    public DownloadSimpleTask(DownloadManager manager, String url, long downloadId, int taskType, TaskListener listener, EventSink eventSink) {
        this.manager = manager;
        this.url = url;
        this.downloadId = downloadId;
        this.taskType = taskType;
        this.listener = listener;
        this.eventSink = eventSink;
    }

    @Override
    public final void run() {
        // The two nulls fill the slots that DownloadDispatchTask fills with its TaskInfo and
        // DownloadCallback.
        manager.dispatcher.dispatch(url, downloadId, taskType, listener, eventSink, null, null);
    }
}
