/*
 * Holds one shared TaskExecutor, built with argument 0 when the class loads.
 */
package app.download.task;

public abstract class TaskHolder {
    public static final TaskExecutor instance = new TaskExecutor(0);
}
