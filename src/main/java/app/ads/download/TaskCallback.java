/*
 * Callback whose constructors fill the same four Object fields with different types. execute and
 * onResult cast the fields back, so each works only on an instance built by its matching
 * constructor. execute advances a HandlerChain, while onResult sets a DownloadRequest to status 3
 * and reports through TaskStatusRegistry according to the event code in index.
 */
package app.ads.download;

import com.ss.android.socialbase.downloader.h.b;

import app.ads.model.AdTask;
import app.ads.request.DownloadRequest;
import app.download.task.TaskManager;
import app.event.EventLog;
import app.handler.ChainCallback;
import app.handler.HandlerChain;
import app.link.check.ResultCallback;

import kotlin.coroutines.CoroutineContext;

/** Callback shared by several callers; which fields it holds depends on the constructor used. */
public final class TaskCallback implements ResultCallback, ChainCallback {
    public final Object registry;
    public final Object task;
    public final int index;
    public final Object info;

    /**
     * This is the form onResult uses. Index 4, 5 or 7 selects a reporting branch; any other code
     * only sets the status.
     */
    public TaskCallback(TaskStatusRegistry registry, AdDownloadManager manager, int event, AdTask info) {
        this.registry = registry;
        this.task = manager;
        this.index = event;
        this.info = info;
    }

    /**
     * This is the form execute uses: registry holds the chain, task the request and info the
     * callback.
     */
    public TaskCallback(int depth, HandlerChain chain, ChainCallback cb, b request) {
        this.registry = chain;
        this.index = depth;
        this.info = cb;
        this.task = request;
    }

    public TaskCallback(int action, CoroutineContext context,
            kotlinx.coroutines.channels.oOooOu119oOooOu1051u119_2 terminal,
            kotlinx.coroutines.flow.O0Oo0u169O0Oo0uc92u169_2 flow) {
        this.task = flow;
        this.index = action;
        this.info = terminal;
        this.registry = context;
    }

    @Override
    public final void execute() {
        // Resumes the chain at the following step; for example, index 2 dispatches from 3.
        int next = index + 1;
        ((HandlerChain) registry).dispatchFrom((b) task, next, (ChainCallback) info);
    }

    @Override
    public final void onResult(boolean ok) {
        TaskStatusRegistry registry = (TaskStatusRegistry) this.registry;
        AdDownloadManager manager = (AdDownloadManager) task;
        AdTask adTask = (AdTask) info;
        registry.getClass();
        if (adTask instanceof DownloadRequest)
            ((DownloadRequest) adTask).status = 3;
        long j = ((DownloadRequest) adTask).startTime;
        int i = index;
        // For event 4, failure also calls onAdTaskResult(false) on the manager; both outcomes
        // report with type 2.
        if (i == 4) {
            if (!ok) {
                TaskStatusRegistry.notifyStatus(j, false, 2);
                manager.onAdTaskResult(false);
                return;
            }
            TaskStatusRegistry.notifyStatus(j, true, 2);
            return;
        }
        if (i != 5) {
            if (i != 7)
                return;
            // For event 7, the runnable stored under the start time is removed in either case, but
            // it is posted on the main handler only on failure.
            Runnable runnable = (Runnable) registry.pendingRunnables.remove(Long.valueOf(j));
            if (ok) {
                EventLog.reportStatus(j, 1);
                TaskStatusRegistry.notifyStatus(j, true, 1);
                return;
            }
            if (runnable != null)
                TaskManager.getInstance().mainHandler.post(runnable);
            TaskStatusRegistry.notifyStatus(j, false, 1);
            return;
        }
        // Reached only for event 5; failure also calls onPendingResult(false).
        if (!ok) {
            TaskStatusRegistry.notifyStatus(j, false, 1);
            manager.onPendingResult(false);
            return;
        }
        TaskStatusRegistry.notifyStatus(j, true, 1);
    }
}
