/*
 * Declares an empty class implementing d.b, adding no members of its own.
 */
package app.download.task;

import com.ss.android.socialbase.downloader.d.d;

public final class DownloadListener implements d.b {
}
