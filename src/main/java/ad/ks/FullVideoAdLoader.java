/*
 * Starts a full-screen video ad request through KsAdSDK on behalf of a mediation loader. The
 * loader's ad network id is parsed into a long slot id and wrapped in a KsScene. A
 * FullVideoCallback built from this object, the slot settings and the loader's bridge receives the
 * SDK's results.
 */
package ad.ks;

import com.bytedance.msdk.adapter.ks.KsFullVideoLoader;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class FullVideoAdLoader {

    public boolean loadInProgress;
    public final KsFullVideoLoader loader;

    public FullVideoAdLoader(KsFullVideoLoader ksFullVideoLoader) {
        this.loader = ksFullVideoLoader;
    }

    public final void loadAd(MediationAdSlotValueSet mediationAdSlotValueSet) {
        MediationAdLoaderBaseFunction ksFullVideoLoader = this.loader;
        long adnId = 0;
        try {
            // Long.valueOf throws on a non-numeric id, so "123" gives 123 while "abc" reports
            // error 80001 and returns before any scene or request exists.
            adnId = Long.valueOf(ksFullVideoLoader.getAdnId()).longValue();
        } catch (Exception e) {
            ksFullVideoLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }

        KsScene ksScene = new KsScene.Builder(adnId).build();

        FullVideoCallback callback = new FullVideoCallback(this, mediationAdSlotValueSet, ksFullVideoLoader.getGMBridge());

        MediationApiLog.i("TMe", "ks_KsFullVideoLoader loadAd");

        // The callback's listener, not this class, receives the load outcome.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(ksScene, callback.listener);

    }

}
