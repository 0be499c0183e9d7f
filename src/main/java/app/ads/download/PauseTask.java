/*
 * Pause callback bound to one DownloadHandler and task id. Both actionKind branches run the same
 * steps and differ only in the event they send: refill downloadInfo when needed, pass it and
 * fromUser to statusNotifier, then either take the wifi-reservation path and log it, or report the
 * pause, stamp the incoming event's time and call owner.performAction with taskId and retryCount.
 */
package app.ads.download;

import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import action.ActionCallback;
import core.DownloadModel;
import report.ReportModel;
import tracker.EventLog;

/**
 * 暂停任务
 */

public final class PauseTask implements ActionCallback {
    public final int actionKind;
    public final ReportModel callback;
    public final int retryCount;
    public final DownloadHandler owner;
    public final int taskId;
    public final boolean fromUser;

    public PauseTask(DownloadHandler handler, int taskId, boolean fromUser, ReportModel callback, int retryCount, int actionKind) {

        this.actionKind = actionKind;
        owner = handler;
        this.taskId = taskId;
        this.fromUser = fromUser;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public final void onAction(ReportModel event) {
        switch (actionKind) {
            case 0:
                // downloadInfo is loaded by taskId only when it is still null and the call keyed
                // fix_handle_pause returns true; otherwise a null value goes on to statusNotifier
                // as is.
                if (owner.downloadInfo == null && d.b().d("fix_handle_pause")) {
                    owner.downloadInfo = h.hc(AppHolder.getContext()).gb(taskId);
                }
                b downloadInfo = owner.downloadInfo;
                owner.statusNotifier.update(downloadInfo, fromUser);
                // The null check comes first so the later calls on downloadInfo never see null;
                // failing any of the three checks leads to the report-and-perform path.
                if (owner.downloadInfo != null && an.hc(AppHolder.getContext()) && owner.downloadInfo.xp()) {
                    //开启wifi预约，并且在wifi下
                    owner.downloadInfo.ia();
                    EventLog.sendEvent("cancel_pause_reserve_wifi_cancel_on_wifi", null, callback);
                } else {
                    DownloadModel downloadEvent = owner.downloadModel;
                    b downloadInfo1 = owner.downloadInfo;
                    PauseReporter.report(downloadEvent, downloadInfo1);
                    // The time is written to the event passed to onAction, not to the callback
                    // held in this object.
                    event.actionTime = System.currentTimeMillis();
                    owner.performAction(taskId, retryCount);
                }

                break;
            default:
                // Same steps as case 0; only the logging call and event name in the wifi branch
                // differ.
                if (owner.downloadInfo == null && d.b().d("fix_handle_pause")) {
                    owner.downloadInfo = h.hc(AppHolder.getContext()).gb(taskId);
                }
                b downloadInfo2 = owner.downloadInfo;
                owner.statusNotifier.update(downloadInfo2, fromUser);
                if (owner.downloadInfo != null && an.hc(AppHolder.getContext()) && owner.downloadInfo.xp()) {
                    //开启wifi预约，并且在wifi下
                    owner.downloadInfo.ia();
                    EventLog.sendEventWithTag(null, "pause_reserve_wifi_cancel_on_wifi", null, callback);
                } else {
                    DownloadModel downloadEvent = owner.downloadModel;
                    b downloadInfo3 = owner.downloadInfo;
                    PauseReporter.report(downloadEvent, downloadInfo3);
                    event.actionTime = System.currentTimeMillis();
                    owner.performAction(taskId, retryCount);
                }
                break;

        }
    }
}
