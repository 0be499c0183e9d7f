/*
 * Holds one shared ApkDownloadListener, created when the class is first loaded.
 */
package app.ads.download;

public abstract class DownloaderHolder {
    public static final ApkDownloadListener instance = new ApkDownloadListener();
}
