/*
 * Immutable record of a task builder, an int type, ad info, a delay in milliseconds and a
 * completion callback, all set once in the constructor.
 */
package app.ads.download;

import app.ads.info.AdInfo;
import app.download.task.TaskBuilder;

public final class TaskRecord {
    public final TaskBuilder task;
    public final int type;
    public final CompletionCallback callback;
    public final AdInfo info;
    public final long delayMillis;

    // adStatsId is accepted but not kept
    public TaskRecord(TaskBuilder task, int type, String adStatsId, AdInfo info, long delayMillis, CompletionCallback callback) {
        this.task = task;
        this.type = type;
        this.info = info;
        this.delayMillis = delayMillis;
        this.callback = callback;
    }
}
