/*
 * Finds a download record for the owner AdDownloadManager in the background, then on completion
 * stores or clears it on the owner, attaches owner.downloadListener to it, and notifies the
 * listeners registered under owner.listenerKey. doInBackground reads the owner's DownloadRequest
 * save directory and onPostExecute writes owner.downloadInfo, so both depend on the owner's state.
 * onPostExecute also reports the task to EventLog and, at most once per TaskContext, whether the
 * downloaded file exists. Any exception in that step is caught rather than thrown, so the owner
 * keeps whatever was set before it.
 */
package app.ads.download;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.tc.c.hc;
import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;

import java.io.File;

import app.ads.info.AdInfo;
import app.ads.model.AdTask;
import app.ads.model.AdTaskListener;
import app.ads.request.DownloadRequest;
import oo00Ou1efoo00Ou6bbu1ef.ComplianceRegistry;
import app.compliance.ReportLock;
import app.event.EventLog;
import app.install.AppRuntime;
import app.monitor.CoroutineLauncher;
import app.tasks.TaskResult;

/** Looks up the download info of the owner's ad task in the background and applies it to the owner afterwards. */
public final class DownloadInfoTask extends hc {
    public final AdDownloadManager owner;

    public DownloadInfoTask(AdDownloadManager adDownloadManager) {
        owner = adDownloadManager;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        // Rejects a null array or one whose first entry is empty, and then returns null.
        if (strArr != null && (strArr.length <= 0 || !TextUtils.isEmpty(strArr[0]))) {
            String str = "";
            // The third entry becomes the lookup key only when there are at least three entries
            // and it is non-empty; otherwise str stays empty and the first entry is used.
            if (strArr.length >= 3 && !TextUtils.isEmpty(strArr[2]))
                str = strArr[2];
            String str2 = strArr[0];
            b downloadInfoByUrl = null;
            AdTask adTask = owner.adTask;
            // The first lookup runs only when the owner has a task with a save directory; it uses
            // the third entry if one was chosen, else the first.
            if (adTask != null && !TextUtils.isEmpty(((DownloadRequest) adTask).saveDir)) {
                if (!TextUtils.isEmpty(str)) {
                    int downloadIdByFileName = h.hc(AppHolder.getContext())
                            .d(str, ((DownloadRequest) owner.adTask).saveDir);
                    downloadInfoByUrl = h.hc(AppHolder.getContext())
                            .gb(downloadIdByFileName);
                } else {
                    downloadInfoByUrl = h.hc(AppHolder.getContext())
                            .hc(str2, ((DownloadRequest) owner.adTask).saveDir);
                }
            }
            // When that lookup found nothing or was skipped, AppRuntime.getDownloadInfo is tried
            // with the same choice of key.
            if (downloadInfoByUrl == null) {
                if (!TextUtils.isEmpty(str)) {
                    AppRuntime appRuntime = AppRuntime.getInstance();
                    Context context = AppHolder.getContext();
                    appRuntime.getClass();
                    downloadInfoByUrl = AppRuntime.getDownloadInfo(context, str);
                } else {
                    AppRuntime appRuntime2 = AppRuntime.getInstance();
                    Context context = AppHolder.getContext();
                    appRuntime2.getClass();
                    downloadInfoByUrl = AppRuntime.getDownloadInfo(context, str2);
                }
            }
            return downloadInfoByUrl;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        b bVar = (b) obj;
        super.onPostExecute(bVar);
        // Nothing is applied once the task was cancelled or the owner has dropped its ad task.
        if (isCancelled() || owner.adTask == null)
            return;
        try {
            TaskResult runTask = CoroutineLauncher.runTask(((DownloadRequest) owner.adTask).message);
            // the event log is created lazily on first use
            if (EventLog.instance == null) {
                synchronized (ReportLock.class) {
                    if (EventLog.instance == null) {
                        EventLog.instance = new EventLog(18);
                    }
                }
            }
            EventLog eventLog = EventLog.instance;
            int maxRetry = ((DownloadRequest) owner.adTask).maxRetry;
            int i = runTask.taskId;
            AdInfo convert = ComplianceRegistry.converter.convert(bVar);
            eventLog.getClass();
            EventLog.reportTask(maxRetry, i, convert);
            // z marks a type-1 result. It lets the found record pass the check below even when the
            // download check would reject it, and later forces a placeholder record.
            boolean z = runTask.type == 1;
            if (bVar != null && bVar.h() != 0 && (z || !h.hc(AppHolder.getContext()).d(bVar))) {
                h.hc(AppHolder.getContext()).mk(bVar.h());
                b bVar2 = owner.downloadInfo;
                // If the owner's previous record returns -4 from w(), the owner's record is
                // cleared instead of replaced, and the listeners are then notified with null.
                if (bVar2 != null && bVar2.w() == -4) {
                    owner.downloadInfo = null;
                } else {
                    owner.downloadInfo = bVar;
                    if (owner.retryOnError) {
                        h hc = h.hc(AppHolder.getContext());
                        b bVar3 = owner.downloadInfo;
                        hc.d(bVar3.h(), owner.downloadListener, false);
                    } else {
                        h hc2 = h.hc(AppHolder.getContext());
                        b bVar4 = owner.downloadInfo;
                        hc2.d(bVar4.h(), owner.downloadListener);
                    }
                }
                owner.taskContext.notifyDownload(owner.downloadInfo, owner.isRetryOnError(), TaskContext.getListeners(owner.listenerKey), z);
            } else {
                // A record that fails the test above but passes the download check is handed by
                // its h() value to the notification helper and dropped from the owner.
                if (bVar != null && h.hc(AppHolder.getContext()).d(bVar)) {
                    com.ss.android.socialbase.downloader.notification.hc.d()
                            .an(bVar.h());
                    owner.downloadInfo = null;
                }
                // A record the owner still holds from earlier is registered again with the owner's
                // listener, this time through the owner's download context.
                b bVar5 = owner.downloadInfo;
                if (bVar5 != null) {
                    h.hc(AppHolder.getContext()).mk(bVar5.h());
                    if (owner.retryOnError) {
                        h hc3 = h.hc(AdDownloadManager.getDownloadContext(owner));
                        b bVar6 = owner.downloadInfo;
                        hc3.d(bVar6.h(), owner.downloadListener, false);
                    } else {
                        h hc4 = h.hc(AdDownloadManager.getDownloadContext(owner));
                        b bVar7 = owner.downloadInfo;
                        hc4.d(bVar7.h(), owner.downloadListener);
                    }
                }
                // For a type-1 result the owner gets a new record built from the request URL with
                // -3 set through c(), and the listeners are notified with it. Otherwise every
                // listener gets onComplete and the owner's record is cleared.
                if (z) {
                    owner.downloadInfo = new b.d(((DownloadRequest) owner.adTask).url)
                            .d();
                    owner.downloadInfo.c(-3);
                    owner.taskContext.notifyDownload(owner.downloadInfo, owner.isRetryOnError(), TaskContext.getListeners(owner.listenerKey), z);
                } else {
                    for (AdTaskListener adTaskListener : TaskContext.getListeners(owner.listenerKey)) {
                        adTaskListener.onComplete();
                    }
                    owner.downloadInfo = null;
                }
            }
            // The file check uses the record left on the owner after the branches above: 1 when
            // its path from k() names an existing file, 2 otherwise, including when the record is
            // null.
            TaskContext taskContext = owner.taskContext;
            b current = owner.downloadInfo;
            // reports once whether the downloaded file is present
            if (com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2.OOoOŽOOoOࣗŽ(taskContext.model.extra)
                    && !taskContext.fileStatusReported) {
                int fileStatus;
                String path;
                if (current != null && !TextUtils.isEmpty(path = current.k()) && new File(path).exists()) {
                    fileStatus = 1;
                } else {
                    fileStatus = 2;
                }
                EventLog.reportEvent(null, "file_status", null, fileStatus, 0, taskContext.model.extra);
                // Setting the flag keeps later runs on the same TaskContext from reporting again.
                taskContext.fileStatusReported = true;
            }
        } catch (Exception e) {
            mq.d(e);
        }
    }

}
