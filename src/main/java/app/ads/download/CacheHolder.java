/*
 * Holds one shared TaskDispatcher, created when the class is first loaded.
 */
package app.ads.download;

import app.download.task.TaskDispatcher;

public abstract class CacheHolder {
    public static final TaskDispatcher instance = new TaskDispatcher();
}
