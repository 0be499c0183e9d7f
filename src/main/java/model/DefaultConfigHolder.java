/*
 * Builds a fresh DownloadSettings with fixed starting values, one instance per holder, and keeps
 * it in a final field.
 */
package model;

public final class DefaultConfigHolder {
    public final DownloadSettings settings;

    public DefaultConfigHolder() {
        // Fields left untouched here, such as timeoutMillis or savePath, keep the Java defaults of
        // 0 or null.
        DownloadSettings defaults = new DownloadSettings();
        defaults.enabled = true;
        defaults.retryOnError = true;
        defaults.resumable = true;
        defaults.showNotification = true;
        defaults.forceOverwrite = false;
        defaults.priority = 2;
        defaults.allowMobile = true;
        defaults.threads = 1;
        settings = defaults;
    }
}
