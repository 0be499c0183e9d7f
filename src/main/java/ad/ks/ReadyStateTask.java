/*
 * Wraps an InterstitialCallback's isReady() result in a Callable that returns it boxed as a
 * Boolean.
 */
package ad.ks;

import java.util.concurrent.Callable;

public final class ReadyStateTask implements Callable {

    public final InterstitialCallback holder;

    public ReadyStateTask(InterstitialCallback interstitialCallback) {
        this.holder = interstitialCallback;
    }

    @Override
    public final Object call() {
        return Boolean.valueOf(this.holder.isReady());
    }
}
