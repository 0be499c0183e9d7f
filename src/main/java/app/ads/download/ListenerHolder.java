/*
 * Holds an ApkDownloadListener as a plain DownloadListener reference fixed at construction.
 */
package app.ads.download;

import app.download.listener.DownloadListener;

public final class ListenerHolder {
    public final DownloadListener listener;

    public ListenerHolder(ApkDownloadListener apkDownloadListener) {
        this.listener = apkDownloadListener;
    }
}
