package app.download.task2;

public abstract class TaskHolder {
    /**
     * Single shared TaskExecutor built with argument 0, created when the class loads.
     */
    public static final TaskExecutor instance = new TaskExecutor(0);
}
