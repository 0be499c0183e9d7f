// Stand-in for the CSJ ad SDK (see TTAdSdk): every load answers on the main thread with one stand-in ad, or
// with an error while the SDK has not been started.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class TTAdNative {
    public static final int NOT_READY = 40000;
    private static final String NOT_READY_MSG = "TTAdSdk is not started";

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Always exactly one ad here, whatever ad count the slot asked for.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (!TTAdSdk.isSdkReady()) listener.onError(NOT_READY, NOT_READY_MSG);
            else listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
        });
    }

    /**
     * The timeout is ignored here; the SDK's splash load gives up once it runs out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        main.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onSplashLoadFail(new CSJAdError(NOT_READY, NOT_READY_MSG));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(slot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onError(NOT_READY, NOT_READY_MSG);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        main.post(() -> {
            if (!TTAdSdk.isSdkReady()) listener.onError(NOT_READY, NOT_READY_MSG);
            else listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot)));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onError(NOT_READY, NOT_READY_MSG);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
