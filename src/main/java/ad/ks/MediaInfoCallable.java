/*
 * Wraps KsNativeAdWrapper.getLlsid as a Callable so applyFunction can submit it and wait with a
 * timeout.
 */
package ad.ks;

import java.util.concurrent.Callable;

public final class MediaInfoCallable implements Callable {
    public final KsNativeAdWrapper nativeAd;

    public MediaInfoCallable(KsNativeAdWrapper ksNativeAdWrapper) {
        this.nativeAd = ksNativeAdWrapper;
    }

    @Override
    public Object call() {
        return nativeAd.getLlsid();
    }
}
