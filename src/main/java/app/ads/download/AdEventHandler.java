/*
 * Bundles many unrelated roles in one class: the int kind chosen at construction decides what
 * target holds (preferences, a task list, a Context, an AlertDialog.Builder, an ad holder, a file,
 * a counter) and which branch each method takes. As a native-ad listener it turns load, exposure,
 * click, error and reward events into a SparseArray of numeric keys and passes it to the holder's
 * callback. It also reacts to download-notification actions, scheduling delayed install checks on
 * a main-looper handler, and reports cancelled downloads through Tracker. Each method casts target
 * to the type its role expects, so calling it on an instance built for another kind fails with a
 * ClassCastException when target is non-null.
 */
package app.ads.download;

import events.TaskEvent;

import adapter.AdEventListener;
import adapter.NativeVideoAd;

import gdt.AdErrorInfo;
import gdt.ExpressAdItem;
import gdt.NativeAdHolder;
import gdt.NativeAdItem;
import gdt.NativeAdsHolder;
import gdt.NativeListHolder;
import gdt.NotificationDialog;
import gdt.RewardHolder;


import model.ConfigFlags;

import app.download.task.AppStateDispatcher;
import app.download.task.TaskRunnable;
import tasks.TaskHandlerHolder;
import tasks.TaskInfoUtils;
import app.popup.ActivityNavigator;
import app.popup.AppGlobals;
import app.popup.AppInfo;

import model.DownloadInfo;

import notification.NotificationHolder;
import notification.NotificationManager;
import notification.ReportCallback;
import notification.SilentInstallRequest;

import listeners.AdItemListener;

import mainthread.MainHandler;

import cancel.DialogCancelListener;

import crypto.CipherSource;
import crypto.DownloadCallback;

import dialog.DialogBuilder;
import dialog.DialogHandle;

import tracking.Tracker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.e.tc;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventHandler
		implements NativeADUnifiedListener, ADRewardListener, NativeADEventListener, NativeADMediaListener,
		DownloadCallback, DialogBuilder {

	/**
	 * Shared instance created lazily by getInstance; volatile so a thread that sees a non-null
	 * value also sees the finished constructor writes of the double-checked lock.
	 */
	public static volatile AdEventHandler instance;
	// Selects the role of this instance; target holds the object that role works on.
	public int kind;
	public Object target;

	public AdEventHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Double-checked locking builds the instance once with kind 0, and the int constructor leaves
	 * target null for kind 0, so methods that cast target get null on this instance.
	 */
	public static AdEventHandler getInstance() {
		if (instance == null) {
			synchronized (AdEventHandler.class) {
				if (instance == null) {
					instance = new AdEventHandler(0);
				}
			}
		}
		return instance;
	}

	/**
	 * The putOpt call is wrapped so a JSON failure is caught and the report is still sent,
	 * possibly with an empty body.
	 */
	public static void reportMiuiMarketFail(int failCode, ReportCallback callback) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.putOpt("download_miui_market_fail_code", failCode);
		} catch (Exception e) {
			mq.d(e);
		}
		Tracker.report("get_miui_market_compliance_error", jsonObject, callback);
	}

	/**
	 * The id from AppInfo wins unless it is empty or "0"; then the key device_id in the
	 * SharedPreferences held in target is read with default "0", so the result can still be "0".
	 * saveDeviceId with kind 8 writes the same key.
	 */
	public final String resolveDeviceId() {
		AppInfo appInfo = (AppInfo) AppGlobals.bridge.instance;
		String deviceId = appInfo.getDeviceId();
		if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
			return deviceId;
		}
		SharedPreferences sp = (SharedPreferences) target;
		deviceId = sp.getString("device_id", "0");
		return deviceId;
	}

	/**
	 * target must be a list of DeviceIdTask, as built by the Handler constructor. Each task is
	 * posted to its own handler, and a Throwable from one post is caught so the remaining tasks
	 * are still posted.
	 */
	public final void flushTasks() {
		List tasks = (List) target;
		tasks.size();
		Context context = AppGlobals.context;
		for (DeviceIdTask task : (List<DeviceIdTask>) target) {
			try {
				task.handler.post(task);
			} catch (Throwable throwable) {
			}
		}
	}

	/**
	 * target must be a Context. Nothing happens when the context is null, the id has no task, w()
	 * returns 0 or no DownloadInfo exists. Action 1 runs the install flow for APK downloads;
	 * actions 3, 5, 6 and 7 only send tracking events; other codes are ignored.
	 */
	public final void handleDownloadNotification(int taskId, int action) {
		Context context = (Context) target;
		if (context == null) {
			return;
		}
		b downloadTask = h.hc(context).gb(taskId);
		if (downloadTask == null) {
			return;
		}
		if (downloadTask.w() == 0) {
			return;
		}
		NotificationManager manager = NotificationHolder.manager;
		DownloadInfo info = manager.getInfo(downloadTask);
		if (info == null) {
			return;
		}

		if (action == 1) {
			TaskInfoUtils.fillInfo(downloadTask, info);
			String downloadMimeType = downloadTask.hg();
			if ("application/vnd.android.package-archive".equals(downloadMimeType)) {
				// Lazily builds the shared HandlerHolder with a main-looper handler under a class
				// lock, so every install-check message below goes to one handler and one
				// lastInstallTime.
				if (HandlerHolder.instance == null) {
					synchronized (HandlerHolder.class) {
						if (HandlerHolder.instance == null) {
							HandlerHolder newHolder = new HandlerHolder();
							newHolder.handler = new MainHandler(Looper.getMainLooper(), newHolder);
							HandlerHolder.instance = newHolder;
						}
					}
				}
				HandlerHolder holder = HandlerHolder.instance;
				long timeSecond = info.timeSecond;
				long timeFirst = info.timeFirst;
				String deviceId = info.deviceId;
				String md5 = downloadTask.tt();
				String appName = info.appName;
				String kvtag = downloadTask.k();
				// Carries the download id and info fields as the payload of the what=200 messages
				// sent below.
				SilentInstallRequest request = new SilentInstallRequest(downloadTask.h(), timeSecond, timeFirst,
						deviceId, md5, appName, kvtag);
				d downloadSettings = d.d(downloadTask.h());
				// The setting defaults to 1, and only an explicit 0 enables the silent-install
				// branch; any other value goes straight to the reinstall scheduling.
				int silentInstallMode = downloadSettings.d("back_miui_silent_install", 1);
				Handler handler = holder.handler;
				if (silentInstallMode == 0) {
					// Silent install through the MIUI enterprise service is only tried on MIUI V10 and V11.
					ActivityNavigator.refreshMiuiVersion();
					boolean miuiVersionMatches = "V10".equals(ActivityNavigator.miuiVersion);
					if (!miuiVersionMatches) {
						ActivityNavigator.refreshMiuiVersion();
						miuiVersionMatches = "V11".equals(ActivityNavigator.miuiVersion);
					}
					if (miuiVersionMatches) {
						boolean supported = tc.d(AdConfig.getContext(), "com.miui.securitycore",
								"com.miui.enterprise.service.EntInstallService");
						if (supported) {
							Map<String, String> extraMap = downloadTask.a();
							String succeed = extraMap.get("extra_silent_install_succeed");
							// When the task's extras mark the silent install as succeeded, a
							// what=200 message with arg1 = 2 is delayed by
							// check_silent_install_interval (default 60000 ms) and the method
							// returns, so the reinstall scheduling below is skipped.
							if (an.d(succeed, false)) {
								Message miuiMessage = handler.obtainMessage(200, request);
								miuiMessage.arg1 = 2;
								int interval = downloadSettings.d("check_silent_install_interval", 60000);
								handler.sendMessageDelayed(miuiMessage, interval);
								return;
							}
							// Otherwise the failure is reported as an ah_result event; errorCode
							// moves from -1 to 5 only when both puts succeed.
							int errorCode = -1;
							String errorMessage =
									"miui_silent_install_failed: has not started service";
							DownloadInfo downloadInfo = manager.getInfoById(request.downloadId);
							JSONObject ext = new JSONObject();
							try {
								ext.put("ttdownloader_type", "miui_silent_install");
								ext.put("ttdownloader_message", errorMessage);
								errorCode = 5;
							} catch (Exception inner) {
							}
							new com.ss.android.socialbase.downloader.u.d(errorCode, ext.toString());
							if (AdConfig.reporter == null) {
								AdConfig.reporter = new Tracker(22);
							}
							Tracker.reportEvent("embeded_ad", "ah_result", ext,
									downloadInfo);
						}
					}
				}
				JSONObject installConfig = AdConfig.getConfig();
				// Reinstall prompting runs only when is_enable_start_install_again equals 1. A
				// zero start_install_interval means 300000 ms and a zero next_install_min_interval
				// means 10000 ms.
				if (installConfig.optInt("is_enable_start_install_again") == 1) {
					long elapsed = System.currentTimeMillis() - holder.lastInstallTime;
					installConfig =
							AdConfig.getConfig();
					long interval = installConfig.optLong("start_install_interval");
					if (interval == 0L) {
						interval = 300000L;
					}
					long defaultMinInterval = 10000L;
					installConfig =
							AdConfig.getConfig();
					long minIntervalConfig = installConfig.optLong("next_install_min_interval");
					// Example: last request 4000 ms ago with the defaults gives delta 6000, a
					// delay of 306000 ms, and lastInstallTime set 6000 ms ahead, so consecutive
					// requests stay at least the minimum interval apart.
					if (elapsed < (minIntervalConfig == 0L ? defaultMinInterval : minIntervalConfig)) {
						installConfig = AdConfig.getConfig();
						long minConfig = installConfig.optLong("next_install_min_interval");
						long delta = (minConfig != 0L ? minConfig : defaultMinInterval) - elapsed;
						interval += delta;
						holder.lastInstallTime = System.currentTimeMillis() + delta;
					} else {
						holder.lastInstallTime = System.currentTimeMillis();
					}
					Message message2 = handler.obtainMessage(200, request);
					handler.sendMessageDelayed(message2, interval);
				}
			}
		} else if (action == 7) {
			Tracker.reportEvent("download_notification", "download_notification_click", null, info);
		} else if (action == 5) {
			Tracker.reportEvent("download_notification", "download_notification_pause", null, info);
		} else if (action == 6) {
			Tracker.reportEvent("download_notification", "download_notification_continue", null, info);
		} else if (action != 3) {
		} else {
			JSONObject json = new JSONObject();
			TaskInfoUtils.fillInstallInfo(downloadTask, json);
			Tracker.reportEvent("download_notification", "download_notification_install", json, info);
		}
	}

	/**
	 * A null task is ignored. TaskEvent 17 is posted to the shared task handler before the setting
	 * check, so it is posted whether or not the cancel is reported.
	 */
	public final void onDownloadCancelled(b downloadTask) {
		if (downloadTask == null) {
			return;
		}
		TaskHandlerHolder holder = TaskHandlerHolder.getInstance();
		holder.handler.post(new TaskEvent(17, holder, downloadTask));
		d downloadSettings = d.d(downloadTask.h());
		// report_download_cancel defaults to 1; any other value takes the else branch, which
		// reports through Tracker.reportDownload instead.
		int shouldReport = downloadSettings.d("report_download_cancel", 1);
		if (shouldReport == 1) {
			new com.ss.android.socialbase.downloader.u.d(1012, "");
			NotificationManager manager = NotificationHolder.manager;
			DownloadInfo downloadInfo = manager.getInfo(downloadTask);
			if (downloadInfo != null) {
				// When cancelledFlag is already set, no download_cancel event is sent.
				if (!downloadInfo.cancelledFlag.get()) {
					JSONObject json = new JSONObject();
					try {
						TaskInfoUtils.fillCancelInfo(downloadTask, json);
						json.putOpt("fail_status", downloadInfo.failStatus);
						json.putOpt("fail_msg", downloadInfo.failMsg);
						json.put("download_failed_times", downloadInfo.failedTimes);
						long totalBytes = downloadTask.mb();
						// The ratio is only added when the total is positive, which avoids
						// dividing by zero; 25 of 100 bytes gives 0.25.
						if (totalBytes > 0L) {
							long doneBytes = downloadTask.js();
							double percent = (double) doneBytes / (double) totalBytes;
							json.put("download_percent", percent);
						}
						json.put("download_status", downloadTask.v());
						long now = System.currentTimeMillis();
						long startTime = downloadInfo.startTime;
						if (startTime > 0L) {
							long elapsedStart = now - startTime;
							json.put("time_from_start_download", elapsedStart);
						}
						long resumeTime = downloadInfo.resumeTime;
						// A zero resumeTime falls back to startTime. Example: start 1000, resume
						// 0, now 5000 puts 4000 in both time fields.
						long baseTime = resumeTime;
						if (resumeTime == 0L) {
							baseTime = downloadInfo.startTime;
						}
						if (baseTime > 0L) {
							long elapsedResume = now - baseTime;
							json.put("time_from_download_resume", elapsedResume);
						}
						// Flags are encoded as 1 for true and 2 for false, here and in the two
						// fields below.
						int updateFlag = downloadInfo.isUpdate ? 1 : 2;
						json.put("is_update_download", updateFlag);
						int canShow = com.ss.android.socialbase.appdownloader.u.oOoOu15eoOoOue53u15e.oOoooĚoOoooюĚ() ? 1 : 2;
						json.put("can_show_notification", canShow);
						boolean hasSent = downloadInfo.sendFailedFinally.get();
						int sentFlag = hasSent ? 1 : 2;
						json.put("has_send_download_failed_finally", sentFlag);
					} catch (JSONException exception) {
						mq.d(exception);
					}
					String eventTag = downloadInfo.eventTag;
					Tracker.reportEvent(eventTag, "download_cancel", json, downloadInfo);
				}
			}
		} else {
			// With reporting turned off, the cancel still goes to Tracker.reportDownload with code
			// 1012.
			com.ss.android.socialbase.downloader.u.d reportInfo = new com.ss.android.socialbase.downloader.u.d(1012, "");
			Tracker.reportDownload(downloadTask, reportInfo);
		}
	}

	/**
	 * Kind 8 writes the id straight into the SharedPreferences in target, under the key
	 * resolveDeviceId reads. Any other kind posts TaskEvent 14 carrying this handler and the id to
	 * the shared task handler.
	 */
	public final void saveDeviceId(String deviceId) {
		switch (this.kind) {
			default:
				TaskHandlerHolder holder = TaskHandlerHolder.getInstance();
				holder.handler.post(new TaskEvent(14, this, deviceId));
				break;
			case 8:
				SharedPreferences sp = (SharedPreferences) target;
				sp.edit().putString("device_id", deviceId).apply();
				break;
		}
	}

	public final void saveImage() {
		Context context = ((ImageViewerPopupView) target).getContext();
		ImageViewerPopupView imagePopup = (ImageViewerPopupView) target;
		int position = imagePopup.getRealPosition();
		// position is the real index into the image list, so the looked-up URL matches the image
		// shown. Saving runs on a new single-thread executor, off the calling thread, which is shut
		// down so that its thread ends once the save is done.
		List imageList = ((ImageViewerPopupView) target).Oo0oOƆOo0oOࡂƆ;
		Object imageUrl = imageList.get(position);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new TaskRunnable(10, null, context, imageUrl));
		executor.shutdown();
	}

	@Override
	public final DialogHandle create() {
		return new NotificationDialog((AlertDialog.Builder) target);
	}

	@Override
	public final DialogBuilder createEmpty() {
		return null;
	}

	@Override
	public final DialogBuilder setCancelListener(DialogCancelListener cancelListener) {
		AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
		if (builder != null) {
			builder.setOnCancelListener(cancelListener);
		}
		return this;
	}

	@Override
	public final DialogBuilder setMessage(String str) {
		AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
		if (builder != null) {
			builder.setMessage(str);
		}
		return this;
	}

	@Override
	public final DialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
		if (builder != null) {
			builder.setNegativeButton(i, onClickListener);
		}
		return this;
	}

	@Override
	public final DialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
		if (builder != null) {
			builder.setPositiveButton(i, onClickListener);
		}
		return this;
	}

	@Override
	public final DialogBuilder setTitle(int i) {
		AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
		if (builder != null) {
			builder.setTitle(i);
		}
		return this;
	}

	@Override
	public final void onVideoLoading() {
		MediationApiLog.i(((NativeVideoAd) this.target).tag, "onVideoLoading: ");
	}

	@Override
	public final void onVideoLoaded(int i) {
		MediationApiLog.i(((NativeVideoAd) this.target).tag, "onVideoLoaded: ");
	}

	@Override
	public final void onVideoInit() {
		MediationApiLog.i(((NativeVideoAd) this.target).tag, "onVideoInit: ");
	}

	@Override
	public final void onVideoReady() {
		MediationApiLog.i(((NativeVideoAd) this.target).tag, "onVideoReady");
	}

	@Override
	public final void onVideoStart() {
		MediationApiLog.i(((NativeVideoAd) this.target).tag, "onVideoStart");
	}

	@Override
	public final void onVideoStop() {
		MediationApiLog.i(((NativeVideoAd) this.target).tag, "onVideoStop");
	}

	@Override
	public final void onVideoClicked() {
		MediationApiLog.i(((NativeVideoAd) this.target).tag, "onVideoClicked");
	}

	@Override
	public final void onVideoCompleted() {
	}

	@Override
	public final void onVideoError(AdError aDError) {
	}

	@Override
	public final void onVideoPause() {
	}

	@Override
	public final void onVideoResume() {
	}

	@Override
	public final void onADClicked() {
		switch (kind) {
			case 4:
				ActivityNavigator.log("onADClicked");
				NativeAdHolder holder = (NativeAdHolder) target;
				holder.notifyClick();
				break;
			default:
				AdEventListener listener = (AdEventListener) target;
				listener.notifyOnClickAd();
				break;
		}
	}

	@Override
	public final void onADError(AdError aDError) {
	}

	@Override
	public final void onADExposed() {
		switch (kind) {
			case 4:
				ActivityNavigator.log("onADExposed");
				NativeAdHolder holder = (NativeAdHolder) target;
				if (holder.callback != null) {
					SparseArray array = new SparseArray();
					AppStateDispatcher
							.dispatch(60009, array, -99999987, -99999985, Void.class);
					holder.callback.apply(array);
				}
				break;
			default:
				AdEventListener listener = (AdEventListener) target;
				listener.notifyOnShowAd();
				break;
		}
	}

	@Override
	public final void onADLoaded(List list) {
		int size;
		switch (kind) {
			case 1: {
				StringBuilder sb = new StringBuilder("onADLoaded native list = ");
				sb.append(list).append(" list.size = ");
				if (list == null) {
					size = 0;
				} else {
					size = list.size();
				}
				sb.append(size);
				ActivityNavigator.log(sb.toString());
				NativeAdsHolder ah = (NativeAdsHolder) target;
				// A null list, or for kind 1 an empty list, sends nothing; for other kinds an
				// empty list still reaches the callback as an empty list.
				if (ah.callback != null && list != null) {
					if (list.size() > 0) {
						Object data = list.get(0);
						SparseArray array = new SparseArray();
						array.put(-99999987, 60000);
						array.put(-99999985, null);
						NativeAdItem item = new NativeAdItem();
						item.valid = false;
						item.listener = new AdItemListener(item, 1);
						item.data = (NativeUnifiedADData) data;
						array.put(50005, item);
						ah.callback.apply(array);
					}
				}
				break;
			}
			default: {
				size = 0;
				StringBuilder sb = new StringBuilder("onADLoaded native list = ");
				sb.append(list).append(" list.size = ");
				if (list == null) {
					sb.append(size);
				} else {
					sb.append(list.size());
				}
				ActivityNavigator.log(sb.toString());
				NativeListHolder holder = (NativeListHolder) target;
				if (holder.callback != null && list != null) {
					List<NativeUnifiedADData> dataList = list;
					SparseArray array = new SparseArray();
					array.put(-99999987, 60000);
					array.put(-99999985, null);
					// This local list shadows the target field; the field still holds the
					// NativeListHolder.
					List target = new ArrayList(dataList.size());
					for (NativeUnifiedADData data : dataList) {
						ExpressAdItem item = new ExpressAdItem();
						item.valid = false;
						item.listener = new AdItemListener(item, 2);
						item.data = data;
						target.add(item);
					}
					array.put(50015, target);
					holder.callback.apply(array);
				}
				break;
			}
		}
	}

	@Override
	public final void onADStatusChanged() {
	}

	@Override
	public final void onNoAD(AdError aDError) {
		switch (kind) {
			case 1:
				ActivityNavigator.log("onNoAD adError = " + aDError);
				NativeAdsHolder.onNoAdError((NativeAdsHolder) target, aDError);
				break;
			default:
				ActivityNavigator.log("onNoAD adError = " + aDError);
				NativeListHolder holder = (NativeListHolder) target;
				if (holder.callback != null) {
					SparseArray array = new SparseArray();
					array.put(-99999987, 60001);
					array.put(-99999985, null);
					array.put(50006, new AdErrorInfo(aDError));
					holder.callback.apply(array);
				}
				break;
		}
	}

	@Override
	public final void onReward(Map map) {
		AppStateDispatcher.log("onReward map = ", map);
		RewardHolder holder = (RewardHolder) target;
		if (holder.callback != null) {
			SparseArray array = new SparseArray();
			AppStateDispatcher
					.dispatch(60007, array, -99999987, -99999985, Void.class);
			array.put(50010, map);
			holder.callback.apply(array);
		}
	}

	@Override
	public final Object getCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
		return ((Tracker) ((CipherSource) target))
				.encrypt(str, null);
	}

	/**
	 * Kind 12 opens the file read-only and throws FileNotFoundException when it cannot be opened.
	 */
	public AdEventHandler(File file) throws FileNotFoundException {
		this.kind = 12;
		this.target = new RandomAccessFile(file, "r");
	}

	/**
	 * Kind 14 keeps the application context, and kind 16 a new AlertDialog.Builder for the dialog
	 * methods. Any other kind stores the result of hc_2.hc(context, "npth", 0).
	 */
	public AdEventHandler(Context context, int kind) {
		this.kind = kind;
		if (kind != 14) {
			if (kind != 16) {
				this.target = hc_2.hc(context, "npth", 0);
				return;
			}
			this.target = new AlertDialog.Builder(context);
			return;
		}
		this.target = context.getApplicationContext();
	}

	/**
	 * Kind 9 gets an empty HashMap, kind 13 an AtomicInteger at 0, kind 15 a ConfigFlags with all
	 * five booleans true and extra null; any other kind leaves target null.
	 */
	public AdEventHandler(int kind) {
		this.kind = kind;
		if (kind != 9) {
			if (kind != 13) {
				if (kind != 15) {
					this.target = null;
					return;
				}
				ConfigFlags flags = new ConfigFlags();
				flags.enabled = true;
				flags.visible = true;
				flags.clickable = true;
				flags.cancelable = true;
				flags.autoDismiss = true;
				flags.extra = null;
				this.target = flags;
				return;
			}
			this.target = new AtomicInteger(0);
			return;
		}
		this.target = new HashMap<>();
	}

	/**
	 * Kind 7 holds a list with one DeviceIdTask bound to the given handler, which flushTasks posts
	 * back to that handler.
	 */
	public AdEventHandler(Handler handler) {
		this.kind = 7;
		ArrayList list = new ArrayList<>(3);
		this.target = list;
		list.add(new DeviceIdTask(handler));
	}

	/**
	 * Same as the int constructor with kind 13, so target is an AtomicInteger at 0.
	 */
	public AdEventHandler() {
		this(13);
	}

	/**
	 * Kind 10 keeps the Tracker as target, the object getCipher casts back to Tracker.
	 */
	public AdEventHandler(Tracker tracker) {
		this(tracker, 10);
	}
}
