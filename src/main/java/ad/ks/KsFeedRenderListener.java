/*
 * Handles render results for a KsFeedAdBridge. Failures are reported to the loader's loadCallback.
 * On success, the bridge's feedView is taken from the ad before success is reported.
 */
package ad.ks;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {
   public final KsFeedAdBridge owner;

   public KsFeedRenderListener(KsFeedAdBridge owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdRenderFailed(int code, String message) {
      this.owner.loader.loadCallback.notifyAdFailed(code, message);
   }

   @Override
   public final void onAdRenderSuccess(View view) {
      KsFeedAdBridge bridge = this.owner;
      Context context = (Context)bridge.loader.contextRef.get();
      // fall back to the rendered view's context when the stored one is gone
      if (context == null && view != null) {
         context = view.getContext();
      }

      KsFeedAd feedAd = bridge.feedAd;
      if (feedAd != null && context != null) {
         // If the ad or both contexts are missing, feedView stays unchanged, yet success is still
         // reported below.
         bridge.feedView = feedAd.getFeedView(context);
      }
      bridge.loader.loadCallback.notifyAdSuccess(bridge, bridge.mGMAd);
   }
}
