/*
 * Reports a task result to EventLog and calls AppHolder.flushPending only on success;
 * pendingRunnables is keyed by task start time in TaskCallback.
 */
package app.ads.download;

import java.util.concurrent.ConcurrentHashMap;

import app.event.EventLog;

public final class TaskStatusRegistry {
    public static volatile TaskStatusRegistry instance;

    public ConcurrentHashMap pendingRunnables;

    public static void notifyStatus(long taskId, boolean success, int type) {
        EventLog.reportResult(taskId, success, type);
        if (success) {
            AppHolder.flushPending();
        }
    }
}
