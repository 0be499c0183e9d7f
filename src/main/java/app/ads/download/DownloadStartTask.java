/*
 * Reacts to a completion callback in one of two ways. In mode 0 it tells its DownloadUtils target
 * that a download is starting. In any other mode it builds a DownloadTask from the target's
 * TaskContext record and submits it. To fill the task it reads the DownloadRequest options, a
 * settings object derived from the request JSON, storage permissions and any earlier download of
 * the same URL, which together give a save directory and tuning values. The id returned by
 * AppRuntime.install decides what follows: id 0 raises a failure message and event, while a
 * nonzero id leads to compliance logging, an ah_plans scan that may show the unknown-source dialog
 * instead of a start toast, and then starting, resuming or beginning the task.
 */
package app.ads.download;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.h.u;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import oo00Ou1efoo00Ou6bbu1ef.ComplianceRecord;
import oo00Ou1efoo00Ou6bbu1ef.ComplianceRegistry;
import app.install.AppRuntime;
import app.install.DownloadTask;
import app.install.PlanCallback;
import app.install.PlanChecker;
import app.listener.DownloadListener;
import app.log.LogEntry;
import app.model.BaseOptions;
import app.model.StartListener;
import app.monitor.CoroutineLauncher;
import app.monitor.ErrorReporter;
import app.monitor.Switches;
import app.plan.PlanFilter;
import app.request.DownloadRequest;
import app.status.Status;
import app.tracker.EventLog;

/**
 * mode picks the branch in onFinished, and both branches cast target to DownloadUtils. startNow is
 * handed to notifyStart in mode 0; in the other mode it decides whether a fresh task is started.
 */
public final class DownloadStartTask implements DownloadListener, CompletionCallback {
    public final int mode;
    public Object target;
    public boolean startNow;

    public DownloadStartTask(DownloadUtils target, boolean startNow, int mode) {
        this.mode = mode;
        this.target = target;
        this.startNow = startNow;
    }

    /**
     * Sets mode 2, so onFinished takes the submit branch. startNow keeps its default of false.
     */
    public DownloadStartTask() {
        this.mode = 2;
        this.target = "";
    }

    @Override
    public final void onMessage(String bundle) {
        JSONObject object = AppHolder.emptyJson;
    }

    @Override
    public final void onFinished() {
        // Mode 0 only forwards startNow to notifyStart. Every other mode falls to default and runs
        // the full build-and-submit path below.
        switch (this.mode) {
            case 0: {
                JSONObject object = AppHolder.emptyJson;
                ((DownloadUtils) this.target).notifyStart(startNow);
                break;
            }
            default:
                // This local startNow hides the field; it is filled from the field at the start of
                // the branch and read when choosing startTask later on.
                boolean startNow;
                int downloadId;

                // The whole submit path is gated on sEmptyListener being non-empty. When it is
                // empty, this mode returns without notifying, submitting or logging.
                if (!((DownloadUtils) this.target).sEmptyListener.isEmpty()) {
                    final DownloadUtils downloadUtils = (DownloadUtils) this.target;
                    startNow = this.startNow;
                    // Each start listener is called before the task is built, each with the
                    // request and its own buildJson result.
                    for (StartListener startListener : (ArrayList<StartListener>) TaskContext.copyList(downloadUtils.listeners)) {
                        startListener.onDownloadStart(downloadUtils.request, downloadUtils.buildJson());
                    }
                    TaskContext taskContext = downloadUtils.taskContext;
                    Context context = AppHolder.getContext();
                    // Without a context no task is built; downloadId stays 0, which leads to the
                    // failure handling further down.
                    if (context == null) {
                        downloadId = 0;
                    } else {
                        Map map = ((DownloadRequest) taskContext.record.options).extraMap;
                        // Collects u name/value pairs that become downloadTask.extras. The
                        // optional clickid pair goes first, then one pair per extraMap entry.
                        ArrayList arrayList = new ArrayList();
                        // The click id is added only when the config flag (default 1) is 1 and
                        // logExtra is non-empty. For example, logExtra {"clickid":"x"} yields
                        // ("clickid","x"), and a logExtra without that key yields ("clickid","")
                        // because optString returns an empty string. Malformed JSON is logged and
                        // adds no pair.
                        if (AppHolder.getConfig().optInt("enable_send_click_id_in_apk", 1) == 1 && !TextUtils.isEmpty(((DownloadRequest) taskContext.record.options).logExtra)) {
                            u clickIdParam;
                            String logExtra = ((DownloadRequest) taskContext.record.options).logExtra;
                            clickIdParam = null;
                            try {
                                if (!TextUtils.isEmpty(logExtra)) {
                                    clickIdParam = new u("clickid", new JSONObject(logExtra).optString("clickid"));
                                }
                            } catch (JSONException e) {
                                AppHolder.getNetworkListener().logError(e, "parseLogExtra Error");
                            }
                            if (clickIdParam != null) {
                                arrayList.add(clickIdParam);
                            }
                        }
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                // Null map entries are skipped; all others become pairs in map
                                // iteration order.
                                if (entry != null) {
                                    arrayList.add(new u((String) entry.getKey(), (String) entry.getValue()));
                                }
                            }
                        }
                        // extraJson carries startTime as "extra", the tag as notification_jump_url
                        // only when non-empty, resumable as show_toast and maxConcurrency as
                        // business_type.
                        String extra = String.valueOf(((DownloadRequest) taskContext.record.options).startTime);
                        DownloadRequest downloadRequest = (DownloadRequest) taskContext.record.options;
                        String jumpUrl = downloadRequest.tag;
                        boolean showToast = downloadRequest.resumable;
                        String businessType = String.valueOf(downloadRequest.maxConcurrency);
                        JSONObject extraJson = new JSONObject();
                        try {
                            extraJson.put("extra", extra);
                            if (!TextUtils.isEmpty(jumpUrl)) {
                                extraJson.put("notification_jump_url", jumpUrl);
                            }
                            extraJson.put("show_toast", showToast);
                            extraJson.put("business_type", businessType);
                        } catch (JSONException e) {
                            mq.d(e);
                        }
                        String extraJsonString = extraJson.toString();
                        // settings is built from the request JSON before any plan stripping below,
                        // so its lookups see the unmodified JSON.
                        d settings = d.d(CoroutineLauncher.getRequestJson(taskContext.record.options));
                        JSONObject requestJson = CoroutineLauncher.getRequestJson(taskContext.record.options);
                        // When strategy.e() is false, a copy of the request JSON with ah_plans set
                        // to an empty array is used instead. The plan scan after install then
                        // finds no plans, so planC stays null and the start toast path is taken.
                        if (!taskContext.record.strategy.e()) {
                            JSONObject copiedJson = new JSONObject();
                            Oo0Oou183Oo0Ooude6u183_2.O0oooŷO0oooـŷ(requestJson, copiedJson);
                            CoroutineLauncher.putJsonValue(copiedJson, "ah_plans", new JSONArray());
                            requestJson = copiedJson;
                        }
                        BaseOptions baseOptions = taskContext.record.options;
                        int priority = ((DownloadRequest) baseOptions).priority;
                        // Priority is raised to 4 when enabled is set or maxConcurrency is 2. For
                        // example, priority 1 with maxConcurrency 2 becomes 4 even if enabled is
                        // false.
                        if (((DownloadRequest) baseOptions).enabled || (baseOptions != null && ((DownloadRequest) baseOptions).maxConcurrency == 2)) {
                            priority = 4;
                        }
                        String saveDir;
                        resolveSaveDir:
                        {
                            // A non-empty fallbackDir is used as is and skips every permission and
                            // path-type rule that follows.
                            if (!TextUtils.isEmpty(((DownloadRequest) baseOptions).fallbackDir)) {
                                saveDir = ((DownloadRequest) taskContext.record.options).fallbackDir;
                            } else {
                                b existingInfo = AppRuntime.getInstance().findDownloadInfo(AppHolder.getContext(), ((DownloadRequest) taskContext.record.options).url);
                                boolean hasStoragePermission = false;
                                // Below Android 13 the write-storage permission counts. From 13
                                // on, any one of the three media read permissions counts.
                                if (!CoroutineLauncher.isAndroid13Plus()) {
                                    hasStoragePermission = Switches.isEnabled("android.permission.WRITE_EXTERNAL_STORAGE");
                                } else if (Switches.isEnabled("android.permission.READ_MEDIA_IMAGES") || Switches.isEnabled("android.permission.READ_MEDIA_AUDIO") || Switches.isEnabled("android.permission.READ_MEDIA_VIDEO")) {
                                    hasStoragePermission = true;
                                }
                                String defaultSaveDir = TaskContext.getDefaultSaveDir();
                                // An earlier download's path is kept when storage permission is
                                // held, when it lies under the data directory, or when it starts
                                // with the default save dir. Each break skips the permission event
                                // and the path-type rules.
                                if (existingInfo != null && !TextUtils.isEmpty(existingInfo.mk())) {
                                    saveDir = existingInfo.mk();
                                    if (hasStoragePermission || saveDir.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                                        break resolveSaveDir;
                                    }
                                    try {
                                        if (!TextUtils.isEmpty(defaultSaveDir) && saveDir.startsWith(defaultSaveDir)) {
                                            break resolveSaveDir;
                                        }
                                    } catch (Exception e) {
                                        mq.d(e);
                                    }
                                    // The earlier download lives in a directory that can no longer be used: drop it and choose a new path.
                                    h.hc(com.ss.android.socialbase.downloader.downloader.b.tr()).hc(existingInfo.h());
                                }
                                // The label event records 1 when storage permission is held and 2
                                // otherwise. It is sent only when a new directory is being chosen.
                                JSONObject permissionJson = new JSONObject();
                                try {
                                    permissionJson.putOpt("ttdownloader_code", hasStoragePermission ? 1 : 2);
                                } catch (JSONException e) {
                                    mq.d(e);
                                }
                                EventLog.logLabel("label_external_permission", permissionJson, taskContext.record);
                                try {
                                    // an.u() gives the baseline directory. Any exception leaves
                                    // saveDir null unless a path type below replaces it.
                                    saveDir = an.u();
                                } catch (Exception ignored) {
                                    saveDir = null;
                                }
                                // Path type 0 keeps the baseline. Type 4 always uses the app files
                                // dir, and type 2 does so only without permission. Type 3 always
                                // uses the default save dir, and type 1 does so only without
                                // permission. For example, type 2 with permission held matches
                                // neither branch, so an.u() stays.
                                int pathType = settings.d("external_storage_permission_path_type", 0);
                                if (pathType != 0) {
                                    if (pathType == 4 || (!hasStoragePermission && pathType == 2)) {
                                        File cacheDir = AppHolder.getContext().getFilesDir();
                                        // The files dir is created if missing. If it still does
                                        // not exist, saveDir keeps the value from an.u().
                                        if (!cacheDir.exists()) {
                                            cacheDir.mkdirs();
                                        }
                                        if (cacheDir.exists()) {
                                            saveDir = cacheDir.getAbsolutePath();
                                        }
                                    } else if (pathType == 3 || (!hasStoragePermission && pathType == 1)) {
                                        // An empty default save dir leaves the baseline in place.
                                        if (!TextUtils.isEmpty(defaultSaveDir)) {
                                            saveDir = defaultSaveDir;
                                        }
                                    }
                                }
                            }
                        }
                        // The id is derived from the URL and the chosen directory, so the same URL
                        // saved to another directory looks up a different cached info. When
                        // maxConcurrency is 3, any info found is marked with tt(true).
                        int generatedId = com.ss.android.socialbase.downloader.downloader.b.d(((DownloadRequest) taskContext.record.options).url, saveDir);
                        b cachedInfo = h.hc(AppHolder.getContext()).gb(generatedId);
                        if (cachedInfo != null && 3 == ((DownloadRequest) baseOptions).maxConcurrency) {
                            cachedInfo.tt(true);
                        }
                        DownloadTask downloadTask = new DownloadTask(context, ((DownloadRequest) baseOptions).url);
                        downloadTask.interceptors = ((DownloadRequest) baseOptions).interceptors;
                        downloadTask.savePath = ((DownloadRequest) baseOptions).savePath;
                        downloadTask.extraJson = extraJsonString;
                        downloadTask.extras = arrayList;
                        downloadTask.allowMobile = ((DownloadRequest) baseOptions).allowMobile;
                        downloadTask.requireWifi = ((DownloadRequest) baseOptions).requireWifi;
                        downloadTask.cookie = ((DownloadRequest) baseOptions).cookie;
                        downloadTask.dir = saveDir;
                        downloadTask.iconUrl = ((DownloadRequest) baseOptions).iconUrl;
                        downloadTask.mimeType = ((DownloadRequest) baseOptions).mimeType;
                        downloadTask.path = ((DownloadRequest) baseOptions).path;
                        downloadTask.timeoutMillis = ((DownloadRequest) baseOptions).timeoutMillis;
                        // The URL is taken from downloadUtils, not from the request that supplied
                        // the constructor URL.
                        downloadTask.url = downloadUtils.url;
                        // An independent process is used when forceOverwrite is set or the setting
                        // need_independent_process is 1.
                        downloadTask.independentProcess = ((DownloadRequest) baseOptions).forceOverwrite || settings.d("need_independent_process", 0) == 1;
                        downloadTask.notification = ((DownloadRequest) baseOptions).notification;
                        downloadTask.showNotification = ((DownloadRequest) baseOptions).showNotification;
                        downloadTask.message = ((DownloadRequest) baseOptions).message;
                        downloadTask.readTimeout = 1000;
                        downloadTask.progressInterval = 100;
                        downloadTask.planJson = requestJson;
                        downloadTask.allowResume = true;
                        downloadTask.useUserAgent = true;
                        // Setting defaults: 5 retries, 0 backup-URL retries, and chunk downgrade
                        // on unless set to 0. Head connection, https-to-http retry, retry delay
                        // and runnable reuse stay off unless set to 1.
                        downloadTask.retryCount = settings.d("retry_count", 5);
                        downloadTask.backupUrlRetryCount = settings.d("backup_url_retry_count", 0);
                        downloadTask.useUserAgent = true;
                        downloadTask.needHeadConnection = settings.d("need_head_connection", 0) == 1;
                        downloadTask.needHttpsRetry = settings.d("need_https_to_http_retry", 0) == 1;
                        downloadTask.needChunkDowngrade = settings.d("need_chunk_downgrade_retry", 1) == 1;
                        downloadTask.needRetryDelay = settings.d("need_retry_delay", 0) == 1;
                        downloadTask.retryDelayArray = settings.b("retry_delay_time_array");
                        downloadTask.needReuseRunnable = settings.d("need_reuse_runnable", 0) == 1;
                        downloadTask.priority = priority;
                        downloadTask.retryOnError = ((DownloadRequest) baseOptions).retryOnError;
                        downloadTask.pauseOnLowBattery = ((DownloadRequest) baseOptions).pauseOnLowBattery;
                        // With no fileName the APK MIME type is used; otherwise fileName itself
                        // goes into contentType.
                        if (TextUtils.isEmpty(((DownloadRequest) baseOptions).fileName)) {
                            downloadTask.contentType = "application/vnd.android.package-archive";
                        } else {
                            downloadTask.contentType = ((DownloadRequest) baseOptions).fileName;
                        }
                        // This runs after the request values were copied, so with
                        // notification_opt_2 set to 1 it overrides them: mobile data off and the
                        // notification shown.
                        if (settings.d("notification_opt_2", 0) == 1) {
                            downloadTask.allowMobile = false;
                            downloadTask.showNotification = true;
                        }
                        SettingsHolder.DiskHandler diskHandler = null;
                        // The handler is created with type 3 and attached before install. Its
                        // value is filled with the download id only after the start block.
                        if (settings.d("clear_space_use_disk_handler", 0) == 1) {
                            diskHandler = new SettingsHolder.DiskHandler(3);
                            downloadTask.diskHandler = diskHandler;
                        }
                        if ((taskContext.record.options instanceof DownloadRequest) && !TextUtils.isEmpty(((DownloadRequest) taskContext.record.options).encoding)) {
                            downloadTask.encoding = ((DownloadRequest) taskContext.record.options).encoding;
                        }
                        ComplianceRecord complianceRecord = taskContext.record;
                        // The longer built-in toast text needs a package name in message, a
                        // non-empty URL and strategy.c() to be true.
                        boolean canShowDownloadList = complianceRecord.options != null && !TextUtils.isEmpty(((DownloadRequest) complianceRecord.options).message) && !TextUtils.isEmpty(((DownloadRequest) taskContext.record.options).url) && taskContext.record.strategy.c();
                        String savePathStr = downloadTask.savePathStr;
                        startDownload:
                        {
                            // An empty savePathStr or a missing context gives id 0 without calling
                            // install.
                            if (TextUtils.isEmpty(savePathStr) || downloadTask.getContext() == null) {
                                downloadId = 0;
                            } else {
                                int redirectResult;
                                try {
                                    // A throw from the redirect step counts as result 4. Only
                                    // result 0 adds Status(1), and Status(2) is added whenever
                                    // retryOnError is false.
                                    redirectResult = Oo0Oou183Oo0Ooude6u183_2.O000oŠO000o͗Š(downloadTask, savePathStr);
                                } catch (Throwable e) {
                                    AppHolder.getNetworkListener().logError(e, "redirectSavePathIfPossible");
                                    redirectResult = 4;
                                }
                                downloadTask.redirectResult = redirectResult;
                                if (redirectResult == 0) {
                                    downloadTask.addStatus(new Status(1));
                                }
                                if (!downloadTask.retryOnError) {
                                    downloadTask.addStatus(new Status(2));
                                }
                                // This id is what the rest of the method branches on; 0 means the
                                // start failed.
                                downloadId = AppRuntime.getInstance().install(downloadTask);
                                LogEntry logEntry = new LogEntry(complianceRecord.options, complianceRecord.source, complianceRecord.strategy, downloadId);
                                // When download_event_opt is above 1, the entry records whether
                                // the package is installed. getPackageInfo throws for an unknown
                                // package, and that throw is swallowed, leaving pkgInstalled
                                // unset.
                                if (d.d(downloadId).d("download_event_opt", 1) > 1) {
                                    try {
                                        String packageName = ((DownloadRequest) complianceRecord.options).message;
                                        if (!TextUtils.isEmpty(packageName)) {
                                            logEntry.pkgInstalled = AppHolder.getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                                // The entry is registered first, then given the id, the current
                                // time as start and 0 as end.
                                ComplianceRegistry.instance.add(logEntry);
                                logEntry.downloadId = downloadId;
                                logEntry.startMillis = System.currentTimeMillis();
                                logEntry.endMillis = 0L;
                                // planSettings reads the task's planJson, which may have had
                                // ah_plans emptied above.
                                d planSettings = d.d(downloadTask.planJson);
                                JSONArray plans = planSettings.u("ah_plans");
                                if (plans != null && plans.length() != 0) {
                                    int length = plans.length();
                                    JSONObject planC = null;
                                    planLoop:
                                    for (int i = 0; i < length; i++) {
                                        JSONObject plan = plans.optJSONObject(i);
                                        if (plan != null) {
                                            String type = plan.optString("type");
                                            // plan_c is always considered; every other type must
                                            // first pass PlanFilter.isPlanAllowed.
                                            if ("plan_c".equals(type) || PlanFilter.isPlanAllowed(plan)) {
                                                // The scan stops at plan_d or plan_h, at a
                                                // plan_a/b/e/f whose checkPlan code is 0, or at a
                                                // plan_g whose checkPlanG code is 0. plan_c is
                                                // remembered, and the last one seen wins. For
                                                // example, [plan_c, plan_d] keeps plan_c, but
                                                // [plan_d, plan_c] stops before reaching it.
                                                switch (type) {
                                                    case "plan_a":
                                                    case "plan_b":
                                                    case "plan_e":
                                                    case "plan_f":
                                                        if (PlanChecker.checkPlan(plan, planSettings).code == 0) {
                                                            break planLoop;
                                                        }
                                                        break;
                                                    case "plan_c":
                                                        planC = plan;
                                                        break;
                                                    case "plan_d":
                                                    case "plan_h":
                                                        break planLoop;
                                                    case "plan_g":
                                                        if (PlanChecker.checkPlanG(plan, planSettings).code == 0) {
                                                            break planLoop;
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    // No start toast when the unknown-source guide has been shown.
                                    if (planC != null && planC.optInt("show_unknown_source_on_startup") == 1 && PlanChecker.showUnknownSourceDialog(com.ss.android.socialbase.downloader.downloader.b.tr(), null, planC, downloadId, new PlanCallback())) {
                                        break startDownload;
                                    }
                                }
                                DownloadRequest toastRequest = (DownloadRequest) complianceRecord.options;
                                // The toast uses the same resumable flag sent as show_toast. Its
                                // text is host, then the plan setting download_start_toast_text,
                                // then one of two built-in strings chosen by canShowDownloadList.
                                if (toastRequest.resumable) {
                                    String toastText = toastRequest.host;
                                    if (TextUtils.isEmpty(toastText)) {
                                        toastText = planSettings.b("download_start_toast_text");
                                    }
                                    if (TextUtils.isEmpty(toastText)) {
                                        if (canShowDownloadList) {
                                            toastText = "已开始下载，可在\"我的\"里查看管理";
                                        } else {
                                            toastText = "已开始下载";
                                        }
                                    }
                                    AppHolder.getInstallListeners().show(2, downloadTask.getContext(), complianceRecord.options, toastText, null, 0);
                                }
                            }
                        }
                        // Type 0 stores only a positive id. Any other type stores the id as is, so
                        // the type 3 handler built above gets 0 on failure.
                        if (diskHandler != null) {
                            switch (diskHandler.type) {
                                case 0:
                                    if (downloadId > 0) {
                                        diskHandler.value = downloadId;
                                    }
                                    break;
                                default:
                                    diskHandler.value = downloadId;
                                    break;
                            }
                        }
                    }
                    JSONObject object = AppHolder.emptyJson;
                    // On failure a builder info for the request URL is given c(-1) and sent as
                    // message 3, and a download_failed event is logged with time 0 and the
                    // failure's status and text.
                    if (downloadId == 0) {
                        b.d builder = new b.d(((DownloadRequest) downloadUtils.request).url);
                        b failedInfo = builder.d();
                        failedInfo.c(-1);
                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = failedInfo;
                        downloadUtils.sSharedConfig.sendMessage(message);
                        long requestId = downloadUtils.downloadId;
                        com.ss.android.socialbase.downloader.u.d failure = new com.ss.android.socialbase.downloader.u.d(2, "start download failed, id=0");
                        // The compliance record is looked up by downloadUtils.downloadId, not by
                        // the failed id of 0.
                        ComplianceRecord record = ComplianceRegistry.instance.getRecord(requestId);
                        JSONObject failJson = new JSONObject();
                        try {
                            failJson.putOpt("download_time", 0);
                            failJson.putOpt("fail_status", failure.d());
                            failJson.putOpt("fail_msg", failure.hc());
                        } catch (JSONException e) {
                            mq.d(e);
                        }
                        EventLog.logDownloadEvent((String) null, "download_failed", failJson, record);
                        ErrorReporter.trackStep("beginDown");
                    } else if (downloadUtils.downloadInfo == null || d.b().d("fix_click_start")) {
                        if (startNow) {
                            taskContext.startTask();
                        }
                    } else {
                        taskContext.resumeTask(downloadUtils.downloadInfo, false);
                    }
                    b downloadInfo = downloadUtils.downloadInfo;
                    // This also runs after a failure. begin is called when there is no info, or
                    // when w() is 0, and strategy.hc() is 1.
                    if (downloadInfo == null || downloadInfo.w() == 0) {
                        if (taskContext.record.strategy.hc() == 1) {
                            JSONObject object2 = AppHolder.emptyJson;
                            downloadUtils.begin();
                        }
                    }
                }
                break;
        }
    }

}
