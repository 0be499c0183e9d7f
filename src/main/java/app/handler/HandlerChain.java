/*
 * Runs a list of DrawAdLoader handlers in order for one download, then falls back to the caller's
 * callback when none remain.
 */
package app.handler;

import com.ss.android.socialbase.downloader.h.b;

import java.util.ArrayList;

import chain.ChainCallback;
import chain.DrawAdLoader;

public final class HandlerChain implements DrawAdLoader {
    public ArrayList<DrawAdLoader> handlers;
    public static volatile HandlerChain instance;

    @Override
    public final void handle(b info, ChainCallback callback) {
        // A null info or an empty handler list skips every handler.
        if (info != null && this.handlers.size() != 0) {
            this.dispatchFrom(info, 0, callback);
        } else {
            callback.proceed();
        }

    }

    public final void dispatchFrom(b info, int index, ChainCallback callback) {
        // Past the end, for example index 2 with two handlers, the chain ends by proceeding.
        if (index == this.handlers.size() || index < 0) {
            callback.proceed();
            return;
        }

        DrawAdLoader next = (DrawAdLoader) this.handlers.get(index);
        next.handle(info, new sdkcore.NextStepCallback(index, this, callback, info));
    }
}
