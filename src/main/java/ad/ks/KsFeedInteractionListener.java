/*
 * Forwards Kuaishou feed ad interaction callbacks to the owning bridge's mGMAd. Clicks, shows and
 * dislikes each build a SparseArray through AppStateDispatcher with their own event code and pass
 * it to mGMAd.apply. The download-tips dialog callbacks are ignored.
 */
package ad.ks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

import app.download.task.AppStateDispatcher;

public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
   public final KsFeedAdBridge owner;

   public KsFeedInteractionListener(KsFeedAdBridge owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdClicked() {
      MediationBaseAdBridge bridge = this.owner;
      // When mGMAd is null the event is dropped, and the array is built only after this check
      // passes.
      if (bridge.mGMAd != null) {
         SparseArray<Object> array = new SparseArray<>();
         // Event code 1009 is used here, while onAdShow uses 1008 and onDislikeClicked uses 1014,
         // with the same remaining arguments.
         AppStateDispatcher.dispatch(1009, array, -99999987, -99999985, Void.class);
         bridge.mGMAd.apply(array);
      }

   }

   @Override
   public final void onAdShow() {
      MediationBaseAdBridge bridge = this.owner;
      if (bridge.mGMAd != null) {
         SparseArray<Object> array = new SparseArray<>();
         AppStateDispatcher.dispatch(1008, array, -99999987, -99999985, Void.class);
         bridge.mGMAd.apply(array);
      }

   }

   @Override
   public final void onDislikeClicked() {
      MediationBaseAdBridge bridge = this.owner;
      if (bridge.mGMAd != null) {
         SparseArray<Object> array = new SparseArray<>();
         AppStateDispatcher.dispatch(1014, array, -99999987, -99999985, Void.class);
         bridge.mGMAd.apply(array);
      }

   }

   @Override
   public final void onDownloadTipsDialogDismiss() {
   }

   @Override
   public final void onDownloadTipsDialogShow() {
   }
}
