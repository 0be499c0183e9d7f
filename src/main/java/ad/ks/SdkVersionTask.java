package ad.ks;

import com.kwad.sdk.api.KsAdSDK;

import java.util.concurrent.Callable;

public final class SdkVersionTask implements Callable {

    public final SdkVersionHolder holder;

    public SdkVersionTask(SdkVersionHolder sdkVersionHolder) {
        this.holder = sdkVersionHolder;
    }

    @Override
    public final Object call() {
        String str = "0.0";
        try {
            str = KsAdSDK.getSDKVersion();
        } catch (Throwable th) {
            // Falls back to the default version when the SDK cannot report one
        }
        return str;
    }
}
