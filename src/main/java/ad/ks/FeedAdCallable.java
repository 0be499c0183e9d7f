/*
 * Wraps a KsFeedAdBridge as a Callable whose call runs the bridge's loadAd and returns its result.
 */
package ad.ks;

import java.util.concurrent.Callable;

public final class FeedAdCallable implements Callable {
   public final KsFeedAdBridge owner;

   public FeedAdCallable(KsFeedAdBridge owner) {
      this.owner = owner;
   }

   @Override
   public Object call() {
      return this.owner.loadAd();
   }
}
