/*
 * Starts an interstitial ad request through KsAdSDK for a mediation loader. It turns the loader's
 * network id into a long slot id and builds a KsScene from it. Results go to an
 * InterstitialCallback that holds this object, the slot settings and the loader's bridge.
 */
package ad.ks;

import com.bytedance.msdk.adapter.ks.KsInterstitialLoader;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class InterstitialAdLoader {

    public boolean loadInProgress;
    public final KsInterstitialLoader loader;

    public InterstitialAdLoader(KsInterstitialLoader ksInterstitialLoader) {
        this.loader = ksInterstitialLoader;
    }

    public final void loadAd(MediationAdSlotValueSet mediationAdSlotValueSet) {
        MediationAdLoaderBaseFunction ksInterstitialLoader = this.loader;
        long longValue;
        try {
            // An id that is not a valid long, such as "12a", makes this throw. Failure is then
            // reported with code 80001 and no request is sent.
            longValue = Long.valueOf(ksInterstitialLoader.getAdnId()).longValue();
        } catch (Exception unused) {
            ksInterstitialLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene ksScene = new KsScene.Builder(longValue).build();

        InterstitialCallback callback = new InterstitialCallback(this, mediationAdSlotValueSet, 
                ksInterstitialLoader.getGMBridge());

        MediationApiLog.i("TMe", "ks_KsInterstitialLoader loadAd");

        // The request is asynchronous, and its outcome arrives only through the callback's
        // listener.
        KsAdSDK.getLoadManager().loadInterstitialAd(ksScene, callback.listener);

    }

}
