/*
 * Runs one of eighteen unrelated jobs on a worker or handler thread, chosen by an integer task
 * type fixed at construction. The three object slots carry each job's inputs, and their types
 * change from case to case, so a caller must pair the task type with the matching objects or a
 * ClassCastException follows. The jobs cover completing a task source from a Callable, starting ad
 * loads and reporting them, posting a deep-link request, storing a derived string per download,
 * checking app links, and reacting to a finished download or an installed package. Task types
 * outside 0–17 fall through to the install queue.
 */
package app.download.task;

import adapters.KsBannerLoader;
import adapters.KsDrawLoader;
import adapters.KsFeedLoader;
import adapters.KsFullVideoLoader;
import adapters.KsRewardLoader;
import adapters.KsSplashLoader;
import adapters.KsTaskReporter;
import adapters.TypedRunnable;

import gdtadapters.GdtInterstitialLoader;
import gdtadapters.GdtNativeLoader;
import gdtadapters.GdtRewardLoader;
import gdtadapters.GdtTaskReporter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.ats.b;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.DownloadReceiver;
import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.notification.hc;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.Ooo0ou198Ooo0oue11u198_2;

import app.ads.download.AdEventHandler;
import app.ads.download.DownloadGlobals;

import appdownload.ApkUtils;
import app.crypto.params.TypedTaskHandler;
import appinstall.AppDownloadManager;
import appinstall.InstallQueue;
import appinstall.InstallQueueHolder;
import applink.AppLinkMonitor;
import applink.AppLinkResultCallback;
import applink.AppStateListener;
import applinkrequest.DeepLinkCallback;
import applinkrequest.DeepLinkResponseHandler;
import appstatus.AppStatusManager;
import deeplink.DeepLinkModel;
import downloadinfo.DownloadInfoModel;
import downloadutils.AppLinkUtils;
import downloadutils.DownloadMonitor;
import nativedownload.NativeDownloadModel;

import org.json.JSONObject;

/**
 * Runnable that runs one of several tasks, selected by {@code taskType}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run; 0–17 have their own cases and any other value reaches the
     * default branch.
     */
    public final int taskType;
    /**
     * Role depends on taskType: a cancellation token, a Context, a slot value set, an Intent or a
     * download record.
     */
    public final Object arg;
    /**
     * Role depends on taskType, often the Context or the object that receives the outcome.
     */
    public final Object other;
    /**
     * Role depends on taskType, usually the loader, handler or queue whose method the case calls.
     */
    public final Object extra;

    public TaskRunnable(int taskType, Object arg, Object other, Object extra) {
        this.taskType = taskType;
        this.arg = arg;
        this.other = other;
        this.extra = extra;
    }

    /**
     * Same four fields as the other constructor with the arguments in a different order, so
     * callers can pass the target object first; run behaves identically for both.
     */
    public TaskRunnable(Object extra, Object arg, Object other, int taskType) {
        this.taskType = taskType;
        this.extra = extra;
        this.arg = arg;
        this.other = other;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object arg = this.arg;
        Object other = this.other;
        Object extra = this.extra;

        switch (taskType) {
            case 0: {
                CancellationToken token = (CancellationToken) arg;
                // A null token means the job cannot be cancelled, so the Callable always runs; a
                // token already cancelled skips the call entirely.
                if (token != null && token.source.isCancellationRequested()) {
                    ((TaskCompletionSource) other).setCancelled();
                } else {
                    // Each outcome sets the source exactly once: a CancellationException thrown by
                    // the Callable counts as a cancel rather than an error, and any other
                    // Exception is stored as the error.
                    try {
                        ((TaskCompletionSource) other).setResult(((Callable) extra).call());
                    } catch (CancellationException e) {
                        ((TaskCompletionSource) other).setCancelled();
                    } catch (Exception e) {
                        ((TaskCompletionSource) other).setError(e);
                    }
                }
                return;
            }
            case 1: {
                ((KsBannerLoader) extra).load(((Context) arg).getApplicationContext(),
                        (MediationAdSlotValueSet) other);

                // Cases 1 through 9 share this pattern: start the load, then report with this
                // class's name as the task name.
                String taskName = TaskRunnable.class.getName();
                KsTaskReporter.report(((Context) arg).getApplicationContext(), taskName);
                return;
            }
            case 2: {
                ((KsDrawLoader) extra).load(((Context) arg).getApplicationContext(),
                        (MediationAdSlotValueSet) other);

                String taskName = TaskRunnable.class.getName();
                KsTaskReporter.report(((Context) arg).getApplicationContext(), taskName);
                return;
            }
            // Unlike cases 1 and 2, the slot value set arrives in arg and the Context in other,
            // and the report gets that Context as passed rather than its application context.
            case 3: {
                ((KsFeedLoader) extra).load((MediationAdSlotValueSet) arg);
                String taskName = TaskRunnable.class.getName();
                KsTaskReporter.report((Context) other, taskName);
                return;
            }
            case 4: {
                ((KsFullVideoLoader) extra).load((MediationAdSlotValueSet) arg);
                String taskName = TaskRunnable.class.getName();
                KsTaskReporter.report((Context) other, taskName);
                return;
            }
            case 5: {
                ((KsRewardLoader) extra).load((MediationAdSlotValueSet) arg);
                String taskName = TaskRunnable.class.getName();
                KsTaskReporter.report(((Context) other).getApplicationContext(), taskName);
                return;
            }
            case 6: {
                ((KsSplashLoader) extra).load((MediationAdSlotValueSet) arg);
                String taskName = TaskRunnable.class.getName();
                KsTaskReporter.report(((Context) other).getApplicationContext(), taskName);
                return;
            }
            // The Context in other is passed unchanged to both the loader and the reporter.
            case 7: {
                ((GdtNativeLoader) extra).load((com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet) arg,
                        (Context) other);

                String taskName = TaskRunnable.class.getName();
                GdtTaskReporter.report((Context) other, taskName);
                return;
            }
            case 8: {
                HashMap cache = GdtInterstitialLoader.adCache;
                ((GdtInterstitialLoader) extra).load(((Context) arg).getApplicationContext(),
                        (com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet) other);

                String taskName = TaskRunnable.class.getName();
                GdtTaskReporter.report(((Context) arg).getApplicationContext(), taskName);
                return;
            }
            // Here the Context in arg reaches the loader and reporter as passed, not converted to
            // its application context as in case 8.
            case 9: {
                HashMap cache = GdtRewardLoader.adCache;
                ((GdtRewardLoader) extra).load((Context) arg,
                        (com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet) other);

                String taskName = TaskRunnable.class.getName();
                GdtTaskReporter.report((Context) arg, taskName);
                return;
            }
            case 10: {
                ErrorUtils.throwFailure(arg);
                // the call above does not return normally
                throw null;
            }
            case 11: {
                AdEventHandler adHandler = ((AdEventHandler) extra);
                DeepLinkModel task = (DeepLinkModel) arg;
                // Host choice follows the counter held by the handler. For example, a count of 2
                // selects the first host string and a count of 3 or more selects the second;
                // either is joined with the same path.
                String url = (((AtomicInteger) adHandler.target).get() < 3 ?
                        "https://apps.api-primary.example" : "https://apps.api-backup.example")
                        + "/customer/api/app/deep_link";
                JSONObject body = new JSONObject();
                // Any failure while filling the body is only reported, and the request is still
                // sent with whatever fields were put before the failure.
                try {
                    body.put("download_url", task.d());
                    body.put("package_name", task.u());
                    body.put("call_scene", 50);
                    body.put("sender_package_name", DownloadGlobals.getContext().getPackageName());
                    body.put("sender_version", DownloadGlobals.getAppInfo().version);
                    body.put("store", 4);
                } catch (Exception e) {
                    DownloadMonitor.report(true, "param build error");
                }

                // getBytes uses the platform default charset, which is UTF-8 on Android and
                // matches the declared content type.
                byte[] paramData = body.toString().getBytes();
                DeepLinkCallback appStatusHandler = (DeepLinkCallback) other;
                // The response handler receives the URL and the same body bytes, so it can act on
                // the exact request that was sent.
                DownloadGlobals.network.d(
                        url,
                        paramData,
                        "application/json; charset=utf-8",
                        0,
                        new DeepLinkResponseHandler(adHandler, task, appStatusHandler, url, paramData));
                return;
            }
            case 12: {
                // The toast text comes from the per-download settings under this key, with the
                // built-in text as the default when the key is absent.
                String toast = ((d) arg).d("no_enough_space_toast_text", "您的存储空间不足，请清理后再试");

                DownloadGlobals.getUiFactory().d(2, DownloadGlobals.getContext(), (DownloadInfoModel) other, toast, null, 0);
                return;
            }
            case 13: {
                // The value is stored only when non-empty, keyed by the download model's id as a
                // string, so a later entry for the same id overwrites the earlier one.
                String md5 = Ooo0ou198Ooo0oue11u198_2.O0O0oŦO0O0oࢼŦ((String) arg);
                if (!TextUtils.isEmpty(md5)) {
                    b
                            .d(DownloadGlobals.getContext(), "sp_ttdownloader_md5", 0)
                            .edit()
                            .putString(String.valueOf(((NativeDownloadModel) other).id), md5)
                            .apply();
                }
                return;
            }
            case 14: {
                NativeDownloadModel model = (NativeDownloadModel) arg;
                // The callback learns of no switch in three cases: when the model is skipped, when
                // the switch setting is not 1, or after the two-sample check below.
                if (AppLinkUtils.shouldSkipAppLink(model)) {
                    ((TypedTaskHandler) other).onForegroundChanged(false);
                } else {
                    int pendingCount = AppLinkMonitor.pendingCount;
                    if ((AppLinkUtils.getSettings(model).hc("app_link_opt_switch")) != 1) {
                        ((TypedTaskHandler) other).onForegroundChanged(false);
                    } else {
                        AppLinkResultCallback callback = new AppLinkResultCallback(this);
                        // The flag is sampled before and after the app-link attempt, and the
                        // attempt is made only when the first sample is false and the API level is
                        // 29 or higher.
                        boolean appStateBefore = com.ss.android.socialbase.downloader.d.d.d().hc();
                        if (!appStateBefore && Build.VERSION.SDK_INT >= 29) {
                            AppLinkUtils.tryAppLink();
                        }
                        boolean appStateAfter = com.ss.android.socialbase.downloader.d.d.d().hc();
                        // the app state changed between the two checks
                        boolean switched = !appStateBefore && appStateAfter;
                        if (model != null) {
                            model.appLinkSwitched = switched;
                        }

                        ((TypedTaskHandler) other).onForegroundChanged(switched);
                        if (model != null) {
                            // Checking starts with the configured count, 10 when the setting is
                            // missing.
                            AppLinkMonitor.startCheck(model, AppLinkUtils.getSettings(model).d("app_link_check_count", 10));
                            // If the flag is still false after the attempt, a listener is
                            // registered with the current time so the later change can be measured
                            // against it.
                            if (!appStateAfter) {
                                long currentTimeMillis = System.currentTimeMillis();
                                com.ss.android.socialbase.downloader.d.d.d().d(new AppStateListener(model, currentTimeMillis, callback));
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                try {
                    // The download directory and file name are read from the record to locate the
                    // downloaded file; nothing happens if the file is absent.
                    File file = new File(((com.ss.android.socialbase.downloader.h.b) arg).mk(), ((com.ss.android.socialbase.downloader.h.b) arg).gb());
                    if (file.exists()) {
                        try {
                            // The package name stays empty when the context lookup is null or the
                            // APK cannot be parsed, and the listener then receives the empty
                            // string.
                            String packageName = "";
                            if (com.ss.android.socialbase.downloader.downloader.b.tr() != null) {
                                PackageInfo packageInfo = ApkUtils.getApkPackageInfo(((com.ss.android.socialbase.downloader.h.b) arg), file);
                                if (packageInfo != null) {
                                    packageName = packageInfo.packageName;
                                }

                            }

                            // The handler and listener are each optional; both receive status 3
                            // for the same record when present.
                            if ((AdEventHandler) other != null) {
                                AdEventHandler adHandler = (AdEventHandler) other;
                                int h = ((com.ss.android.socialbase.downloader.h.b) arg).h();
                                ((com.ss.android.socialbase.downloader.h.b) arg).pa();
                                adHandler.handleDownloadNotification(h, 3);
                            }
                            if ((s) extra != null) {
                                ((s) extra).d(3, (com.ss.android.socialbase.downloader.h.b) arg, packageName, "");
                            }
                        } catch (Exception e) {
                            // The inner catch keeps a failed notification from escaping; the outer
                            // one covers building the File from the record.
                            mq.d(e);
                        }
                    }
                } catch (Exception e) {
                    mq.d(e);
                }
                return;
            }
            case 16: {
                Intent intent = ((Intent) arg);
                Uri data = intent.getData();
                if (data != null) {
                    // The scheme-specific part is the text after the URI's scheme colon; the loop
                    // compares it with each APK download's package name.
                    String schemeSpecificPart = data.getSchemeSpecificPart();
                    if (AppDownloadManager.getInstance().installCallback != null) {
                        AppStatusManager.getInstance().onAppInstalled(schemeSpecificPart);
                    }

                    Context context = (Context) other;
                    List<com.ss.android.socialbase.downloader.h.b> list = h.hc(context).hc("application/vnd.android.package-archive");
                    if (list != null) {
                        for (com.ss.android.socialbase.downloader.h.b downloadInfo : list) {
                            if (downloadInfo != null) {
                                // An empty value can match nothing, so every record is skipped.
                                if (TextUtils.isEmpty(schemeSpecificPart)) {
                                    continue;
                                }
                                boolean matchPackageName = true;
                                // A record matches directly when its stored package name equals
                                // the intent's; otherwise the fallback checks below decide.
                                if (TextUtils.isEmpty(downloadInfo.us()) || !schemeSpecificPart.equals(downloadInfo.us())) {
                                    matchPackageName = false;
                                }
                                if (!matchPackageName) {
                                    if (TextUtils.isEmpty(downloadInfo.gb())) {
                                        continue;
                                    }
                                    Context appContext = com.ss.android.socialbase.downloader.downloader.b.tr();
                                    if (appContext == null) {
                                        continue;
                                    }
                                    try {
                                        File file = new File(downloadInfo.mk(), downloadInfo.gb());
                                        // With the APK file gone, matching needs the
                                        // install_callback_error setting on and the package name
                                        // and version code saved in the record's extras.
                                        if (!file.exists()) {
                                            if (!d.d(downloadInfo.h()).d("install_callback_error")) {
                                                continue;
                                            }
                                            String packageNameFromExtra = an.d(downloadInfo.a().get("extra_apk_package_name"), null);
                                            int versionCodeFromExtra = an.d(downloadInfo.a().get("extra_apk_version_code"), 0);
                                            if (packageNameFromExtra != null && !TextUtils.isEmpty(packageNameFromExtra) && packageNameFromExtra.equals(schemeSpecificPart)) {
                                                PackageInfo packageInfoFromExtra = null;
                                                try {
                                                    packageInfoFromExtra = appContext.getPackageManager().getPackageInfo(schemeSpecificPart, ApkUtils.getPackageInfoFlags());
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    // not installed
                                                }
                                                if (packageInfoFromExtra == null) {
                                                    continue;
                                                } else if (versionCodeFromExtra != packageInfoFromExtra.versionCode) {
                                                    continue;
                                                }
                                            } else {
                                                continue;
                                            }
                                        } else {
                                            // With the file present, the APK is parsed and both
                                            // its package name and its version code must agree
                                            // with the installed package.
                                            mq.c("AppDownloadUtils", "isPackageNameEqualsWithApk fileName:" + downloadInfo.gb() + " apkFileSize：" + file.length() + " fileUrl：" + downloadInfo.tc());
                                            PackageInfo packageInfo = ApkUtils.getApkPackageInfo(downloadInfo, file);
                                            if (packageInfo != null && packageInfo.packageName.equals(schemeSpecificPart)) {
                                                int versionCode = packageInfo.versionCode;
                                                PackageInfo packageInfo2 = null;
                                                try {
                                                    packageInfo2 = appContext.getPackageManager().getPackageInfo(schemeSpecificPart, ApkUtils.getPackageInfoFlags());
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    // not installed
                                                }
                                                if (packageInfo2 == null) {
                                                    continue;
                                                }
                                                if (versionCode != packageInfo2.versionCode) {
                                                    continue;
                                                }
                                            } else {
                                                continue;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any failure in the fallback skips this record and moves
                                        // on to the next.
                                        mq.d(e);
                                        continue;
                                    }
                                }

                                // From here the record is treated as installed: the listener gets
                                // status 9, the notification is updated and the install queue is
                                // advanced.
                                s listener = h.hc(context).tt(downloadInfo.h());
                                if (listener != null && an.an(listener.d_6())) {
                                    listener.d(9, downloadInfo, schemeSpecificPart, "");
                                }

                                com.ss.android.socialbase.downloader.notification.d notificationItem = hc.d().u(downloadInfo.h());
                                if (notificationItem != null) {
                                    notificationItem.d(null, false);
                                }

                                // The queue is advanced only when the per-download setting
                                // install_queue_enable is 1 and the package name is non-empty.
                                if (d.d(downloadInfo.h()).d("install_queue_enable", 0) == 1) {
                                    InstallQueue installQueue = InstallQueueHolder.INSTANCE;
                                    if (!TextUtils.isEmpty(schemeSpecificPart)) {
                                        installQueue.onInstalled();
                                    }
                                }

                                ((DownloadReceiver) extra).oOooOęoOooOၑę.postDelayed(new TypedRunnable(18, this, downloadInfo), 1000);
                                // Only the first matching record is processed; the follow-up job
                                // runs one second later on the receiver's handler, and later
                                // records are not examined.
                                return;
                            }
                        }
                    }
                }
                return;
            }
            case 17: {
                try {
                    // The action string from other is set on the service intent; any Throwable
                    // from starting the service is caught, so run does not throw here.
                    Intent service = new Intent((Context) arg, DownloadHandlerService.class);
                    service.setAction((String) other);
                    ((Context) arg).startService(service);
                } catch (Throwable e) {
                    mq.d(e);
                }
                return;
            }
            default: {
                ((InstallQueue) extra).tryInstall((Context) arg, (Integer) other, false);
                return;
            }
        }
    }
}
