/*
 * Wraps an AdLoader as a Callable whose call runs the loader's loadAd and returns its result.
 */
package ad.ks;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
   public final AdLoader owner;

   public ResultCallable(AdLoader owner) {
      this.owner = owner;
   }

   @Override
   public Object call() {
      return this.owner.loadAd();
   }
}
