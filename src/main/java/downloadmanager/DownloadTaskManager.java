/*
 * Keeps one download handler per key for ad downloads, either taken from the front of a pool of
 * pending handlers or newly built. Both creation paths set the context, status listener and model,
 * then call init, then register the handler in taskMap. The URL-keyed variants use the model's
 * download URL as the key; the cache-key variants use the caller's key and also record the first
 * key seen for each URL in the shared UrlKeyManager. Lookups and updates switch between the raw
 * key and its translated URL key, based on the filter_download_url_key setting.
 */
package downloadmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.uo.d;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import admodel.AdDownloadModel;
import downloadapi.DownloadController;
import downloadapi.DownloadModel;
import downloadapi.DownloadStatusListener;
import downloadapi.EventConfig;
import downloadcallback.DownloadResumeCallback;
import downloadcallback.DownloadSpeedAdCallback;
import app.ads.download.AppHolder;
import downloadhandler.DownloadHandler;
import downloadhandler.DownloadHandlerImpl;
import app.ads.download.DownloaderHolder;
import downloadhandler.UrlKeyManager;
import app.monitor.ErrorReporter;
import downloadutil.ModelUtils;
import oo00Ou1efoo00Ou6bbu1ef.ComplianceRegistry;
import modelcache.ModelCache;

import org.json.JSONObject;

public final class DownloadTaskManager
{
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager
     * to other threads.
     */
    public static volatile DownloadTaskManager instance;
    public final CopyOnWriteArrayList pendingTasks = new CopyOnWriteArrayList();
    public final ConcurrentHashMap taskMap = new ConcurrentHashMap();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long lastUpdateTime;

    /**
     * The first check skips the lock once the instance exists. The second check, under the class
     * lock, stops two racing threads from each building a manager.
     */
    public static DownloadTaskManager getInstance() {
        if (instance == null) synchronized (DownloadTaskManager.class) { if(instance == null) instance = new DownloadTaskManager(); }
        return instance;
    }

    // Reuses a pooled handler when one is available, otherwise creates a new one.
    public final synchronized void obtainTask(Context context, int downloadSource, DownloadStatusListener loadDialogStatus, DownloadModel downloadNativeModel) {
        // The size check and remove(0) both run under this method's lock. Callers of the
        // synchronized pool methods therefore never both pass the check and then take the same
        // last pooled handler.
        if (pendingTasks.size() <= 0) {
            addTask(context, downloadSource, loadDialogStatus, downloadNativeModel);
            return;
        }
        // Pooled entries must be DownloadHandlerImpl, or this cast throws ClassCastException.
        DownloadHandlerImpl downloadTask = (DownloadHandlerImpl) pendingTasks.remove(0);
        downloadTask.setContext(context);
        downloadTask.addStatusListener(downloadSource, loadDialogStatus);
        downloadTask.setDownloadModel(downloadNativeModel);
        downloadTask.init();
        // Keyed by download URL, so a second task for the same URL replaces the earlier handler in
        // the map.
        taskMap.put(((AdDownloadModel) downloadNativeModel).downloadUrl, downloadTask);
    }

    /**
     * Unlike the pooled path, this never touches pendingTasks. init runs only after the context,
     * listener and model are set, in the same order as the pooled path.
     */
    public final void addTask(Context context, int downloadSource, DownloadStatusListener loadDialogStatus, DownloadModel downloadNativeModel) {
        DownloadHandlerImpl downloadTask = new DownloadHandlerImpl();
        downloadTask.setContext(context);
        downloadTask.addStatusListener(downloadSource, loadDialogStatus);
        downloadTask.setDownloadModel(downloadNativeModel);
        downloadTask.init();
        taskMap.put(((AdDownloadModel) downloadNativeModel).downloadUrl, downloadTask);
    }

    public final synchronized void reuseOrCreateTask(Context context, int downloadSource, DownloadStatusListener loadDialogStatus, DownloadModel downloadNativeModel, String cacheKey) {
        if (pendingTasks.size() <= 0) {
            createTask(context, downloadSource, loadDialogStatus, downloadNativeModel, cacheKey);
            return;
        }
        DownloadHandlerImpl downloadTask = (DownloadHandlerImpl) pendingTasks.remove(0);
        downloadTask.setContext(context);
        downloadTask.addStatusListener(downloadSource, loadDialogStatus);
        downloadTask.setDownloadModel(downloadNativeModel);
        // A null or empty cacheKey leaves the handler's own cacheKey unchanged, but the map below
        // is still keyed by the argument.
        if (!TextUtils.isEmpty(cacheKey)) downloadTask.cacheKey = cacheKey;
        downloadTask.init();
        // cacheKey must be non-null here, because ConcurrentHashMap throws NullPointerException on
        // null keys.
        taskMap.put(cacheKey, downloadTask);
        UrlKeyManager urlKeyManager = DownloaderHolder.instance;
        String downloadUrl = ((AdDownloadModel) downloadNativeModel).downloadUrl;
        // Remember the first cache key registered for this download URL
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(cacheKey)) {
            ConcurrentHashMap urlKeyMap = (ConcurrentHashMap) urlKeyManager.urlKeyMap;
            // Later keys never overwrite the first one. For example, registering URL u with key k1
            // and then with k2 leaves u mapped to k1.
            if (!urlKeyMap.containsKey(downloadUrl)) {
                urlKeyMap.put(downloadUrl, cacheKey);
            }
        }
    }

    /**
     * This is the non-pooled counterpart of reuseOrCreateTask, with the same key rules. It takes
     * no lock of its own.
     */
    public final void createTask(Context context, int downloadSource, DownloadStatusListener loadDialogStatus, DownloadModel downloadNativeModel, String cacheKey) {
        DownloadHandlerImpl downloadTask = new DownloadHandlerImpl();
        downloadTask.setContext(context);
        downloadTask.addStatusListener(downloadSource, loadDialogStatus);
        downloadTask.setDownloadModel(downloadNativeModel);
        if (!TextUtils.isEmpty(cacheKey)) downloadTask.cacheKey = cacheKey;
        downloadTask.init();
        taskMap.put(cacheKey, downloadTask);
        UrlKeyManager urlKeyManager = DownloaderHolder.instance;
        String downloadUrl = ((AdDownloadModel) downloadNativeModel).downloadUrl;
        // Remember the first cache key registered for this download URL
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(cacheKey)) {
            ConcurrentHashMap urlKeyMap = (ConcurrentHashMap) urlKeyManager.urlKeyMap;
            if (!urlKeyMap.containsKey(downloadUrl)) {
                urlKeyMap.put(downloadUrl, cacheKey);
            }
        }
    }

    /**
     * Returns null when the map is empty, the key is null or empty, nothing is stored under the
     * chosen key, or the stored entry is not a DownloadHandlerImpl.
     */
    public final DownloadHandlerImpl findTask(String key) {
        ConcurrentHashMap map = taskMap;
        if (map != null && map.size() != 0 && !TextUtils.isEmpty(key)) {
            DownloadHandler task = null;
            JSONObject config = AppHolder.getSettings();
            // When this setting is 1, the caller's key is first translated through UrlKeyManager,
            // and only the translated key is looked up.
            boolean useDownloadUrlKey = config.optInt("filter_download_url_key", 0) == 1;
            if (useDownloadUrlKey) {
                String urlKey = DownloaderHolder.instance.getUrlKey(key);
                task = (DownloadHandler) map.get(urlKey);
            } else {
                task = (DownloadHandler) map.get(key);
            }
            if (task instanceof DownloadHandlerImpl) {
                return (DownloadHandlerImpl) task;
            }
        }
        return null;
    }

    public final void updateTask(String url, long modelId, int downloadSource, EventConfig sourceParams, DownloadController downloadDialogController, DownloadResumeCallback downloadResumeCallback, DownloadSpeedAdCallback downloadSpeedAdCallback) {
        JSONObject extra;
        if (TextUtils.isEmpty(url)) return;
        JSONObject config = AppHolder.getSettings();
        boolean useDownloadUrlKey = false;
        if (config.optInt("filter_download_url_key", 0) == 1) {
            useDownloadUrlKey = true;
        }
        // The key is always translated, but it is used only when the setting is on and the result
        // is non-empty. In every other case the raw url is the lookup key.
        String cacheKey = DownloaderHolder.instance.getUrlKey(url);
        DownloadHandler foundTask = null;
        if (useDownloadUrlKey && !TextUtils.isEmpty(cacheKey)) {
            foundTask = (DownloadHandler) taskMap.get(cacheKey);
        } else {
            foundTask = (DownloadHandler) taskMap.get(url);
        }
        if (foundTask != null) {
            DownloadHandlerImpl downloadTask = (DownloadHandlerImpl) foundTask;
            // A zero modelId keeps the handler's current model and id and only reports the event.
            // A non-zero id whose model is absent from the registry is skipped silently.
            if (modelId != 0) {
                DownloadModel nativeModel = ComplianceRegistry.instance.getNativeModel(modelId);
                if (nativeModel != null) {
                    downloadTask.downloadModel = nativeModel;
                    downloadTask.modelId = modelId;
                    downloadTask.eventHelper.setModelId(modelId);
                }
            } else {
                ErrorReporter.reportMessage(false, "setModelId");
            }
            downloadTask.eventConfig = sourceParams;
            // defaultMode becomes true only when the new event config's mode is 0.
            downloadTask.defaultMode = downloadTask.getEventConfig().getMode() == 0;
            ModelCache modelCache = ComplianceRegistry.instance;
            // The entry is keyed by the handler's modelId. If the id update above was skipped,
            // this is the previous id.
            modelCache.eventConfigMap.put(downloadTask.modelId, downloadTask.getEventConfig());
            downloadTask.controller = downloadDialogController;
            DownloadModel model = downloadTask.downloadModel;
            if (d.d(ModelUtils.toSettingsKey(model)).hc("force_auto_open") == 1) {
                downloadTask.getController().forceAutoOpen();
            }
            if (d.b().d("fix_show_dialog")) {
                extra = ((AdDownloadModel) downloadTask.downloadModel).params;
                // The subprocess check runs only when fix_show_dialog is enabled and the model has
                // non-null params. Any value above 0 disables the dialog.
                if (extra != null && extra.optInt("subprocess") > 0) {
                    downloadTask.getController().disableShowDialog();
                }
            }
            DownloadController adController = downloadTask.getController();
            // A null controller is not stored, because ConcurrentHashMap rejects null values.
            if (adController != null) {
                modelCache.controllerMap.put(downloadTask.modelId, adController);
            }
            // Callbacks are held through SoftReference, so the garbage collector may clear them
            // under memory pressure. Null callbacks are stored as null rather than wrapped.
            downloadTask.resumeCallbackRef = downloadResumeCallback == null ? null : new SoftReference(downloadResumeCallback);
            downloadTask.speedAdCallbackRef = downloadSpeedAdCallback == null ? null : new SoftReference(downloadSpeedAdCallback);
            // applyUpdate runs last, after the model, config, controller and callbacks are all in
            // place.
            downloadTask.applyUpdate(downloadSource);
        }
    }
}
