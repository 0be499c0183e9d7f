/*
 * Wraps one dispatch request as a Runnable. The constructor captures the manager and every
 * argument of DownloadDispatcher.dispatch, and run forwards them unchanged to the manager's
 * dispatcher, so the request can be handed to another thread and dispatched there.
 */
package app.download.task;

import downloadmodel.EventSink;
import downloadmodel.TaskListener;

import taskmodel.DownloadCallback;
import taskmodel.TaskInfo;

/**
 * 下载调度任务
 */
public final class DownloadDispatchTask implements Runnable {
    public final DownloadManager manager;
    public final long downloadId;
    public final String url;
    public final int taskType;
    public final TaskListener listener;
    public final EventSink eventSink;
    public final TaskInfo taskInfo;
    public final DownloadCallback downloadCallback;

    public DownloadDispatchTask(DownloadManager manager, String url, long downloadId, int taskType, TaskListener listener, EventSink eventSink, TaskInfo taskInfo, DownloadCallback downloadCallback) {
        this.manager = manager;
        this.url = url;
        this.downloadId = downloadId;
        this.taskType = taskType;
        this.listener = listener;
        this.eventSink = eventSink;
        this.taskInfo = taskInfo;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        // taskInfo and downloadCallback pass through exactly as given, null included;
        // DownloadSimpleTask is the variant that always passes null for both.
        manager.dispatcher.dispatch(url, downloadId, taskType, listener, eventSink, taskInfo, downloadCallback);
    }
}
