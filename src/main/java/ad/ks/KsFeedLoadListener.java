/*
 * Receives Kuaishou feed ad load results for a KsFeedAdLoader. Errors go straight to its
 * loadCallback. The first non-null ad is wrapped in a KsFeedAdBridge that is either handed to a
 * posted FeedAdTask or shown inline.
 */
package ad.ks;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.Iterator;
import java.util.List;

public final class KsFeedLoadListener implements KsLoadManager.FeedAdListener {
   public final KsFeedAdLoader owner;

   public KsFeedLoadListener(KsFeedAdLoader owner) {
      this.owner = owner;
   }

   @Override
   public final void onError(int code, String message) {
      this.owner.loadCallback.notifyAdFailed(code, message);
   }

   @Override
   public final void onFeedAdLoad(List ads) {
      KsFeedAdLoader owner = this.owner;
      if (ads != null && !ads.isEmpty()) {
         Iterator iterator = ads.iterator();

         // only the first non-null ad is used
         while(iterator.hasNext()) {
            KsFeedAd ad = (KsFeedAd)iterator.next();
            if (ad != null) {
               KsFeedAdBridge bridge = new KsFeedAdBridge(owner, ad, owner.slotParams, owner.gmAdBridge);
               // With asyncRender set, the bridge goes to a FeedAdTask posted on TaskRunner
               // instead of having show called directly on this callback's thread.
               if (owner.asyncRender) {
                  TaskRunner.post(new FeedAdTask(bridge, 2));
               } else {
                  bridge.show();
               }
               break;
            }
         }

      } else {
         // A null or empty list is reported as failure code 80001.
         owner.loadCallback.notifyAdFailed(80001, "load成功，list为空");
      }
   }
}
