/*
 * Handles a click in the download-task delete dialog; the outcome comes from the actionType and
 * shouldDelete fixed at construction, not from the which argument. Type 0 calls the activity's
 * static helper only when shouldDelete is true. Any other type calls that helper only when
 * shouldDelete is false, and otherwise calls c(true) on the download info, passes its h() value to
 * d on the h instance, and schedules an IndexedRunnable. Every branch ends by finishing the
 * activity.
 */
package download.ui;

import tasks.IndexedRunnable;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;

public final class DeleteTaskClickListener implements DialogInterface.OnClickListener {

    public final int actionType, taskId;

    public final b downloadInfo;

    public final boolean shouldDelete;

    public final DownloadTaskDeleteActivity activity;

    public DeleteTaskClickListener(DownloadTaskDeleteActivity activity, boolean shouldDelete, b downloadInfo, int taskId, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.shouldDelete = shouldDelete;
        this.downloadInfo = downloadInfo;
        this.taskId = taskId;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        // actionType selects which dialog button this listener serves
        switch (actionType) {
            case 0:
                if (shouldDelete) {
                    DownloadTaskDeleteActivity.oOooOęoOooOၑę(activity, downloadInfo, taskId);
                }
                activity.finish();
                break;
            default:
                if (!shouldDelete) {
                    DownloadTaskDeleteActivity.oOooOęoOooOၑę(activity, downloadInfo, taskId);
                } else {
                    downloadInfo.c(true);
                    h.hc(activity).d(downloadInfo.h());
                    // The runnable is posted to the main looper with a 100 ms delay, so it runs
                    // after onClick returns and after finish() below has been called.
                    new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(this, 24), 100L);
                }
                activity.finish();
                break;
        }
    }
}
