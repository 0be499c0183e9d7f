/*
 * Static helpers for a download and reporting layer. They decide whether and where an APK-type
 * download may be saved, turn download, device and app state into JSON report fields, write and
 * read crash report files, and print stack traces with a bounded depth. They also build settings
 * intents and provide crypto helpers for block doubling, hex conversion, HMAC names and keyset
 * info. Crash reports go out through saveCrashReport and writeToFile, and come back through
 * readFileToString and parseCrashReport. getStackTraceString hands off to printCrashStackTrace and
 * printCauseChain when a StackOverflowError is in the cause chain. The only shared state is the
 * static fields set by tryPauseReserveOnWifi and the values cached on CoroutineLauncher. Report
 * fields mark booleans as 1 for true and 2 for false, and many methods log or swallow exceptions
 * instead of throwing.
 */
package com.google.crypto.tink.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.hjq.permissions.permission.base.IPermission;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import kotlinx.coroutines.Ooo0ou198Ooo0oue11u198_2;

import ads.gdt.bridge.AdCallbackRouter;
import cache.RecordCache;
import cache.RecordCacheHolder;
import common.FileNameHelper;
import app.crypto.params.TypedTaskHandler;
import config.ConfigListener;
import config.SharedConfig;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineLog;
import crash.CrashReportRequest;
import crypto.HashAlgorithm;
import crypto.KeyStatus;
import debug.DebugConfig;
import download.AppContextHolder;
import download.DownloadListener;
import download.TaskCallback;
import download.TaskInfo;
import hub.ListenerHub;
import keyset.KeyEntry;
import keyset.KeysetInfo;
import keyset.StatusCode;
import loader.PluginLoader;
import monitoring.KeyInfoEntry;
import navigator.ActivityNavigatorHelper;
import permission.PermissionHelper;
import records.DownloadRecord;
import records.UrlSource;
import request.DownloadRequest;
import settings.DownloadRequestInfo;
import settings.DownloadSettings;
import settings.FileSpec;
import settings.PlanHelper;
import task.DownloadTask;
import text.StringHelper;
import valueset.ValueSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, and every member shown is static, so callers use it only as a holder of utility
 * methods.
 */
public abstract class Oo0Oou183Oo0Ooude6u183_2 implements Oo0o0u184Oo0o0uc15u184_2 {

    /**
     * Set by tryPauseReserveOnWifi to the download id, mode flag, task and task info of the last
     * accepted request; it is overwritten only when that method returns true.
     */
    public static SharedConfig sSharedConfig;
    /**
     * Replaced only when tryPauseReserveOnWifi accepts a request with pause true and a non-null
     * watcher; otherwise the previous listener stays in place.
     */
    public static ConfigListener sCurrentListener;
    public static final ListenerHub sEmptyListener = new ListenerHub((com.bytedance.sdk.component.widget.recycler.oOooOu119oOooOu1051u119_2) null);

    /**
     * 判定并构建下载目录
     *
     * @return 0 表示可以下载，其它值为错误码；未配置下载目录时返回 -1
     */
    public static int checkDownloadDir(final DownloadRequestInfo downloadRequest, String url) {
        // Parsed per-request config; its download_dir object must carry a non-empty dir_name, or
        // the method returns -1 before changing anything.
        d adConfig = d.d(downloadRequest.config);

        JSONObject downloadDirConfig = adConfig.c("download_dir");
        // Starts at -1, so an APK request whose plan list is absent or holds no matching plan ends
        // with -1.
        int planResult = -1;
        if (downloadDirConfig == null || TextUtils.isEmpty(downloadDirConfig.optString("dir_name"))) {
            return -1;
        }

        String saveFileName = downloadRequest.fileName;   // 保存的文件名
        String saveFileNameRaw = downloadRequest.fileNameRaw; // 原始的文件名

        // Without a raw name, one is derived from the URL, the saved name and the MIME type.
        if (TextUtils.isEmpty(saveFileNameRaw)) {
            saveFileNameRaw = FileNameHelper.buildFileName(url, saveFileName, downloadRequest.mimeType, true);
        }
        //文件名长度不能超过255
        if (saveFileNameRaw.length() > 255) {
            // Keeps the last 255 characters so the extension survives; a 300-character name loses
            // its first 45.
            saveFileNameRaw = saveFileNameRaw.substring(saveFileNameRaw.length() - 255);
        }
        // The saved name falls back to the raw name, so both refer to the same file unless the
        // request named it separately.
        if (TextUtils.isEmpty(saveFileName)) {
            saveFileName = saveFileNameRaw;
        }

        String saveFullPath = downloadRequest.savePath;
        // The base directory is the request's savePath when set, otherwise the value of an.u(),
        // followed by a separator.
        StringBuilder resultSb = StringHelper.newBuilder(TextUtils.isEmpty(saveFullPath) ? an.u() : saveFullPath).append(File.separator);

        downloadDirConfig = adConfig.c("download_dir");
        String downloadDirName = "";
        if (downloadDirConfig != null) {
            downloadDirName = downloadDirConfig.optString("dir_name");
            // A leading slash is dropped so the name joins the base without a doubled separator.
            if (!TextUtils.isEmpty(downloadDirName) && downloadDirName.startsWith("/")) {
                downloadDirName = downloadDirName.substring(1);
            }
            if (!TextUtils.isEmpty(downloadDirName)) {
                // A template without %s gets the file name appended; with %s the name is
                // substituted, and a bad format leaves the template unchanged. Example: dir_name
                // "apps/%s" with name a.apk gives apps/a.apk, and so does "apps/".
                if (!downloadDirName.contains("%s")) {
                    downloadDirName = StringHelper.concat(downloadDirName, saveFileName);
                } else {
                    try {
                        downloadDirName = String.format(downloadDirName, new Object[]{saveFileName});
                    } catch (Throwable e) {
                    }
                }
                //目录名长度不能超过255
                if (downloadDirName.length() > 255) {
                    // Trimmed to its last 255 characters, like the file name above.
                    downloadDirName = downloadDirName.substring(downloadDirName.length() - 255);
                }
            }
        }

        resultSb.append(downloadDirName);

        // Candidate path; it is written to savePath only when an APK request passes the checks
        // below.
        final String fileSavePath = resultSb.toString();
        int resultType = 0;
        DownloadSettings downloadSettings = DownloadSettings.getInstance();
        Context context = downloadRequest.getContext();
        // Existing info for this URL decides the branch: when present and nu() holds, its save
        // path and stored JSON config replace the request's and 0 is returned; a config string
        // that fails to parse leaves the old config.
        b info = DownloadSettings.getDownloadInfo(context, url);
        if (info != null && info.nu()) {
            downloadRequest.savePath = info.mk();
            try {
                JSONObject object = new JSONObject(info.ru());
                downloadRequest.config = object;
            } catch (Throwable e) {
            }
        } else {
            if (info == null) {
                downloadSettings = DownloadSettings.getInstance();
                String mimeType = downloadRequest.mimeType;
                // A name ending in .apk whose MIME type fails isValidName is treated as an APK.
                if (!TextUtils.isEmpty(saveFileNameRaw) && saveFileNameRaw.endsWith(".apk") && !FileNameHelper.isValidName(mimeType)) {
                    mimeType = "application/vnd.android.package-archive";
                }
                if ("application/vnd.android.package-archive".equalsIgnoreCase(mimeType)) {
                    downloadDirConfig = adConfig.c("download_dir");
                    // Labelled block: break planCheck skips the final assignment, leaving
                    // resultType at 0 as the allowed outcome.
                    planCheck:
                    {
                        // Yields 5 when dir_name is missing on this second read of the config.
                        if (downloadDirConfig == null || TextUtils.isEmpty(downloadDirConfig.optString("dir_name"))) {
                            resultType = 5;
                        } else {
                            // When the global switch get_download_info_by_list is false, the
                            // result is 4 and no plan is looked at.
                            boolean watchInstall = d.b().d("get_download_info_by_list");
                            if (!watchInstall) {
                                resultType = 4;
                            } else {
                                JSONArray plans = adConfig.u("ah_plans");
                                if (plans != null) {
                                    int len = plans.length();
                                    // Plans are tried in order and the first one that allows the
                                    // download wins. plan_a, plan_b, plan_e and plan_f are matched
                                    // exactly and run through runPlanA. plan_d and plan_h, matched
                                    // ignoring case, allow at once, and plan_g runs runPlanG.
                                    // Other types, and entries failing isPlanObject, are skipped.
                                    for (int i = 0; i < len; i++) {
                                        JSONObject plan = plans.optJSONObject(i);
                                        boolean isPlanObject = DebugConfig.isPlanObject(plan);
                                        if (isPlanObject) {
                                            String planType = plan.optString("type");
                                            if (!"plan_a".equals(planType) && !"plan_b".equals(planType) && !"plan_e".equals(planType) && !"plan_f".equals(planType)) {
                                                // 计划D和H直接允许下载
                                                if ("plan_d".equalsIgnoreCase(planType) || "plan_h".equalsIgnoreCase(planType)) {
                                                    break planCheck;
                                                }
                                                if ("plan_g".equalsIgnoreCase(planType)) {
                                                    planResult = PlanHelper.runPlanG(plan, adConfig).code;
                                                    if (planResult == 0) {
                                                        break planCheck;
                                                    }
                                                }
                                            } else {
                                                planResult = PlanHelper.runPlanA(plan, adConfig).code;
                                                if (planResult == 0) {
                                                    break planCheck;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when no plan allowed the download, so the result is
                                // the code of the last plan that ran, or -1. Example: plan_a
                                // returning 3 and then plan_g returning 7 gives 7.
                                resultType = planResult;
                            }
                        }
                    }
                    // Only an allowed APK request gets the computed path.
                    if (resultType == 0) {
                        downloadRequest.savePath = fileSavePath;
                    }
                    return resultType;
                }
            }
            // Here info is either present without nu(), giving 8, or absent for a non-APK request,
            // giving 9.
            if (info != null) {
                resultType = 8;
            } else {
                resultType = 9;
            }
        }
        return resultType;
    }

    /**
     * Reads the value as a string and then parses it, so both "42" and the number 42 give 42. A
     * null object, a missing key (an empty string) or text such as "4.2" all give 0.
     */
    public static long optLong(String str, JSONObject object) {
        if (object == null) {
            return 0;
        }
        String value = object.optString(str);
        long result = 0;
        try {
            result = Long.valueOf(value);
        } catch (NumberFormatException nf) {
        }
        return result;
    }

    /**
     * 保存崩溃日志
     */
    public static String saveCrashReport(File dir, String fileName, JSONObject body) {
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Record layout read back by parseCrashReport: url, body, an empty dump_file and
        // encrypt=true, written as one JSON line that replaces any existing file.
        JSONObject json = new JSONObject();
        String url = "https://apmplus.volces.com/apm/collect/crash";

        File file = new File(dir, fileName);
        try {
            json.put("url", url);
            json.put("body", body);
            json.put("dump_file", "");
            json.put("encrypt", true);
            writeToFile(file, json.toString(), false);
        } catch (JSONException je) {
            mq.d(je);
        } catch (IOException io) {
            mq.d(io);
        }
        // The path is returned even when writing failed, since errors are only logged.
        return file.getAbsolutePath();
    }

    /**
     * 获取错误信息
     */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        try {
            // Walks up to 21 links of the cause chain. A StackOverflowError anywhere in them
            // switches to the bounded printer, because its trace can be very deep. Otherwise,
            // including a chain longer than 21, the standard printStackTrace is used.
            Throwable t = throwable;
            int i = 0;
            while (true) {
                if (t == null) {
                    throwable.printStackTrace(printWriter);
                    break;
                }
                if (t instanceof StackOverflowError) {
                    printCrashStackTrace(throwable, printWriter);
                    break;
                }
                if (i > 20) {
                    throwable.printStackTrace(printWriter);
                    break;
                }
                t = t.getCause();
                i++;
            }
            // Returning inside try still runs finally, which closes the writer; an exception while
            // printing yields an empty string.
            return stringWriter.toString();
        } catch (Exception e) {
        } finally {
            printWriter.close();
        }
        return "";
    }

    /**
     * Example: ("", null, "x") returns "x"; no arguments, or only empty ones, return "".
     */
    public static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Later objects win on duplicate keys and null arguments are skipped: {a:1} and {a:2,b:3}
     * merge to {a:2,b:3}. The inputs themselves are not modified.
     */
    public static JSONObject mergeJson(JSONObject... jsons) {
        JSONObject dest = new JSONObject();

        if (jsons.length == 0) {
            return dest;
        }

        for (JSONObject json : jsons) {
            if (json != null) {
                copyJsonFields(json, dest);
            }
        }

        return dest;
    }

    /**
     * Appends one line "<millis> <content> <path>" to crash_history in the files directory,
     * writing null for missing parts; write errors are logged, not thrown.
     */
    public static void appendCrashHistory(Context context, String crashLogContent, String crashLogFilePath) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis()).append(" ");
            sb.append(crashLogContent == null ? "null" : crashLogContent).append(" ");
            sb.append(crashLogFilePath == null ? "null" : crashLogFilePath).append("\n");

            File file = new File(getFilesDirPath(context), "crash_history");
            writeToFile(file, sb.toString(), true);
        } catch (IOException io) {
            mq.d(io);
        }
    }

    /**
     * 写入文件
     *
     * @param append 是否使用追加的方式写入内容
     */
    public static void writeToFile(File file, String content, boolean append) throws IOException {
        // Empty or null content writes nothing and does not create the file.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        File parentFile = file.getParentFile();
        // Parent directories are created before opening; the flag chooses between appending and
        // truncating.
        parentFile.mkdirs();

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, append);
            // Bytes are encoded with the platform default charset.
            fileOutputStream.write(content.getBytes());
            fileOutputStream.flush();
        } finally {
            // Runs after success and failure alike; the stream is still null if opening failed.
            Ooo0ou198Ooo0oue11u198_2.O0o00ŬO0o00̹Ŭ(fileOutputStream);
        }
    }

    /**
     * Prints one enclosed throwable in the style of Throwable.printStackTrace. pcs is the
     * enclosing trace, postfix is the indent, and printed is an identity set shared across the
     * whole recursion.
     */
    public static void printCauseChain(Throwable ex, AdCallbackRouter printer,
                                       StackTraceElement[] pcs, String caption, String postfix, Set<Throwable> printed) {
        // A throwable seen before is printed as a circular reference instead of recursing forever.
        if (printed.contains(ex)) {
            printer.writeLine("\t[CIRCULAR REFERENCE:" + ex + "]");
            return;
        }

        printed.add(ex);

        StackTraceElement[] trace = ex.getStackTrace();
        // Only the first 256 frames of each trace, and of the enclosing trace, are considered.
        int max = Math.min(trace.length, 256);
        int same = Math.min(pcs.length, 256);
        int current = max - 1;
        int parent = same - 1;
        int duplicates = 0;

        // Counts frames shared with the enclosing trace from the bottom up, so only frames unique
        // to this throwable are printed. Example: a 10-frame trace whose last 6 match prints
        // frames 0 to 3 and then "... 6 more".
        while (current >= 0 && parent >= 0 && trace[current].equals(pcs[parent])) {
            current--;
            parent--;
            duplicates++;
        }

        printer.writeLine(postfix + caption + ex);

        for (int i = 0; i <= current; i++) {
            printer.writeLine(StringHelper.newBuilder(postfix, "\tat ").append(trace[i]).toString());
        }

        // Reports the frames dropped by the 256 cap.
        if (max < trace.length) {
            printer.writeLine("\t... skip " + (trace.length - max) + " lines");
        }

        if (duplicates != 0) {
            printer.writeLine(postfix + "\t... " + duplicates + " more");
        }

        // Suppressed throwables get one extra tab of indent, while the cause keeps the current
        // indent.
        for (Throwable se : ex.getSuppressed()) {
            printCauseChain(se, printer, trace, "Suppressed: ", StringHelper.concat(postfix, "\t"), printed);
        }

        Throwable cause = ex.getCause();
        if (cause != null) {
            printCauseChain(cause, printer, trace, "Caused by: ", postfix, printed);
        }

    }


    /**
     * Bounded variant of printStackTrace for a top-level throwable: it prints the header and
     * frames, then the suppressed throwables and the cause through printCauseChain. Null input
     * prints nothing.
     */
    public static void printCrashStackTrace(Throwable ex, PrintWriter w) {
        if (ex != null) {
            AdCallbackRouter printer = new AdCallbackRouter(w, 8);
            // Identity-based, so distinct but equal throwables are each printed; seeding the set
            // with ex stops a cause loop back to it.
            Set<Throwable> printed = Collections.newSetFromMap(new IdentityHashMap<>());
            printed.add(ex);

            // Locks the underlying writer so concurrent prints to it do not interleave.
            synchronized ((PrintWriter) printer.target) {
                printer.writeLine(ex);
                StackTraceElement[] trace = ex.getStackTrace();
                int count = 0;
                int maxLine = 256;

                for (StackTraceElement traceElement : trace) {
                    // The check comes before printing, so up to 257 frames appear: a 300-frame
                    // trace prints 257 and then "... skip 43 lines".
                    if (count > maxLine) {
                        printer.writeLine("\t... skip " + (trace.length - count) + " lines");
                        break;
                    }

                    printer.writeLine("\tat " + traceElement);
                    ++count;
                }

                for (Throwable se : ex.getSuppressed()) {
                    printCauseChain(se, printer, trace, "Suppressed: ", "\t", printed);
                }

                Throwable cause = ex.getCause();
                if (cause != null) {
                    printCauseChain(cause, printer, trace, "Caused by: ", "", printed);
                }

            }
        }
    }

    /**
     * Stores the patch-handled flag as 1 or 0, plus the original MIME type; errors are logged.
     */
    public static void putPatchInfo(DownloadRecord info, JSONObject jsonObject) {
        try {
            jsonObject.put("is_patch_apply_handled", info.patchHandled ? 1 : 0);
            jsonObject.put("origin_mime_type", info.originMimeType);
        } catch (Throwable e) {
            mq.d(e);
        }
    }

    /**
     * Each version string is fetched once through invokeStatic by method name and cached in a
     * static field of CoroutineLauncher; later calls reuse the cached value.
     */
    public static void putHarmonyInfo(JSONObject json) {
        try {
            if (CoroutineLauncher.apiVersion == null) {
                CoroutineLauncher.apiVersion = CoroutineLauncher.invokeStatic("getApiVersion");
            }
            json.putOpt("harmony_api_version", CoroutineLauncher.apiVersion);

            if (CoroutineLauncher.releaseType == null) {
                CoroutineLauncher.releaseType = CoroutineLauncher.invokeStatic("getReleaseType");
            }
            json.putOpt("harmony_release_type", CoroutineLauncher.releaseType);

            if (CoroutineLauncher.buildVersion == null) {
                CoroutineLauncher.buildVersion = CoroutineLauncher.invokeStatic("getBuildVersion");
            }
            json.putOpt("harmony_build_version", CoroutineLauncher.buildVersion);


            Context context = AppContextHolder.getContext();
            // pure_mode defaults to 2 and becomes 1 only with a context, a secure setting of 0 and
            // isPureMode() true.
            int pure_mode = 2;
            if (context != null) {
                if (CoroutineLauncher.version == null) {
                    CoroutineLauncher.version = CoroutineLauncher.invokeStatic("getVersion");
                }

                String version = CoroutineLauncher.version;

                if (CoroutineLauncher.apiVersion == null) {
                    CoroutineLauncher.apiVersion = CoroutineLauncher.invokeStatic("getApiVersion");
                }

                // A missing pure_mode_state setting reads as 1 when an API version exists and the
                // version starts with "3", else as 0.
                boolean versionApi = !TextUtils.isEmpty(CoroutineLauncher.apiVersion) && version.startsWith("3");

                int purerMode = versionApi
                        ? Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 1)
                        : Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 0);

                if (purerMode == 0 && CoroutineLauncher.isPureMode()) {
                    pure_mode = 1;
                }
            }

            json.putOpt("pure_mode", pure_mode);
            json.putOpt("pure_mode_enable", CoroutineLauncher.isPureMode() ? 1 : 2);
            if (CoroutineLauncher.version == null) {
                CoroutineLauncher.version = CoroutineLauncher.invokeStatic("getVersion");
            }
            json.putOpt("harmony_version", CoroutineLauncher.version);

            Context context2 = AppContextHolder.getContext();
            // The enhanced flag follows the same rule, with the setting read as 1 when missing.
            boolean isPureEnhancedMode = context2 != null
                    && Settings.Secure.getInt(context2.getContentResolver(), "pure_enhanced_mode_state", 1) == 0
                    && CoroutineLauncher.isPureEnhancedMode();
            json.putOpt("pure_enhanced_mode", isPureEnhancedMode ? 1 : 2);
            json.putOpt("pure_enhanced_mode_enable", CoroutineLauncher.isPureEnhancedMode() ? 1 : 2);
        } catch (Exception e) {
            mq.d(e);
        }
    }

    /**
     * 构建配置增加描述
     */
    public static void putReportConfig(JSONObject json, int page) {
        // A null target is ignored.
        if (json == null) {
            return;
        }

        // Each file name in ah_report_config becomes a key with dots turned into underscores, e.g.
        // lib.so becomes lib_so, mapped to "<prefix>_<suffix>" of its parsed spec. Names that are
        // empty or fail to parse are skipped.
        JSONArray fileList = d.d(page).u("ah_report_config");
        if (fileList != null) {
            try {
                for (int i = 0; i < fileList.length(); i++) {
                    String file = fileList.getString(i);
                    HashMap cache = DebugConfig.cache;
                    FileSpec fileSpec = null;
                    if (!TextUtils.isEmpty(file)) {
                        try {
                            fileSpec = DebugConfig.parseFile(file);
                        } catch (Throwable e) {
                        }
                    }
                    if (fileSpec != null) {
                        json.put(file.replaceAll("\\.", "_"), fileSpec.prefix + "_" + fileSpec.suffix);
                    }
                }
            } catch (Throwable e) {
                mq.d(e);
            }
        }

        try {
            // Unknown-source flag as 1 or 2; a failure leaves the key out without logging.
            json.put("is_unknown_source_enabled", PlanHelper.isUnknownSourceAllowed(com.ss.android.socialbase.downloader.downloader.b.tr()) ? 1 : 2);
        } catch (Throwable e) {
        }
    }

    /**
     * Shallow copy that overwrites dest's keys; a JSONException stops the copy, and keys already
     * copied stay.
     */
    public static void copyJsonFields(JSONObject json, JSONObject dest) {
        if (json == null) {
            return;
        }

        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                dest.put(key, json.get(key));
            }
        } catch (JSONException e) {
            mq.d(e);
        }
    }


    public static void putOpenUrl(JSONObject jsonObject, UrlSource urlSource) {
        String openUrl = "open_url";
        // The placeholder open_url_not_exist is stored when the source has no open URL.
        CoroutineLauncher.putString(jsonObject, openUrl, firstNonEmpty(urlSource.getOpenUrl(), "open_url_not_exist"));
    }

    public static boolean isValidDownloadStatus(int status) {
        // Accepts 1 to 5, 7 and 8; 6 and every other value are rejected.
        if (status == 1
                || status == 2
                || status == 3
                || status == 4
                || status == 5
                || status == 7
                || status == 8) {
            return true;
        }
        return false;
    }

    /**
     * 判定对指定类型是否使用补丁包+更新合成apk
     *
     * @return T:使用; F:不使用
     */
    public static boolean isPatchUpdateEnabled(String mimeType, d adConfig) {
        // apk_update_handler_enable defaults to 1, so a missing key leaves the feature on; only
        // the exact MIME type application/ttpatch qualifies.
        if (adConfig == null || adConfig.d("apk_update_handler_enable", 1) != 1) {
            return false;
        }
        return "application/ttpatch".equals(mimeType);
    }

    /**
     * True only for a DownloadRequest that is enabled and whose status is 1.
     */
    public static boolean isEnabledDownloadRequest(DownloadTask task) {
        return task instanceof DownloadRequest
                && ((DownloadRequest) task).enabled
                && ((DownloadRequest) task).status == 1;
    }


    /**
     * Returns true only after every gate passes, the static fields are set and the delegate
     * activity is launched; each false return leaves the static fields untouched.
     */
    public static boolean tryPauseReserveOnWifi(DownloadRecord downloadRequest, b record, int status, TaskInfo listener, boolean pause, final TaskCallback watcher) {
        if (record == null) {
            CoroutineLog.warn(true, "tryReverseWifi info null");
            return false;
        }
        int downloadId = record.h();
        // The switch key depends on the flag: cancel_pause_optimise_wifi_retain_switch when pause
        // is true, else pause_reserve_on_wifi. Either must equal 1 (default 0), and the request
        // must have reserveOnWifi set.
        boolean switchStatus = (pause) ?
                (CoroutineLauncher.getConfig(downloadRequest)
                        .d("cancel_pause_optimise_wifi_retain_switch", 0) == 1 && downloadRequest.reserveOnWifi) :
                (CoroutineLauncher.getConfig(downloadRequest)
                        .d("pause_reserve_on_wifi", 0) == 1 && downloadRequest.reserveOnWifi);

        JSONObject extra = new JSONObject();
        try {
            extra.putOpt("switch_status", switchStatus ? 1 : 0);
        } catch (Exception e) {
            mq.d(e);
        }

        // The switch status is logged before the remaining checks, so it is reported even for
        // calls that later return false.
        if (pause) {
            ListenerHub.log("cancel_pause_reserve_wifi_switch_status", extra, downloadRequest);
        } else {
            ListenerHub.log("pause_reserve_wifi_switch_status", extra, downloadRequest);
        }

        if (!switchStatus) {
            return false;
        }

        //不属于有效的下载状态
        if (!isValidDownloadStatus(status)) {
            return false;
        }

        // Returns false when an.hc reports true for the app context.
        if (an.hc(AppContextHolder.getContext())) {
            return false;
        }

        // Only the non-pause path also rejects records for which to() is true.
        if (!pause) {
            if (record.to()) {
                return false;
            }
        }

        // State for the launched flow; its reserveOnWifi field records the pause flag.
        final ValueSet config = new ValueSet();
        config.downloadId = downloadId;
        config.reserveOnWifi = pause;
        config.task = downloadRequest;
        config.taskInfo = listener;

        sSharedConfig = config;
        if (pause && watcher != null) {
            sCurrentListener = new DownloadListener(downloadRequest, watcher);
        }

        // Launch code 19 with a label for the pause path, and 5 with empty strings otherwise.
        if (pause) {
            TTDelegateActivity.O00ooťO00ooӂť(downloadRequest, 19, "", "", "", "删除");
        } else {
            TTDelegateActivity.O00ooťO00ooӂť(downloadRequest, 5, "", "", "", "");
        }

        return true;
    }


    /**
     * Multiplies a 16-byte block by x in GF(2^128), the doubling step used by CMAC and SIV. It
     * shifts the whole block left by one bit, carrying each byte's top bit into the byte before
     * it.
     */
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] r = new byte[16];
        for (int i = 0; i < 16; ++i) {
            r[i] = (byte) ((value[i] << 1) & 0xfe);
            if (i < 15) {
                r[i] = (byte) (r[i] | ((value[i + 1] >> 7) & 0x01));
            }
        }
        // value[0] >> 7 is -1 when the top bit is set and 0 otherwise, so the reduction constant
        // 0x87 is applied only when a bit was shifted out. Example: 0x80 followed by 15 zero bytes
        // doubles to 15 zero bytes followed by 0x87.
        r[15] = (byte) (r[15] ^ ((value[0] >> 7) & 0x87));
        return r;
    }

    public static byte[] hexToBytes(String input) {
        // Accepts upper- and lower-case digits, so "0aFF" gives {0x0a, 0xff}. Odd length or a
        // non-hex character throws IllegalArgumentException.
        if (input.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] result = new byte[input.length() / 2];
        for (int i = 0; i < result.length; ++i) {
            int d1 = Character.digit(input.charAt(2 * i), 16);
            int d2 = Character.digit(input.charAt(2 * i + 1), 16);
            if (d1 == -1 || d2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            result[i] = (byte) (d1 * 16 + d2);
        }
        return result;
    }

    public static String bytesToHex(byte[] input) {
        StringBuilder sb = new StringBuilder(input.length * 2);
        for (byte value : input) {
            // Masks the byte to 0..255 before splitting it into two lowercase digits, so byte -1
            // becomes "ff" rather than a negative index.
            int c = value & 0xFF;
            sb.append("0123456789abcdef".charAt(c / 16));
            sb.append("0123456789abcdef".charAt(c % 16));
        }
        return sb.toString();
    }

    public static String readFileToString(String filePath) throws IOException {
        // Returns null for a null or empty path; lines are joined without separators, which keeps
        // single-line files such as those from saveCrashReport intact.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        StringBuilder sb = new StringBuilder();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            Ooo0ou198Ooo0oue11u198_2.O0o00ŬO0o00̹Ŭ(reader);
        }
        return sb.toString();
    }


    public static Intent createSettingsIntent() {
        return new Intent("android.settings.SETTINGS");
    }

    public static ArrayList getSettingsIntents(Context context) {
        // Four intents, from most specific to most general: app details, manage applications,
        // application settings and system settings.
        ArrayList<Intent> intents = new ArrayList<>(4);
        intents.add(createAppDetailsIntent(context, null));
        intents.add(createManageAppsIntent());
        intents.add(createAppSettingsIntent());
        intents.add(createSettingsIntent());
        return intents;
    }

    public static Intent createAppSettingsIntent() {
        return new Intent("android.settings.APPLICATION_SETTINGS");
    }

    public static Intent createMiuiPermissionIntent(Context context) {
        return new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.getPackageName());
    }

    public static Intent createManageAppsIntent() {
        return new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
    }

    public static Intent createAppDetailsIntent(Context context, IPermission... permissions) {
        Intent result = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        result.setData(PermissionHelper.packageUri(context));
        // With permissions given and a non-empty mapping for either of the first two entries of
        // PermissionHelper.permissions, the permission identifiers are attached as permissionList
        // together with isGetPermission=true, and this happens at most once.
        if (permissions != null && permissions.length > 0) {
            String[] brands = PermissionHelper.permissions;
            // 只检查前两项
            for (int i = 0; i < 2; i++) {
                if (!TextUtils.isEmpty(PermissionHelper.mapPermission(brands[i]))) {
                    Bundle bundle = new Bundle();
                    ArrayList<String> fdList = new ArrayList<String>();
                    for (IPermission permission : permissions) {
                        fdList.add(permission.O0OooūO0Oooېū());
                    }
                    bundle.putStringArrayList("permissionList", fdList);
                    result.putExtras(bundle);
                    result.putExtra("isGetPermission", true);
                    break;
                }
            }
        }
        return result;
    }

    public static String getHmacAlgorithm(HashAlgorithm algorithm) throws NoSuchAlgorithmException {
        // Maps to Java Mac algorithm names; any other hash throws NoSuchAlgorithmException.
        switch (algorithm) {
            case SHA1:
                return "HmacSha1";
            case SHA224:
                return "HmacSha224";
            case SHA256:
                return "HmacSha256";
            case SHA384:
                return "HmacSha384";
            case SHA512:
                return "HmacSha512";
            default:
                throw new NoSuchAlgorithmException("hash unsupported for HMAC: " + algorithm);
        }
    }

    /**
     * Converts every key of the keyset info into a KeyInfoEntry on a TypedTaskHandler, sets the
     * primary key id when there is one, and then builds. A null target list means build() has
     * already run, and each step rejects that with IllegalStateException.
     */
    public static void buildKeysetInfo(KeysetInfo keysetInfo) {
        StatusCode statusCode;
        TypedTaskHandler typedTaskHandler;
        ArrayList entries;
        Iterator iterator;
        KeyEntry key;
        KeyStatus status;
        String typeUrl;
        String outputPrefixType;

        typedTaskHandler = new TypedTaskHandler(7);
        if ((ArrayList) typedTaskHandler.target == null) {
            throw new IllegalStateException("setAnnotations cannot be called after build()");
        }
        typedTaskHandler.source = keysetInfo.source;
        iterator = keysetInfo.keyMap.values().iterator();
        while (iterator.hasNext()) {
            for (KeyEntry key2 : (List<KeyEntry>) iterator.next()) {
                status = key2.status;
                // Statuses other than enabled, disabled and destroyed throw.
                switch (status) {
                    case ENABLED:
                        statusCode = StatusCode.ENABLED;
                        break;
                    case DISABLED:
                        statusCode = StatusCode.DISABLED;
                        break;
                    case DESTROYED:
                        statusCode = StatusCode.DESTROYED;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }

                typeUrl = key2.typeUrl;
                // Strips the 34-character prefix so only the rest of the type URL is stored; other
                // URLs stay whole.
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring(34);
                }
                outputPrefixType = key2.outputPrefixType.name();
                entries = (ArrayList) typedTaskHandler.target;
                if (entries == null) {
                    throw new IllegalStateException("addEntry cannot be called after build()");
                }
                KeyInfoEntry entry = new KeyInfoEntry(statusCode, key2.keyId, typeUrl, outputPrefixType);
                entries.add(entry);
            }
        }
        key = keysetInfo.primaryKey;
        if (key != null) {
            if ((ArrayList) typedTaskHandler.target == null) {
                throw new IllegalStateException("setPrimaryKeyId cannot be called after build()");
            }
            typedTaskHandler.extra = key.keyId;
        }

        try {
            // Security failures from the build are rethrown as unchecked exceptions.
            typedTaskHandler.buildKeyset();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putAppVersionInfo(JSONObject json) {
        // Keys are the package key with dots turned into underscores plus a suffix, e.g. a.b.c
        // gives "a_b_c versionCode" and "a_b_c versionName".
        CoroutineLauncher.putString(json, ActivityNavigatorHelper.getPackageKey().replaceAll("\\.", "_") + " versionCode",
                CoroutineLauncher.getVersionCode(AppContextHolder.getContext(), ActivityNavigatorHelper.getPackageKey()));

        String versionNameKey = ActivityNavigatorHelper.getPackageKey().replaceAll("\\.", "_") + " versionName";
        Context context = AppContextHolder.getContext();
        String packageKey2 = ActivityNavigatorHelper.getPackageKey();
        String appVersionName = "";
        // versionName stays empty without a context, with an empty package key, or when the
        // package is not found.
        if (context != null && !TextUtils.isEmpty(packageKey2)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageKey2, 0);
                if (packageInfo != null) {
                    appVersionName = packageInfo.versionName;
                } else {
                    appVersionName = "";
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        CoroutineLauncher.putString(json, versionNameKey, appVersionName);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public static void putDownloadInfo(b downloadInfo, JSONObject json) {
        try {
            // Download fields are added only when info is given; the permission_notification,
            // network_available and network_is_wifi flags follow regardless, as 1 or 2.
            if (downloadInfo != null) {
                json.putOpt("total_bytes", downloadInfo.mb());
                json.putOpt("cur_bytes", downloadInfo.js());
                json.putOpt("chunk_count", downloadInfo.fj());
                json.putOpt("app_name", downloadInfo.tt());
                json.putOpt("network_quality", downloadInfo.f());
                json.putOpt("save_path", downloadInfo.mk());
                json.putOpt("file_name", downloadInfo.gb());
                json.putOpt("download_status", downloadInfo.v());

                // Linear scan of the record cache for the first record with the same download id;
                // its click time and size are added only on a match.
                RecordCache recordCache = RecordCacheHolder.instance;
                int downloadId = downloadInfo.h();
                Iterator iterator = recordCache.records.values().iterator();
                DownloadRecord match = null;
                while (iterator.hasNext()) {
                    DownloadRecord record = (DownloadRecord) iterator.next();
                    if (record != null && record.downloadId == downloadId) {
                        match = record;
                        break;
                    }
                }

                if (match != null) {
                    json.putOpt("click_download_time", match.clickDownloadTime);
                    json.putOpt("click_download_size", match.clickDownloadSize);
                }
            }

            boolean notificationsEnabled = com.ss.android.socialbase.appdownloader.u.oOoOu15eoOoOue53u15e.oOoooĚoOoooюĚ();
            json.putOpt("permission_notification", notificationsEnabled ? 1 : 2);

            boolean networkAvailable = an.b(AppContextHolder.getContext());
            json.putOpt("network_available", networkAvailable ? 1 : 2);

            boolean wifiConnected = an.hc(AppContextHolder.getContext());
            json.putOpt("network_is_wifi", wifiConnected ? 1 : 2);
        } catch (Exception e) {
            mq.d(e);
        }
    }

    public static String getFilesDirPath(Context context) {
        try {
            String absolutePath;
            // Uses the path from hc_2.d(context) when that is non-null, else the one obtained for
            // /data/data/<package>/files/. A null result or an exception falls back to /sdcard/.
            if (hc_2.d(context) != null) {
                absolutePath = hc_2.d(context).getPath();
            } else {
                File dir = hc_2.d(context, "/data/data/" + context.getPackageName() + "/files/", 0);
                if (dir != null) {
                    absolutePath = dir.getPath();
                } else {
                    absolutePath = null;
                }
            }
            if (absolutePath != null) {
                return absolutePath;
            }
        } catch (Exception e) {
            mq.d(e);
        }
        return "/sdcard/";
    }

    public static void loadPluginRenteNix(Context context, MediationAdSlotValueSet mGMAdSlotGdt, Function mFunction, final AdnAdapterBaseFunction function, PluginLoader loader) {
        String strT1 = "";
        // Reads load_type and load_can_log from the slot's extra object. Only the v2 load type,
        // with a non-null function and context, hands the parameter array to that function; every
        // other case calls loader.useOriginLoader().
        if (mGMAdSlotGdt != null && mGMAdSlotGdt.getExtraObject() != null) {
            strT1 = (String) mGMAdSlotGdt.getExtraObject().get("load_type");
        }

        boolean load_v2 = TextUtils.equals(strT1, "load_plugin_gdt_adapter_v2") && mFunction != null;
        Object canLog = Boolean.FALSE;
        if (mGMAdSlotGdt != null && mGMAdSlotGdt.getExtraObject() != null) {
            canLog = mGMAdSlotGdt.getExtraObject().get("load_can_log");
        }

        // Static flag set to true only when load_can_log is a Boolean true; any other value,
        // including a missing one, clears it.
        ActivityNavigatorHelper.loadCanLog = canLog instanceof Boolean && (Boolean) canLog;

        boolean invokeResult = false;
        if (load_v2) {
            if (context != null && mFunction != null) {
                SparseArray<Object> param = new SparseArray<>();
                param.put(-99999987, 20000);
                param.put(-99999985, null);
                // An AdnAdapterBridgeWrapper is unwrapped to its bridge before being passed.
                param.put(10010, function instanceof AdnAdapterBridgeWrapper
                        ? ((AdnAdapterBridgeWrapper) function).getBridge() : function);
                param.put(10011, "gdt");
                param.put(10000, context);
                // An exception from apply propagates and skips the fallback loader.
                mFunction.apply(param);
                invokeResult = true;
            } else {
                invokeResult = false;
            }
        }

        if (!load_v2 || !invokeResult) {
            loader.useOriginLoader();
        }
    }

    public static CrashReportRequest parseCrashReport(String filePath) {
        try {
            // Reads a file written by saveCrashReport back into a request, with encrypt defaulting
            // to false. Any failure, including a null path or invalid JSON, returns null.
            String fileContent = readFileToString(filePath);
            JSONObject json = new JSONObject(fileContent);

            CrashReportRequest request = new CrashReportRequest();
            request.url = json.optString("url");
            request.body = json.optJSONObject("body");
            String fileName = json.optString("dump_file");
            request.encrypt = json.optBoolean("encrypt", false);
            return request;
        } catch (Throwable t) {
        }
        return null;
    }

}
