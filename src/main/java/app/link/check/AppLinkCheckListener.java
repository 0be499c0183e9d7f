/*
 * One-shot listener whose first hc() callback removes it from the d.d() registry and posts a
 * CheckListenerTask built from it onto TaskHolder's queue. The context, start time and callback
 * holder are fixed at construction and travel with the listener into that task.
 */
package app.link.check;

import com.ss.android.socialbase.downloader.d.d;

import app.ads.model.AdContext;

import app.download.task.TaskHolder;

public final class AppLinkCheckListener implements d.d_2 {
    public final CallbackHolder callbackHolder;
    public final AdContext context;
    public final long startTime;

    public AppLinkCheckListener(AdContext context, long startTime, CallbackHolder callbackHolder) {
        this.context = context;
        this.startTime = startTime;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void hc() {
        // One-shot: unregister before handing off the check.
        d.d().hc(this);
        TaskHolder.instance.post(new CheckListenerTask(this), false);
    }
}
