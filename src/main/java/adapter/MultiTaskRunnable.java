/*
 * Runs one of many unrelated small jobs, chosen by the integer type, so each can be posted as a
 * plain Runnable to a thread, handler or executor. A constructor stores a type code, a target that
 * is usually the object to act on, and a payload that is usually the argument, such as an
 * Activity, Context, ViewGroup, JSON object or list. run() casts both to whatever its case
 * expects, so a mismatched pair fails with ClassCastException only when it runs, not when it is
 * built. Cases show and load ad units, write and remove download records in shared preferences,
 * upload a crash report, show a toast, retry downloads and resume coroutine continuations. Any
 * type outside 0 to 21 falls into a worker loop that drains a LimitedDispatcher queue.
 */
package adapter;

import gdt.GdtBannerAdapter;
import gdt.GdtInitializer;
import gdt.GdtInterstitialAdapter;
import gdt.GdtPopupAdapter;
import gdt.GdtRewardVideoAdapter;
import gdt.InitRecorder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import callback.DownloadCallback;
import app.popup.AppGlobals;
import download.DownloadGlobals;
import listener.ListenerRegistry;
import model.NativeDownloadModel;
import navigation.NavigationManager;
import retry.RetryTask;
import upload.DebugConfig;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.ats.b;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.ss.android.socialbase.downloader.downloader.h;

import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.LimitedDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {

   /**
    * Selects the case in run() and is fixed at construction, so an instance always runs the same
    * job each time it is posted.
    */
   public final int type;
   public final Object target;
   /**
    * Not final because the default case overwrites it with each next task it takes from the
    * dispatcher queue.
    */
   public Object payload;

   public MultiTaskRunnable(int type, Object target, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // Each case casts target and payload without checking their types first, and only some cases
      // guard against null or a missing loaded ad.
      switch (type) {
          case 0:
              ((InterstitialShowAdapter) target).showAd((Activity) this.payload);
              break;
          case 1:
              KsInterstitialAdapter ksInterstitialAdapter = (KsInterstitialAdapter) target;
              Activity activity = (Activity) this.payload;
              // Without a loaded ad the call is skipped silently; video sound is enabled exactly
              // when the adapter reports that it is not muted.
              if (ksInterstitialAdapter.interstitialAd != null) {
                  boolean isMuted = ksInterstitialAdapter.isMuted();
                  KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(!isMuted).build();
                  ksInterstitialAdapter.interstitialAd.showInterstitialAd(activity, videoPlayConfig);
              }
              break;
          case 2:
              ((VideoShowAdapter) target).showAd((Activity) this.payload);
              break;
          case 3:
              KsSplashAdapter splashAdapter = (KsSplashAdapter) target;
              ViewGroup viewGroup = (ViewGroup) this.payload;
              KsSplashScreenAd ksSplashScreenAd = splashAdapter.splashAd;
              // Nothing happens when either the splash ad or the container is missing, or when the
              // ad returns no view.
              if (ksSplashScreenAd != null && viewGroup != null) {
                  View view2 = ksSplashScreenAd.getView(viewGroup.getContext(),
                          new KsSplashInteractionListener(splashAdapter));
                  if (view2 != null) {
                      // A view that already has a parent cannot be added to another group (addView
                      // throws IllegalStateException), so it is detached first.
                      ViewParent parent = view2.getParent();
                      if (parent instanceof ViewGroup) {
                          ((ViewGroup) parent).removeView(view2);
                      }
                      // -1 is MATCH_PARENT for width and height, so the splash fills the
                      // container; clearing the container first leaves the splash as its only
                      // child.
                      view2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                      viewGroup.removeAllViews();
                      viewGroup.addView(view2);
                  }
              }
              break;
          case 4:
              ((GdtInterstitialAdapter) this.target).load((Context) this.payload);
              String name = MultiTaskRunnable.class.getName();
              Context context = (Context) this.payload;
              InitRecorder.record(context, name);
              break;
          case 5:
              GdtInterstitialAdapter interstitialAdapter = (GdtInterstitialAdapter) target;
              Activity activity2 = (Activity) this.payload;
              UnifiedInterstitialAD ad = interstitialAdapter.interstitialAd;
              // A show request made before the ad has loaded is dropped rather than queued.
              if (ad != null) {
                  ad.showFullScreenAD(activity2);
              }
              break;
          case 6:
              GdtInitializer gdtInitializer = (GdtInitializer) target;
              MediationInitConfig config = (MediationInitConfig) this.payload;
              gdtInitializer.initialize(config);
              break;
          case 7:
              GdtPopupAdapter popupAdapter = (GdtPopupAdapter) target;
              popupAdapter.load((Context) this.payload);
              String name1 = MultiTaskRunnable.class.getName();
              Context context1 = (Context) this.payload;
              InitRecorder.record(context1, name1);
              break;
          case 8:
              GdtPopupAdapter popupAdapter2 = (GdtPopupAdapter) target;
              Activity activity3 = (Activity) this.payload;
              // Showing is skipped when no popup was loaded, no activity was given, or the
              // activity is already finishing.
              if ((popupAdapter2.popupAd != null) && (activity3 != null) && (!activity3.isFinishing())) {
                  popupAdapter2.popupAd.show(activity3);
              }
              break;
          case 9:
              ((GdtRewardVideoAdapter) target).load((((Context) this.payload)).getApplicationContext());
              String name2 = MultiTaskRunnable.class.getName();
              Context context2 = (Context) this.payload;
              InitRecorder.record(context2, name2);
              break;
          case 10:
              GdtRewardVideoAdapter rewardAdapter = (GdtRewardVideoAdapter) target;
              Activity activity4 = (Activity) this.payload;
              if (rewardAdapter.rewardVideoAd != null) {
                  // For server bidding the ad's own eCPM is set back as its bid eCPM before
                  // showing, so the two values match at show time.
                  if (rewardAdapter.adConfig.isServerBidding()) {
                      LiteAbstractAD type = rewardAdapter.rewardVideoAd;
                      type.setBidECPM(type.getECPM());
                  }

                  rewardAdapter.rewardVideoAd.showAD(activity4);
              }
              break;
          case 11:
              GdtBannerAdapter bannerAdapter = (GdtBannerAdapter) target;
              ViewGroup viewGroup2 = (ViewGroup) this.payload;
              if (bannerAdapter.bannerView != null) {
                  // A null container or an unloaded banner makes this case a no-op, and an
                  // existing container is emptied before the banner goes in.
                  if (viewGroup2 != null) {
                      ViewGroup viewGroup3 = viewGroup2;
                      viewGroup3.removeAllViews();
                      Context context3 = viewGroup2.getContext();
                      // A container whose context is not an Activity has no content view to
                      // borrow, so the banner is shown into it directly.
                      if (!(context3 instanceof Activity)) {
                          bannerAdapter.showBanner(viewGroup2);
                      } else {
                          ViewGroup viewGroup5 = (ViewGroup) ((Activity) context3).findViewById(android.R.id.content);
                          if (viewGroup2.getParent() == null) {
                              // Attach the detached container invisibly while the banner is shown into it.
                              if (viewGroup5 != null) {
                                  viewGroup2.setAlpha(0.0F);
                                  viewGroup5.addView(viewGroup2);
                              }

                              bannerAdapter.showBanner(viewGroup2);
                              // The container is removed and made opaque again only if it was
                              // added above; when the content view is null, the banner is shown
                              // into the detached container without attaching it.
                              if (viewGroup5 != null) {
                                  viewGroup5.removeView(viewGroup2);
                                  ViewGroup viewGroup7 = viewGroup2;
                                  viewGroup7.setAlpha(1.0F);
                              }
                          } else {
                              bannerAdapter.showBanner(viewGroup2);
                          }
                      }
                  }
              }
              break;
          case 12:
              // Calls prepare on the shared bridge, then tags the JSON payload before posting its
              // text; if the put fails, the exception goes to mq.d and the payload is still
              // uploaded without the tag.
              AppGlobals.bridge.prepare();
              try {
                  ((JSONObject) this.payload).put("upload_scene", "direct");
              } catch (JSONException e) {
                  mq.d(e);
              }
              DebugConfig.upload("https://apmplus.volces.com/apm/collect/crash", ((JSONObject) this.payload).toString(), true);
              break;
          case 13:
              Context context5 = (Context) this.payload;
              if (context5 != null) {
                  // Here target holds the message text and payload the context, the reverse of the
                  // ad cases; a null context shows nothing.
                  Toast.makeText(context5, (String) this.target, Toast.LENGTH_SHORT).show();
              }
              break;
          case 14:
              // Only the payload string comes from this runnable; the code 6 and the remaining
              // arguments are fixed.
              DownloadGlobals.getUiFactory().d(6, DownloadGlobals.getContext(), null, (String) this.payload, null, 0);
              break;
          case 15:
              // Writes one entry per model into the sp_ad_download_event preferences, keyed by the
              // decimal mId; all puts share one editor and are applied together at the end, and a
              // later model with the same mId overwrites an earlier one.
              SharedPreferences.Editor edit = b.d(DownloadGlobals.getContext(), "sp_ad_download_event", 0).edit();
              for (Iterator<NativeDownloadModel> modelIterator = ((Collection<NativeDownloadModel>) this.payload).iterator(); modelIterator.hasNext(); ) {
                  NativeDownloadModel model = modelIterator.next();
                  // Null models and models whose mId is 0 are skipped, so no entry is ever stored
                  // under the key "0".
                  if (model != null && model.mId != 0) {
                      JSONObject obj1 = new JSONObject();
                      // If any put throws, the remaining keys are skipped but the partly filled
                      // object is still saved below, so a stored record may lack later keys.
                      try {
                          obj1.put("mId", model.mId);
                          obj1.put("mExtValue", model.mExtValue);
                          obj1.put("mLogExtra", model.mLogExtra);
                          obj1.put("mDownloadStatus", model.mDownloadStatus);
                          obj1.put("mPackageName", model.mPackageName);
                          obj1.put("mIsAd", model.mIsAd);
                          obj1.put("mTimeStamp", model.mTimeStamp);
                          obj1.put("mExtras", model.mExtras);
                          obj1.put("mVersionCode", model.mVersionCode);
                          obj1.put("mVersionName", model.mVersionName);
                          obj1.put("mDownloadId", model.mDownloadId);
                          obj1.put("mIsV3Event", model.mIsV3Event);
                          obj1.put("mScene", model.mScene);
                          obj1.put("mEventTag", model.mEventTag);
                          obj1.put("mEventRefer", model.mEventRefer);
                          obj1.put("mDownloadUrl", model.mDownloadUrl);
                          obj1.put("mEnableBackDialog", model.mEnableBackDialog);
                          // These three flags are read through get(), so the stored values are
                          // their states at the moment of writing.
                          obj1.put("hasSendInstallFinish", model.hasSendInstallFinish.get());
                          obj1.put("hasSendDownloadFailedFinally", model.hasSendDownloadFailedFinally.get());
                          obj1.put("hasDoRebootMarketInstallFinishCheck", model.hasDoRebootMarketInstallFinishCheck.get());
                          obj1.put("mLastFailedErrCode", model.mLastFailedErrCode);
                          obj1.put("mLastFailedErrMsg", model.mLastFailedErrMsg);
                          obj1.put("mOpenUrl", model.mOpenUrl);
                          obj1.put("mLinkMode", model.mLinkMode);
                          obj1.put("mDownloadMode", model.mDownloadMode);
                          obj1.put("mModelType", model.mModelType);
                          obj1.put("mAppName", model.mAppName);
                          obj1.put("mAppIcon", model.mAppIcon);
                          obj1.put("mDownloadFailedTimes", model.mDownloadFailedTimes);
                          long mRecentDownloadResumeTime = model.mRecentDownloadResumeTime;
                          // A zero resume time falls back to the creation timestamp: with
                          // mRecentDownloadResumeTime 0 and mTimeStamp 1000 the record stores
                          // 1000, while a resume time of 2500 is stored as 2500.
                          if (mRecentDownloadResumeTime == 0L) {
                              mRecentDownloadResumeTime = model.mTimeStamp;
                          }

                          obj1.put("mRecentDownloadResumeTime", mRecentDownloadResumeTime);
                          obj1.put("mClickPauseTimes", model.mClickPauseTimes);
                          obj1.put("mJumpInstallTime", model.mJumpInstallTime);
                          obj1.put("mCancelInstallTime", model.mCancelInstallTime);
                          obj1.put("mLastFailedResumeCount", model.mLastFailedResumeCount);
                          obj1.put("mIsUpdateDownload", model.mIsUpdateDownload);
                          obj1.put("mOriginMimeType", model.mOriginMimeType);
                          obj1.put("mIsPatchApplyHandled", model.mIsPatchApplyHandled);
                          obj1.put("downloadFinishReason", model.downloadFinishReason);
                          obj1.put("clickDownloadTime", model.clickDownloadTime);
                          obj1.put("clickDownloadSize", model.clickDownloadSize);
                          obj1.put("installAfterCleanSpace", model.installAfterCleanSpace);
                          obj1.put("funnelType", model.funnelType);
                          obj1.put("webUrl", model.webUrl);
                          obj1.put("enableShowComplianceDialog", model.enableShowComplianceDialog);
                          obj1.put("isAutoDownloadOnCardShow", model.isAutoDownloadOnCardShow);
                          // The four enable flags are stored as 1 or 0 rather than JSON booleans,
                          // so anything reading them must compare against numbers.
                          obj1.put("enable_new_activity", model.enableNewActivity ? 1 : 0);
                          obj1.put("enable_pause", model.enablePause ? 1 : 0);
                          obj1.put("enable_ah", model.enableAh ? 1 : 0);
                          obj1.put("enable_am", model.enableAm ? 1 : 0);
                          // putOpt adds nothing when the value is null, so these optional fields
                          // are absent from the record instead of being stored as null.
                          obj1.putOpt("intent_jump_browser_success", model.intentJumpBrowserSuccess);
                          obj1.put("task_key", model.taskKey);
                          obj1.putOpt("market_install_finish_check_start_timestamp", model.marketInstallFinishCheckStartTimestamp);
                          obj1.putOpt("download_pause_timestamp", model.downloadPauseTimestamp);
                          obj1.putOpt("download_finish_timestamp", model.downloadFinishTimestamp);
                      } catch (Exception exception) {
                          DownloadGlobals.getMonitor().d(exception, "NativeDownloadModel toJson");
                      }
                      // Runs even after a caught exception, storing whatever keys were added
                      // before it.
                      edit.putString(String.valueOf(model.mId), obj1.toString());
                  }
              }
              // apply() commits asynchronously; an empty collection still reaches this call with
              // no changes pending.
              edit.apply();
              break;
          case 16:
              SharedPreferences.Editor editor = b.d(DownloadGlobals.getContext(), "sp_ad_download_event", 0).edit();
              // Removes each listed key from the same preferences file that case 15 writes,
              // undoing those entries; keys that are not present are ignored, and all removals are
              // applied together.
              ListIterator<String> listIterator = ((List<String>) this.payload).listIterator();
              while (listIterator.hasNext()) {
                  editor.remove(listIterator.next());
              }
              editor.apply();
              break;
          case 17:
              ListenerRegistry registry = (ListenerRegistry) target;
              Object obj;
              Iterator iterator = registry.listeners.iterator();
              // Dereferences soft-referenced callbacks; the values are not used further.
              while (iterator.hasNext()) {
                  obj = iterator.next();
                  if (!(obj instanceof DownloadCallback) && obj instanceof SoftReference) {
                      Object referent = ((SoftReference) obj).get();
                      if (referent instanceof DownloadCallback) {
                          ((SoftReference) obj).get();
                      }
                  }
              }
              break;
          case 18:
              // Submits a new IndexedTask built from this runnable and 22 to the executor returned
              // by b.mk(); nothing from that task runs inline here.
              com.ss.android.socialbase.downloader.downloader.b.mk().execute(new IndexedTask(this, 22));
              break;
          case 19:
              try {
                  // A null or empty pending list makes this case do nothing.
                  if ((List) ((NavigationManager) ((RetryTask) this.target).manager).pendingDownloadIds != null) {
                      if (((List) ((NavigationManager) ((RetryTask) this.target).manager).pendingDownloadIds).isEmpty()) {

                      } else {
                          int count = ((List) ((NavigationManager) ((RetryTask) this.target).manager).pendingDownloadIds).size();
                          // The pending ids are copied to an array and the list is cleared before
                          // any id is handled, so ids added during the loop wait for a later run
                          // and each copied id is handled at most once here.
                          Integer[] nativeDownloadIds = new Integer[count];
                          ((List) ((NavigationManager) ((RetryTask) this.target).manager).pendingDownloadIds).toArray(nativeDownloadIds);
                          ((List) ((NavigationManager) ((RetryTask) this.target).manager).pendingDownloadIds).clear();
                          int i = 0;
                          while (i < count) {
                              Integer nativeDownloadId = nativeDownloadIds[i];
                              // Each id is looked up through h.hc(context).gb(id), and a null
                              // result skips that id.
                              com.ss.android.socialbase.downloader.h.b model = h.hc(((Context) this.payload)).gb(nativeDownloadId);
                              if (model != null) {
                                  // handleDownload runs with true and 2 when v() is -5, or when
                                  // v() is -2 and xp() is true; any other value drops the id,
                                  // which is not retried here because the list was already
                                  // cleared.
                                  if (model.v() == -5) {
                                      ((NavigationManager) ((RetryTask) this.target).manager).handleDownload(((Context) this.payload), model, true, 2);
                                  } else if (model.v() == -2) {
                                      if (model.xp()) {
                                          ((NavigationManager) ((RetryTask) this.target).manager).handleDownload(((Context) this.payload), model, true, 2);
                                      }
                                  }
                              }

                              ++i;
                          }
                      }
                  }
              } catch (Exception e) {
                  // An exception from any lookup ends the whole loop; ids after it were already
                  // cleared from the list and are not handled in this run.
                  mq.d(e);
              }
              break;
          case 20:
              CancellableContinuation continuation = (CancellableContinuation) target;
              Unit unit = Unit.INSTANCE;
              // Resumes the waiting coroutine with Unit, passing the payload dispatcher so
              // resumeUndispatched can skip a second dispatch when it matches the continuation's
              // own.
              continuation.resumeUndispatched((CoroutineDispatcher) this.payload, unit);
              break;
          case 21:
              // Same job as case 20 with the roles swapped: the continuation is the payload and
              // the HandlerContext is the target.
              CancellableContinuation continuation2 = (CancellableContinuation) this.payload;
              HandlerContext handlerContext = (HandlerContext) target;
              Unit unit2 = Unit.INSTANCE;
              continuation2.resumeUndispatched(handlerContext, unit2);
              break;

          default:
              // LimitedDispatcher worker loop: the payload holds the first task to run, and this
              // one runnable is reused for every following task instead of creating new ones.
              int timesRun = 0;
              LimitedDispatcher queueNode;
              CoroutineDispatcher dispatcher;
              while (true) {
                  try {
                      ((Runnable) this.payload).run();
                  } catch (Throwable throwable) {
                      // A throwing task is reported to the coroutine exception handler with an
                      // empty context and the loop goes on, so one failing task does not stop the
                      // worker.
                      CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                  }

                  queueNode = (LimitedDispatcher) target;
                  Runnable txlib = queueNode.obtainTaskOrDeallocateWorker();
                  // A null result means the queue is empty and the worker was released, so the
                  // loop returns without dispatching again.
                  if (txlib == null) {
                      return;
                  }
                  this.payload = txlib;
                  // After 16 tasks in a row, hand back to the dispatcher if it needs to dispatch.
                  if (++timesRun < 16) {
                      continue;
                  }

                  dispatcher = queueNode.dispatcher;
                  // timesRun is never reset: after the first task plus 15 more it reaches 16, and
                  // from then on every further task checks isDispatchNeeded, staying on this
                  // thread while that check returns false.
                  if (dispatcher.isDispatchNeeded(queueNode)) {
                      break;
                  }
              }
              // Dispatches this same runnable again, with its payload already holding the next
              // task, so that task runs first when the dispatcher picks the runnable up.
              dispatcher.dispatch(queueNode, this);
      }
   }

   /**
    * Sets the same three fields as the first constructor but takes payload first and type last;
    * swapping the first two arguments would swap target and payload and break the casts in run().
    */
   public MultiTaskRunnable(Object payload, Object target, int type) {
      this.type = type;
      this.payload = payload;
      this.target = target;
   }
}
