/*
 * Receives Kuaishou native ad load results for a KsFeedAdLoader and reports errors to its
 * loadCallback. The first non-null ad is wrapped in a KsNativeAdBridge and reported as a success
 * straight away, without the render step the feed path uses.
 */
package ad.ks;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Iterator;
import java.util.List;

public final class KsNativeLoadListener implements KsLoadManager.NativeAdListener {
   public final KsFeedAdLoader owner;

   public KsNativeLoadListener(KsFeedAdLoader owner) {
      this.owner = owner;
   }

   @Override
   public final void onError(int code, String message) {
      this.owner.loadCallback.notifyAdFailed(code, message);
   }

   @Override
   public final void onNativeAdLoad(List ads) {
      KsFeedAdLoader owner = this.owner;
      if (ads != null && !ads.isEmpty()) {
         Iterator iterator = ads.iterator();

         // only the first non-null ad is used
         while(iterator.hasNext()) {
            KsNativeAd ad = (KsNativeAd)iterator.next();
            if (ad != null) {
               owner.loadCallback.notifyAdSuccess(new KsNativeAdBridge(owner, ad, owner.slotParams, owner.gmAdBridge), owner.gmAdBridge);
               break;
            }
         }

      } else {
         // A null or empty list fails with the same code 80001 that the feed path uses.
         owner.loadCallback.notifyAdFailed(80001, "load成功，list为空");
      }
   }
}
