/*
 * Starts or queues the download for one model. When run, it picks a lookup URL, raw or filtered
 * depending on a settings flag, and reuses any handler the dispatcher already has under that URL.
 * Without a handler, the request is enqueued while other tasks are running, or bound to a new
 * handler when none are. Any filtered URL it uses is recorded on the model if the model has none
 * yet.
 */
package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import app.ads.download.DownloadHandler;
import app.ads.download.DownloadHandlerImpl;
import app.ads.download.GlobalInfo;
import app.ads.download.UrlFilter;
import app.ads.download.UrlFilterHolder;

import downloadmodel.DownloadModel;
import downloadmodel.StatusListener;

import modelimpl.AdDownloadModel;

import org.json.JSONObject;

/**
 * 下载开始任务
 */
public final class DownloadStartTask implements Runnable {
    public final DownloadManager manager;
    public final StatusListener callerType;
    public final DownloadModel downloadInfo;
    public final Context context;
    public final int taskId;

    public DownloadStartTask(DownloadManager manager, Context context, int taskId, StatusListener callerType, DownloadModel downloadInfo) {
        this.manager = manager;
        this.context = context;
        this.taskId = taskId;
        this.callerType = callerType;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public final void run() {
        DownloadDispatcher dispatcher = manager.dispatcher;
        // A null model or an empty download URL ends the task without any dispatcher call.
        if (downloadInfo != null) {
            // The model must be an AdDownloadModel; any other DownloadModel makes this cast throw
            // ClassCastException.
            AdDownloadModel adModel = (AdDownloadModel) downloadInfo;
            if (!TextUtils.isEmpty(adModel.downloadUrl)) {
                JSONObject settings = GlobalInfo.getSettings();
                // Only the value 1 enables filtering; a missing key defaults to 0, which leaves
                // filtering off.
                boolean filterEnabled = settings.optInt("filter_download_url_key", 0) == 1;
                UrlFilter urlFilter = UrlFilterHolder.filter;
                // The filtered URL is computed even when filtering is off, but in that case it is
                // never used.
                String filteredUrl = urlFilter.filterUrl(adModel.downloadUrl);
                ConcurrentHashMap handlers = dispatcher.handlers;
                DownloadHandler handler;
                //开启链接过滤时按过滤后的链接查找已有处理器
                if (filterEnabled && !TextUtils.isEmpty(filteredUrl)) {
                    handler = (DownloadHandler) handlers.get(filteredUrl);
                    if (downloadInfo instanceof AdDownloadModel) {
                        AdDownloadModel model = (AdDownloadModel) downloadInfo;
                        // Only the first filtered URL is kept; a model that already has one keeps
                        // it.
                        if (TextUtils.isEmpty(model.filteredUrl)) {
                            model.filteredUrl = filteredUrl;
                        }
                    }
                } else {
                    handler = (DownloadHandler) handlers.get(adModel.downloadUrl);
                }
                // An existing handler is rebound to this task's context, id, listener and model
                // before start is called.
                if (handler != null) {
                    //复用已有处理器
                    DownloadHandlerImpl handlerImpl = (DownloadHandlerImpl) handler;
                    handlerImpl.setContext(context);
                    handlerImpl.bind(taskId, callerType);
                    handlerImpl.setDownloadModel(downloadInfo);
                    handlerImpl.start();
                } else if (!dispatcher.runningTasks.isEmpty()) {
                    if (filterEnabled) {
                        if (!TextUtils.isEmpty(filteredUrl)) {
                            dispatcher.enqueueWithUrl(context, taskId, callerType, downloadInfo, filteredUrl);
                        } else {
                            // Fallback for when filtering is on but filterUrl gave an empty
                            // result. For example, if filterUrl returns "" and filterModelUrl
                            // returns a URL, the request is enqueued under that URL; if both are
                            // empty, it is enqueued with no URL.
                            String modelUrl = urlFilter.filterModelUrl(downloadInfo);
                            if (TextUtils.isEmpty(modelUrl)) {
                                dispatcher.enqueue(context, taskId, callerType, downloadInfo);
                            } else {
                                dispatcher.enqueueWithUrl(context, taskId, callerType, downloadInfo, modelUrl);
                                if (downloadInfo instanceof AdDownloadModel) {
                                    AdDownloadModel model = (AdDownloadModel) downloadInfo;
                                    if (TextUtils.isEmpty(model.filteredUrl)) {
                                        model.filteredUrl = modelUrl;
                                    }
                                }
                            }
                        }
                    } else {
                        dispatcher.enqueue(context, taskId, callerType, downloadInfo);
                    }
                } else {
                    if (filterEnabled) {
                        if (!TextUtils.isEmpty(filteredUrl)) {
                            dispatcher.bindNewWithUrl(context, taskId, callerType, downloadInfo, filteredUrl);
                            // These returns keep control from reaching bindNew below, which would
                            // bind the same request a second time.
                            return;
                        }
                        String modelUrl = urlFilter.filterModelUrl(downloadInfo);
                        if (!TextUtils.isEmpty(modelUrl)) {
                            dispatcher.bindNewWithUrl(context, taskId, callerType, downloadInfo, modelUrl);
                            if (downloadInfo instanceof AdDownloadModel) {
                                AdDownloadModel model = (AdDownloadModel) downloadInfo;
                                if (TextUtils.isEmpty(model.filteredUrl)) {
                                    model.filteredUrl = modelUrl;
                                }
                            }
                            return;
                        }
                    }
                    // Reached when filtering is off, or when both filtered URLs are empty.
                    dispatcher.bindNew(context, taskId, callerType, downloadInfo);
                }
            }
        }
    }
}
