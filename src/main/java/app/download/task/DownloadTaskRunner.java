/*
 * Runs one of four background jobs picked by taskType, reading target, extra and segmentId
 * differently for each job. Type 0 detaches listeners from a per-URL download handler kept by a
 * dispatcher. It tears that handler down once no listeners remain, and now and then evicts
 * long-released handlers from the shared download cache. Type 1 reads package info from a
 * downloaded file and passes it to the runtime event handler and a downloader listener. Type 2
 * forwards a list to a navigation manager, and every other type fetches an image, decodes it
 * downsampled and stores it keyed by segmentId.
 */
package app.download.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.tt.tt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import apk.ApkUtils;
import cache.DownloadCache;
import cache.DownloadCacheHolder;
import download.AdDownloadHandler;
import app.ads.download.AdEventHandler;
import download.DownloadConfig;
import download.DownloadEventTracker;
import download.DownloadHandler;
import download.UrlKeyMapper;
import download.UrlKeyMapperHolder;
import events.EventReporter;
import listener.PendingEvent;
import navigation.NavigationManager;
import app.install.AppRuntime;

/**
 * All four fields are fixed at construction, and run() casts target and extra to the types its
 * taskType expects, so pairing the wrong objects with a taskType leads to a ClassCastException.
 */
public final class DownloadTaskRunner implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 or 2, with any other value running the image job.
     */
    public final int taskType;
    public final Object extra;
    public final Object target;
    /**
     * Its meaning depends on taskType: the listener key to remove (0 removes all), a flag where 1
     * forces the package name parsed from the file, the first argument to handleNavigation, or the
     * key for the decoded image.
     */
    public final int segmentId;

    /**
     * Builds a type 1 job, with the context kept as extra and the download info as target.
     */
    public DownloadTaskRunner(Context context, b downloadInfo, int segmentId) {
        this.taskType = 1;
        this.extra = context;
        this.target = downloadInfo;
        this.segmentId = segmentId;
    }

    /**
     * Note the parameter order (target, segmentId, extra, taskType) differs from the field order.
     */
    public DownloadTaskRunner(Object target, int segmentId, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.extra = extra;
        this.segmentId = segmentId;
    }

    @Override
    public final void run() {
        ByteArrayOutputStream outputStream;
        ByteArrayInputStream boundsStream;
        ByteArrayInputStream bitmapStream;
        InputStream inputStream;
        int segment = this.segmentId;
        Object targetObject = this.target;
        Object extraObject = this.extra;
        s downloadListener;
        PackageInfo queryPackageInfo;
        String packageName;
        File file;
        switch (this.taskType) {
            case 0:
                // Drops the listener (or all of them for 0) for a URL, releases the handler once none remain,
                // and purges handlers that have been released for more than five minutes.
                DownloadDispatcher dispatcher = ((DownloadController) targetObject).dispatcher;
                String url = (String) extraObject;
                if (!TextUtils.isEmpty(url)) {
                    // When the filter_download_url_key setting is 1 and the mapper yields a
                    // non-empty key, the handler is looked up and later removed by that key
                    // instead of the raw URL.
                    boolean filterByKey = DownloadConfig.getSettings().optInt("filter_download_url_key", 0) == 1;
                    UrlKeyMapper keyMapper = UrlKeyMapperHolder.instance;
                    String urlKey = keyMapper.getKey(url);
                    ConcurrentHashMap handlersByUrl = dispatcher.handlersByUrl;
                    DownloadHandler downloadHandler;
                    if (filterByKey && !TextUtils.isEmpty(urlKey)) {
                        downloadHandler = (DownloadHandler) handlersByUrl.get(urlKey);
                    } else {
                        downloadHandler = (DownloadHandler) handlersByUrl.get(url);
                    }
                    if (downloadHandler != null) {
                        AdDownloadHandler adHandler = (AdDownloadHandler) downloadHandler;
                        ConcurrentHashMap listeners = adHandler.listeners;
                        // A segment of 0 drops every listener, so the handler is always released
                        // below.
                        if (segment == 0) {
                            listeners.clear();
                        } else {
                            listeners.remove(Integer.valueOf(segment));
                        }
                        CopyOnWriteArrayList releasedHandlers = dispatcher.releasedHandlers;
                        DownloadEventTracker tracker = adHandler.eventTracker;
                        // With the last listener gone, the handler is marked inactive and its
                        // release time is stamped; the periodic cleanup below relies on both
                        // values.
                        if (listeners.isEmpty()) {
                            adHandler.active = false;
                            adHandler.releaseTime = System.currentTimeMillis();
                            if (adHandler.downloadInfo != null) {
                                h.hc(DownloadConfig.getContext()).mk(adHandler.downloadInfo.h());
                            }
                            AsyncTask task = adHandler.task;
                            // Only a task that has not finished is cancelled, with interruption
                            // allowed.
                            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                                adHandler.task.cancel(true);
                            }
                            b info = adHandler.downloadInfo;
                            tracker.running = false;
                            PendingEvent pendingEvent = tracker.pendingEvent;
                            // The pending event is reported with code 2 and then cleared, so a
                            // later call cannot report it a second time.
                            if (pendingEvent != null) {
                                EventReporter.report(((DownloadEventTracker) pendingEvent.owner).eventSource, 2, info);
                                tracker.pendingEvent = null;
                            }
                            b currentInfo = adHandler.downloadInfo;
                            if (currentInfo != null) {
                                currentInfo.tc();
                            }
                            // Removing every queued callback and message stops delayed work from
                            // touching the model and info that are nulled next.
                            adHandler.handler.removeCallbacksAndMessages(null);
                            adHandler.model = null;
                            adHandler.downloadInfo = null;
                            releasedHandlers.add(downloadHandler);
                            if (filterByKey && !TextUtils.isEmpty(urlKey)) {
                                handlersByUrl.remove(urlKey);
                                // The ConcurrentHashMap iterator supports remove, so every URL
                                // mapped to the released key is dropped from keyByUrl, along with
                                // its dataByUrl entry.
                                Iterator iterator = ((ConcurrentHashMap) keyMapper.keyByUrl).entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    if (TextUtils.equals((CharSequence) entry.getValue(), urlKey)) {
                                        iterator.remove();
                                        ((ConcurrentHashMap) keyMapper.dataByUrl).remove(entry.getKey());
                                    }
                                }
                            } else {
                                handlersByUrl.remove(url);
                            }
                        } else if (listeners.size() == 1 && listeners.containsKey(Integer.MIN_VALUE)) {
                            b info = adHandler.downloadInfo;
                            PendingEvent pendingEvent = tracker.pendingEvent;
                            if (pendingEvent != null) {
                                EventReporter.report(((DownloadEventTracker) pendingEvent.owner).eventSource, 2, info);
                                tracker.pendingEvent = null;
                            }
                        }
                        long now = System.currentTimeMillis();
                        // The cleanup runs at most once every 300000 ms across calls: with
                        // lastCleanupTime at 1000000 and now at 1200000, the gap of 200000 skips
                        // it.
                        if (now - dispatcher.lastCleanupTime >= 300000L) {
                            dispatcher.lastCleanupTime = now;
                            if (!releasedHandlers.isEmpty()) {
                                long cleanupTime = System.currentTimeMillis();
                                ArrayList expired = new ArrayList<>();
                                // Expired handlers are gathered and removed afterwards in one
                                // removeAll, because a CopyOnWriteArrayList iterator works on a
                                // snapshot and does not support remove.
                                for (DownloadHandler released : (CopyOnWriteArrayList<DownloadHandler>) releasedHandlers) {
                                    AdDownloadHandler releasedHandler = (AdDownloadHandler) released;
                                    // A handler is expired only if it is still inactive and was
                                    // released more than 300000 ms before this sweep.
                                    if (!releasedHandler.active && cleanupTime - releasedHandler.releaseTime > 300000L) {
                                        DownloadCache cache = DownloadCacheHolder.instance;
                                        long downloadId = releasedHandler.downloadId;
                                        // Its model, config and controller entries are dropped
                                        // from the cache under the same downloadId.
                                        cache.models.remove(Long.valueOf(downloadId));
                                        cache.configs.remove(Long.valueOf(downloadId));
                                        cache.controllers.remove(Long.valueOf(downloadId));
                                        expired.add(released);
                                    }
                                }
                                if (!expired.isEmpty()) {
                                    releasedHandlers.removeAll(expired);
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                AdEventHandler downloadNotification = AppRuntime.getInstance().eventHandler;
                h downloader = h.hc((Context) extraObject);
                b downloadInfo = (b) targetObject;
                downloadListener = downloader.tt(downloadInfo.h());
                // The file is examined only when there is at least one receiver: the runtime event
                // handler or the listener returned by downloader.tt.
                if (downloadNotification != null || downloadListener != null) {
                    // A missing file, or package info that comes back null, ends the job without
                    // any callback.
                    file = new File(downloadInfo.mk(), downloadInfo.gb());
                    if (file.exists()) {
                        try {
                            queryPackageInfo = ApkUtils.getPackageInfo((b) targetObject, file);
                            if (queryPackageInfo != null) {
                                // Segment 1, or an empty us() value, picks the package name parsed
                                // from the file; otherwise us() wins, so segment 0 with us() set
                                // to "demo" uses "demo".
                                packageName = (segment == 1 || TextUtils.isEmpty(((b) targetObject).us())) ? queryPackageInfo.packageName : ((b) targetObject).us();
                                if (downloadNotification != null) {
                                    // The notification id is read before pa() is called, and the
                                    // event handler receives that id with the value 1.
                                    int notificationId = ((b) targetObject).h();
                                    ((b) targetObject).pa();
                                    downloadNotification.handleDownloadNotification(notificationId, 1);
                                }
                                if (downloadListener != null) {
                                    // The listener receives 1, the info, the chosen package name
                                    // and an empty string.
                                    downloadListener.d(1, (b) targetObject, packageName, "");
                                    return;
                                }
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            // Failures in parsing or in either callback are passed to mq.d and end
                            // the job.
                            mq.d(e);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 2:
                // The casts of target and extra sit inside the try, so a wrong type is caught and
                // passed to mq.d like any other exception.
                try {
                    ((NavigationManager) targetObject).handleNavigation(segment, (List) extraObject);
                    return;
                } catch (Exception e) {
                    mq.d(e);
                    return;
                }
            default:
                // Downloads an image and stores it, sampled down to roughly 44dp
                inputStream = null;
                outputStream = null;
                boundsStream = null;
                bitmapStream = null;
                try {
                    // The URL comes from extra; a null result returns at once after handing the
                    // still-null streams to an.d.
                    tt connection = com.ss.android.socialbase.downloader.downloader.b.d(true, 0, (String) extraObject, null);
                    if (connection == null) {
                        an.d(inputStream, outputStream, boundsStream, bitmapStream);
                        return;
                    }
                    inputStream = connection.d();
                    outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    // Reads 1024-byte chunks until read returns a negative count at the end of the
                    // stream, so the whole body ends up in memory.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                    // The bytes are wrapped twice because the bounds-only decode consumes its
                    // stream, and the full decode needs a fresh one.
                    boundsStream = new ByteArrayInputStream(outputStream.toByteArray());
                    try {
                        bitmapStream = new ByteArrayInputStream(outputStream.toByteArray());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(boundsStream, null, options);
                        // The target edge is 44 scaled by screen density and rounded: at density
                        // 2.0, 44 × 2 + 0.5 = 88.5, which truncates to 88 px.
                        int targetSize = (int) ((44.0f * com.ss.android.socialbase.downloader.downloader.b.tr().getResources().getDisplayMetrics().density) + 0.5f);
                        int sampleSize = 1;
                        // Sampling applies only when one side exceeds the target, and the smaller
                        // rounded ratio is used: a 400×200 image at 88 gives round(4.55)=5 and
                        // round(2.27)=2, so the sample size is 2.
                        if (options.outWidth > targetSize || options.outHeight > targetSize) {
                            sampleSize = Math.min(Math.round(((float) options.outWidth) / ((float) targetSize)), Math.round(((float) options.outHeight) / ((float) targetSize)));
                        }
                        options.inSampleSize = sampleSize;
                        // With bounds-only turned off the second decode returns pixels, and
                        // BitmapFactory gives null if it cannot decode; that result is stored
                        // under segment.
                        options.inJustDecodeBounds = false;
                        ((com.ss.android.socialbase.appdownloader.u.oOooou11aoOooou44eu11a) targetObject).oOooOęoOooOၑę.put(segment, BitmapFactory.decodeStream(bitmapStream, null, options));
                    } catch (Exception decodeError) {
                        // A decoding exception is passed to mq.d and the streams go to an.d before
                        // returning; the nested handler still does the hand-off if that logging
                        // throws.
                        bitmapStream = null;
                        try {
                            mq.d(decodeError);
                            an.d(inputStream, outputStream, boundsStream, bitmapStream);
                            return;
                        } catch (Throwable logError) {
                            an.d(inputStream, outputStream, boundsStream, bitmapStream);
                            throw logError;
                        }
                    } catch (Throwable decodeThrowable) {
                        // Non-Exception throwables from decoding are rethrown after the same
                        // hand-off to an.d.
                        bitmapStream = null;
                        an.d(inputStream, outputStream, boundsStream, bitmapStream);
                        throw decodeThrowable;
                    }
                    // Normal completion hands every opened stream to an.d.
                    an.d(inputStream, outputStream, boundsStream, bitmapStream);
                    return;
                } catch (Exception loadError) {
                    // Exceptions during the fetch or copy are passed to mq.d, and the job returns
                    // after the hand-off.
                    boundsStream = null;
                    bitmapStream = null;
                    mq.d(loadError);
                    an.d(inputStream, outputStream, boundsStream, bitmapStream);
                    return;
                } catch (Throwable loadThrowable) {
                    // Other throwables from the fetch or copy are rethrown only after the streams
                    // reach an.d.
                    boundsStream = null;
                    bitmapStream = null;
                    an.d(inputStream, outputStream, boundsStream, bitmapStream);
                    throw loadThrowable;
                }
        }
    }
}
