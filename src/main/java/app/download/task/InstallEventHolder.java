/*
 * Holds one shared setter instance, created when the class loads.
 */
package app.download.task;

public abstract class InstallEventHolder {
    public static final setter instance = new setter();
}
