/*
 * Keeps track of APK downloads in one of two roles, chosen by the constructor. With no arguments
 * it maps HTTPS URLs ending in .apk to their file names and to derived cache keys, so another URL
 * for the same APK file can reuse the key made for the first. With two arguments the fields hold
 * other objects. A download task and a pending download are used to start that download once, with
 * the size read from the response headers. A task context and another listener are used to show a
 * notice and log a result before a permission denial is passed on.
 */
package app.ads.download;

import android.net.Uri;
import android.text.TextUtils;

import app.download.listener.DownloadListener;
import app.download.model.DownloadModel;
import app.download.request.DownloadRequest;
import app.download.task.DownloadTask;
import app.eventtracker.EventLog;
import app.monitor.CoroutineLauncher;
import app.util.StringHelper;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.tt.mk;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApkDownloadListener implements mk, DownloadListener {
    public final Object apkNames;
    public final Object resultsByUrl;

    /**
     * Both maps start empty. buildCacheKey and extractApkName fill them, and lookupResult reads
     * them.
     */
    public ApkDownloadListener() {
        this.apkNames = new ConcurrentHashMap();
        this.resultsByUrl = new ConcurrentHashMap();
    }

    /**
     * The two objects are used by type, not by field name. d reads them as a DownloadTask and a
     * PendingDownload, and the permission callbacks read them as a TaskContext and a
     * DownloadListener.
     */
    public ApkDownloadListener(Object obj, Object obj2) {
        this.resultsByUrl = obj;
        this.apkNames = obj2;
    }

    @Override
    public final void d(Map map) {
        DownloadTask downloadTask = (DownloadTask) this.resultsByUrl;
        // Claiming the task's started flag makes d start the download at most once; any later call
        // returns at once.
        if (!((AtomicBoolean) downloadTask.started).compareAndSet(false, true)) {
            return;
        }
        // Size of the APK taken from the Content-Length header, 0 when absent or unreadable
        long u = 0L;
        if (map != null && map.size() != 0) {
            try {
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    // Header names match in any case, and the loop stops at the first match. For
                    // example, Content-Length: 1048576 gives a size of 1048576.
                    if ("content-length".equalsIgnoreCase(key)) {
                        u = Long.parseLong(value);
                        break;
                    }
                }
            } catch (Exception e) {
                mq.d(e);
            }
        }
        if (u > 0) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt("apk_size", Long.valueOf(u));
                jSONObject.putOpt("available_space", CoroutineLauncher.getAvailableSpace());
            } catch (JSONException e) {
                mq.d(e);
            }
        }
        final PendingDownload pendingDownload = (PendingDownload) this.apkNames;
        // The size is passed on even when it is 0, so the download starts whether or not the
        // header was found.
        pendingDownload.downloader.startDownload(pendingDownload.context, u, pendingDownload.request, pendingDownload.listener, pendingDownload.options);
    }

    public final String buildCacheKey(DownloadModel downloadModel) {
        DownloadRequest downloadRequest = (DownloadRequest) downloadModel;
        String extractApkName = extractApkName(downloadRequest.url);
        if (extractApkName != null && !TextUtils.isEmpty(extractApkName)) {
            String u = an.u(StringHelper.newBuilder(extractApkName).append(downloadRequest.keySuffix).toString());
            ((ConcurrentHashMap) this.resultsByUrl).put(downloadRequest.url, u);
            return u;
        }
        return null;
    }

    /**
     * Only an https scheme with a last path segment ending in .apk is accepted, and that segment
     * is recorded under the full URL. An https URL with no path makes the segment null, so
     * endsWith throws; the exception is caught and the method returns null.
     */
    public final String extractApkName(String str) {
        try {
            Uri parse = Uri.parse(str);
            String scheme = parse.getScheme();
            String lastPathSegment = parse.getLastPathSegment();
            if (TextUtils.equals("https", scheme) && lastPathSegment.endsWith(".apk")) {
                ((ConcurrentHashMap) this.apkNames).put(str, lastPathSegment);
                return lastPathSegment;
            }
            return null;
        } catch (Exception e) {
            mq.d(e);
            return null;
        }
    }

    /**
     * Returns null for an empty URL, or when no key has been built yet.
     */
    public final String lookupResult(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.resultsByUrl;
        if (concurrentHashMap.isEmpty()) {
            return null;
        }
        // A URL already given a key resolves directly; an unknown one may reuse another URL's result.
        if (concurrentHashMap.containsKey(str)) {
            return (String) concurrentHashMap.get(str);
        }
        String extractApkName = extractApkName(str);
        ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) this.apkNames;
        if (concurrentHashMap2.containsValue(extractApkName)) {
            // Reuse the result of the first URL that points at the same APK file
            Iterator it = concurrentHashMap2.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (TextUtils.equals((CharSequence) entry.getValue(), extractApkName)) {
                    String str3 = (String) concurrentHashMap.get(entry.getKey());
                    // The found result is copied under the new URL, so the next lookup for it
                    // takes the direct branch.
                    concurrentHashMap.put(str, str3);
                    if (!concurrentHashMap2.containsKey(str)) {
                        concurrentHashMap2.put(str, extractApkName);
                    }
                    return str3;
                }
            }
        }
        // Reached when no recorded URL shares the APK name. The direct lookup already missed, so
        // this gives null.
        return (String) concurrentHashMap.get(str);
    }

    @Override
    public final void onPermissionDenied(String str) {
        // Shows a notice carrying the task's download title and logs result 1 for the task's
        // model. The denial is then handed to the wrapped listener.
        AppHolder.getNotifier().showMessage(1, AppHolder.getContext(), ((TaskContext) this.resultsByUrl).downloadInfo.title, "您已禁止使用存储权限，请授权后再下载", null, 1);
        EventLog.logResult(((TaskContext) this.resultsByUrl).model, 1, null);
        ((DownloadListener) this.apkNames).onPermissionDenied(str);
    }

    @Override
    public final void onPermissionGranted() {
        ((DownloadListener) this.apkNames).onPermissionGranted();
    }
}
