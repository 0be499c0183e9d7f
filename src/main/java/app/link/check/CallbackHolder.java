/*
 * Immutable box holding a single TaskRunnable callback reference.
 */
package app.link.check;

import app.download.task.TaskRunnable;

public final class CallbackHolder {
    public final TaskRunnable callback;

    public CallbackHolder(TaskRunnable callback) {
        this.callback = callback;
    }
}
