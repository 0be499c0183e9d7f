/*
 * Routes callbacks from ad-SDK listeners, a download listener and a dialog interface through one
 * object whose kind, fixed at construction, decides what target holds and which branch each
 * callback takes. Ad events become SparseArray bundles: an event code under -99999987, a second
 * slot under -99999985 and optional payload keys. Each bundle is handed to the callback or mGMAd
 * reachable from target. Banner load results are reported at most once through the resultDelivered
 * flag. Methods cast target to their branch's type without checking it, so a kind paired with the
 * wrong target fails with ClassCastException.
 */
package ads.gdt.bridge;

import app.download.task.DownloadExecutors;
import app.download.task.TextUtils2;
import app.popup.ActivityNavigator;

import gdtads.AdErrorWrapper;
import gdtads.InterstitialAdWrapper;
import gdtads.InterstitialLoader;
import gdtads.ItemCallbackDispatcher;
import gdtads.NativeAdCard;
import gdtads.NativeAdItem;
import gdtads.NativeAdLoader;
import gdtads.NativeAdPanel;

import gdtmediation.GdtBannerAd;
import gdtmediation.GdtFullVideoAd;

import crypto.SecretKeyAccess;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;

import bytes.Bytes;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.google.crypto.tink.internal.O0OOou168O0OOoua9au168_2;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Oooou19dOooou948u19d_2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.downloader.c.e;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

import java.io.PrintWriter;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import keyfactories.KeyFormatFactory;

import protos.DefaultKeyFormat;
import protos.EighthKeyFormat;
import protos.EleventhKeyFormat;
import protos.FifthKeyFormat;
import protos.FirstKeyFormat;
import protos.FourthKeyFormat;
import protos.NinthKeyFormat;
import protos.SecondKeyFormat;
import protos.SeventhKeyFormat;
import protos.SixthKeyFormat;
import protos.TenthKeyFormat;
import protos.ThirdKeyFormat;
import protos.ThirteenthKeyFormat;
import protos.TwelfthKeyFormat;

import dialogs.AlertDialogHandle;

import downloads.DownloadListenerHolder;

/**
 * One class serves native, interstitial, banner and reward listeners, the dialog handle and the
 * download callback e; which interfaces are meaningful depends on kind.
 */
public final class AdCallbackRouter implements NativeADEventListener, UnifiedInterstitialADListener, NativeADUnifiedListener, UnifiedBannerADListener, ADRewardListener, AlertDialogHandle, e {

	public static volatile AdCallbackRouter instance;
	// Selects which kind of object "target" holds and which branch each callback takes.
	public final int kind;
	/**
	 * Not final, and left null when the Dialog constructor receives null; the show and
	 * isDialogShowing paths tolerate that null.
	 */
	public Object target;

	/**
	 * Kind 0 wraps the context in a ContextPrompt that nothing presents until show() is called.
	 */
	public AdCallbackRouter(final Context ctx) {
		kind = 0;
		target = new ContextPrompt(ctx);
	}

	/**
	 * Kind 15 shows a non-null dialog at once by calling show(), which takes its default branch; a
	 * null dialog is neither stored nor shown.
	 */
	public AdCallbackRouter(final Dialog dialog) {
		kind = 15;
		if (dialog != null) {
			target = dialog;
			show();
		}
	}

	/**
	 * The caller must pass a source whose type matches what the branches for that kind cast to.
	 */
	public AdCallbackRouter(final Object source, final int type) {
		kind = type;
		target = source;
	}

	/**
	 * A null access token is rejected with NullPointerException before any bytes are read; the
	 * Bytes holder gets kind 11, so getCount reads its data length.
	 */
	public static AdCallbackRouter copyFrom(final byte[] source, final SecretKeyAccess access) {
		if (access == null) throw new NullPointerException("SecretKeyAccess required");
		return new AdCallbackRouter(Bytes.copyFrom(source), 11);
	}

	/**
	 * Forwards the download event unchanged to the holder's listener; with no listener set the
	 * event is dropped.
	 */
	@Override
	public final void d(final b info, final d async, final int threadPriority) {
		final Object obj = target;
		if (((DownloadListenerHolder)obj).listener != null) ((DownloadListenerHolder)obj).listener.d(info, async, threadPriority);
	}

	/**
	 * Only kind 1 takes the try block; super.finalize sits in finally so it still runs if the cast
	 * to DownloadExecutors throws.
	 */
	@Override
	public final void finalize() throws Throwable {
		switch (kind) {
			case 1: try {
				if ((DownloadExecutors)target != null) {
					ExecutorService service = DownloadExecutors.executor;
				}
			} finally {
				super.finalize();
			}
			break;
			default: super.finalize();
		}
	}

	/**
	 * Reports false rather than throwing when no dialog was stored.
	 */
	@Override
	public final boolean isDialogShowing() {
		final Object dialog = target;
		return (Dialog)dialog != null ? ((Dialog)dialog).isShowing() : false;
	}

	/**
	 * Kind 10 counts a ByteString; every other kind is assumed to hold Bytes, for example the kind
	 * 11 object from copyFrom.
	 */
	public final int getCount() {
		switch (kind) {
			case 10: return ((ByteString)target).size();
			default: return ((Bytes)target).data.length;
		}
	}

	// Parses the serialized key format of the factory's variant, validates it and creates the key from it.
	public final Oooou19dOooou948u19d_2 getPrimitiveFor(final ByteString wrapperResult) throws InvalidProtocolBufferException, GeneralSecurityException {
		final Oooou19dOooou948u19d_2 pluralAttrs;
		// Variants 0 through 12 pick the first through thirteenth format in order, so variant 4
		// parses FifthKeyFormat; any other value, negative or above 12, falls back to
		// DefaultKeyFormat.
		switch (((KeyFormatFactory)(O0OOou168O0OOoua9au168_2)target).variant) {
			case 0: pluralAttrs = FirstKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 1: pluralAttrs = SecondKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 2: pluralAttrs = ThirdKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 3: pluralAttrs = FourthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 4: pluralAttrs = FifthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 5: pluralAttrs = SixthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 6: pluralAttrs = SeventhKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 7: pluralAttrs = EighthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 8: pluralAttrs = NinthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 9: pluralAttrs = TenthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 10: pluralAttrs = EleventhKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 11: pluralAttrs = TwelfthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			case 12: pluralAttrs = ThirteenthKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
			break;
			default: pluralAttrs = DefaultKeyFormat.parseFrom(wrapperResult, ExtensionRegistryLite.oOooOęoOooOၑę());
		}
		((O0OOou168O0OOoua9au168_2)target).oOoooĚoOoooюĚ(pluralAttrs);
		// The same parsed message goes to both calls on target in this order, and the second
		// call's result is returned; any parse or security exception propagates unchanged.
		return ((O0OOou168O0OOoua9au168_2)target).oOooOęoOooOၑę(pluralAttrs);
	}

	/**
	 * Valid only for a target that is a PrintWriter.
	 */
	public final void writeLine(final Object message) {
		((PrintWriter)target).println(message);
	}

	/**
	 * Kind 2 notifies a native card, kind 3 a native panel, kind 4 sends event 60004 to the
	 * interstitial wrapper, and every other kind treats target as a banner and sends 1009.
	 */
	@Override
	public final void onADClicked() {
		switch (kind) {
			case 2: {
				ActivityNavigator.log("onADClicked");
				((NativeAdCard)target).notifyClicked();
				break;
			}
			case 3: {
				ActivityNavigator.log("onADClicked");
				((NativeAdPanel)target).notifyClicked();
				break;
			}
			case 4: {
				ActivityNavigator.log("onADClicked");
				// The wrapper is created in onADReceive, so a click arriving before the ad was
				// received is silently dropped.
				final InterstitialAdWrapper wrapper = ((InterstitialLoader)target).adWrapper;
				if (wrapper != null && wrapper.callback != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(60004, array, -99999987, -99999985, Void.class);
					wrapper.callback.apply(array);
				}
				break;
			}
			// With no mGMAd attached the click produces no event at all.
			default: {
				if (((GdtBannerAd)target).mGMAd != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(1009, array, -99999987, -99999985, Void.class);
					((GdtBannerAd)target).mGMAd.apply(array);
				}
				break;
			}
		}
	}

	/**
	 * Kind 4 sends event 60006 to the interstitial wrapper; any other kind sends 1014 to the
	 * banner's mGMAd.
	 */
	@Override
	public final void onADClosed() {
		switch (kind) {
			case 4: {
				ActivityNavigator.log("onADClose");
				final InterstitialAdWrapper wrapper = ((InterstitialLoader)target).adWrapper;
				if (wrapper != null && wrapper.callback != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(60006, array, -99999987, -99999985, Void.class);
					wrapper.callback.apply(array);
				}
				break;
			}
			default: {
				if (((GdtBannerAd)target).mGMAd != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(1014, array, -99999987, -99999985, Void.class);
					((GdtBannerAd)target).mGMAd.apply(array);
				}
				break;
			}
		}
	}

	@Override
	public final void onADError(final AdError error) {}

	/**
	 * Builds the two-slot bundle by hand instead of through putEvent; kind 2 targets a card, all
	 * other kinds a panel, both with event 60009.
	 */
	@Override
	public final void onADExposed() {
		switch (kind) {
			case 2: {
				ActivityNavigator.log("onADExposed");
				final NativeAdCard card = (NativeAdCard)target;
				if (card.callback != null) {
					final SparseArray array = new SparseArray();
					array.put(-99999987, 60009);
					array.put(-99999985, (Object)Void.class);
					card.callback.apply(array);
				}
				break;
			}
			default: {
				ActivityNavigator.log("onADExposed");
				final NativeAdPanel panel = (NativeAdPanel)target;
				if (panel.callback != null) {
					final SparseArray array = new SparseArray();
					array.put(-99999987, 60009);
					array.put(-99999985, (Object)Void.class);
					panel.callback.apply(array);
				}
				break;
			}
		}
	}

	/**
	 * Interstitial exposure also uses 60009, matching the native exposure code, while banners use
	 * 1008.
	 */
	@Override
	public final void onADExposure() {
		switch (kind) {
			case 4: {
				ActivityNavigator.log("onADExposure");
				final InterstitialAdWrapper wrapper = ((InterstitialLoader)target).adWrapper;
				if (wrapper != null && wrapper.callback != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(60009, array, -99999987, -99999985, Void.class);
					wrapper.callback.apply(array);
				}
				break;
			}
			default: {
				if (((GdtBannerAd)target).mGMAd != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(1008, array, -99999987, -99999985, Void.class);
					((GdtBannerAd)target).mGMAd.apply(array);
				}
				break;
			}
		}
	}

	/**
	 * Kind 4 sends 60012 to the interstitial wrapper and other kinds send 1016 to the banner; a
	 * missing wrapper, callback or mGMAd means no event.
	 */
	@Override
	public final void onADLeftApplication() {
		switch (kind) {
			case 4: {
				ActivityNavigator.log("onADLeftApplication");
				final InterstitialAdWrapper wrapper = ((InterstitialLoader)target).adWrapper;
				if (wrapper != null && wrapper.callback != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(60012, array, -99999987, -99999985, Void.class);
					wrapper.callback.apply(array);
				}
				break;
			}
			default: {
				if (((GdtBannerAd)target).mGMAd != null) {
					final SparseArray array = new SparseArray();
					TextUtils2.putEvent(1016, array, -99999987, -99999985, Void.class);
					((GdtBannerAd)target).mGMAd.apply(array);
				}
				break;
			}
		}
	}

	/**
	 * The log line counts a null list as size 0.
	 */
	@Override
	public final void onADLoaded(final List list) {
		ActivityNavigator.log(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ").append((list != null) ? list.size() : 0).toString());
		final NativeAdLoader nativeLoader = (NativeAdLoader)target;
		// Nothing is delivered without a callback or with a null list; an empty list still
		// produces a 60000 event carrying an empty list.
		if (nativeLoader.callback != null && list != null) {
			final SparseArray array = new SparseArray();
			// Presized to the incoming count because exactly one item is added per ad.
			final ArrayList list2 = new ArrayList(list.size());
			for (final NativeUnifiedADData nativeUnifiedADData : (List<NativeUnifiedADData>)list) {
				final NativeAdItem item = new NativeAdItem();
				item.released = false;
				// Each item gets its own dispatcher pointing back at it, created with mode 3, and
				// starts unreleased.
				item.handler = new ItemCallbackDispatcher(item, 3);
				item.adData = nativeUnifiedADData;
				list2.add(item);
			}
			// The wrapped items travel under key 50015 with event 60000 and a null second slot.
			array.put(50015, (Object)list2);
			array.put(-99999987, 60000);
			array.put(-99999985, (Object)null);
			nativeLoader.callback.apply(array);
		}
	}

	/**
	 * Casts target to InterstitialLoader whatever the kind, so it is only valid for the
	 * interstitial loader.
	 */
	@Override
	public final void onADOpened() {
		ActivityNavigator.log("onADOpened");
		final Object current = this.target;
		if (((InterstitialLoader)current).adWrapper != null) {
			final InterstitialAdWrapper wrapper = ((InterstitialLoader)current).adWrapper;
			if (wrapper.callback != null) {
				final SparseArray array = new SparseArray();
				TextUtils2.putEvent(60011, array, -99999987, -99999985, Void.class);
				wrapper.callback.apply(array);
			}
		}
	}

	/**
	 * Kind 4 needs a loader callback; without one nothing happens and no wrapper is created.
	 */
	@Override
	public final void onADReceive() {
		switch (kind) {
			case 4: {
				ActivityNavigator.log("adn onADReceive");
				final InterstitialLoader loader = (InterstitialLoader)target;
				if (loader.callback == null) break;
				// The wrapper is created only on the first receive and reused afterwards, so later
				// clicks and closes reach the same object that was delivered under 50005.
				if (loader.adWrapper == null) {
					final UnifiedInterstitialAD interstitialInfo = loader.interstitialAd;
					final InterstitialAdWrapper wrapper = new InterstitialAdWrapper();
					wrapper.interstitialAd = interstitialInfo;
					loader.adWrapper = wrapper;
				}
				final SparseArray array = new SparseArray();
				array.put(-99999987, 60008);
				array.put(-99999985, (Object)null);
				array.put(50005, (Object)loader.adWrapper);
				loader.callback.apply(array);
				break;
			}
			default: {
				final GdtBannerAd bannerAd = (GdtBannerAd)target;
				// Whichever of onADReceive and onNoAD runs first sets resultDelivered, so the
				// mediation loader hears success or failure only once.
				if (bannerAd.resultDelivered) break;
				bannerAd.resultDelivered = true;
				if (((GdtBannerAd)target).bannerView != null) {
					// Client bidding sets a price from the view's ECPM, with zero or negative
					// values becoming 0.0, so 150 gives 150.0 and -1 gives 0.0; multi-bidding sets
					// a level instead, and neither mode sets no price.
					if ((((GdtBannerAd)target).loader.mediationLoader.isClientBidding())) {
						final int ecpm = ((GdtBannerAd)target).bannerView.getECPM();
						((GdtBannerAd)target).setCpm((ecpm > 0) ? ((double)ecpm) : 0.0);
					}
					else if ((((GdtBannerAd)target).loader.mediationLoader.isMultiBidding())) {
						final GdtBannerAd biddingAd = (GdtBannerAd)target;
						biddingAd.setCpmLevel(biddingAd.bannerView.getECPMLevel());
					}
				}
				// Success is still reported when bannerView is null; only the pricing step is
				// skipped.
				final GdtBannerAd loadedAd = (GdtBannerAd)target;
				loadedAd.loader.mediationLoader.notifyAdSuccess(loadedAd, ((GdtBannerAd)target).mGMAd);
				break;
			}
		}
	}

	@Override
	public final void onADStatusChanged() {}

	/**
	 * Kind 4 reports event 60001 with the error wrapped under 50006, kind 5 hands the error to the
	 * native loader, and other kinds fail the banner.
	 */
	@Override
	public final void onNoAD(final AdError error) {
		final Object source = target;
		switch (kind) {
			case 4: {
				ActivityNavigator.log("adnOnError adError = " + error);
				final InterstitialLoader loader = (InterstitialLoader)source;
				if (loader.callback != null) {
					final SparseArray array = new SparseArray();
					array.put(-99999987, 60001);
					array.put(-99999985, (Object)null);
					array.put(50006, (Object)new AdErrorWrapper(error));
					loader.callback.apply(array);
					break;
				}
				break;
			}
			case 5: {
				ActivityNavigator.log("onNoAD adError = " + error);
				NativeAdLoader.notifyError((NativeAdLoader)source, error);
				break;
			}
			default: {
				final GdtBannerAd bannerAd = (GdtBannerAd)source;
				if (bannerAd.resultDelivered) break;
				bannerAd.resultDelivered = true;
				((GdtBannerAd)source).loader.mediationLoader.notifyAdFailed((error != null) ? error.getErrorCode() : -1, (error != null) ? error.getErrorMsg() : "位置错误");
				break;
			}
		}
	}

	@Override
	public final void onRenderFail() {}

	@Override
	public final void onRenderSuccess() {}

	@Override
	public final void onReward(final Map map) {
		// Sends event 1018 with flag 8017 set to true and the ad's reward amount and name under
		// 8018 and 8019; without mGMAd the reward is not forwarded.
		MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify");
		if (((GdtFullVideoAd)target).mGMAd != null) {
			final SparseArray array = new SparseArray();
			TextUtils2.putEvent(1018, array, -99999987, -99999985, Void.class);
			array.put(8017, (Object)true);
			array.put(8018, (Object)((GdtFullVideoAd)target).getRewardAmount());
			array.put(8019, (Object)((GdtFullVideoAd)target).getRewardName());
			((GdtFullVideoAd)target).mGMAd.apply(array);
		}
	}

	@Override
	public final void onVideoCached() {}

	/**
	 * Kind 0 presents the prompt once, guarded by its shown flag; every other kind treats target
	 * as a possibly null Dialog.
	 */
	@Override
	public final void show() {
		switch (kind) {
			case 0: {
				final ContextPrompt prompt = (ContextPrompt)target;
				if (!prompt.shown) {
					// The presenter is built only for its side effects and is not kept; shown is
					// set afterwards so a repeat call does nothing.
					new PromptPresenter(prompt);
					prompt.shown = true;
				}
				break;
			}
			default: {
				final Dialog dialog = (Dialog)target;
				if (dialog != null) {
					dialog.show();
				}
				break;
			}
		}
	}
}
