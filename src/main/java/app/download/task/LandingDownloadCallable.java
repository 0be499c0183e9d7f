/*
 * Decides, when its value is requested, how a landing-page download starts, and returns the
 * confirmation dialog it built or null. If the store already knows the ad's id, it hands off to
 * DownloadActionHandler. Otherwise, given a context and a non-empty url, it queues a
 * CheckContextTask, fills missing configs with the handler's defaults, calls show on the button
 * config, and either dispatches the download at once or builds a dialog. That dialog's
 * DownloadConfirmListener carries the handler, model and configs forward.
 */
package app.download.task;

import action.ActionHandler;
import action.PermissionPrompter;
import ad.AdInfo;
import ad.DeviceInfo;
import ad.DialogConfig;
import ad.DialogInfo;
import ad.FallbackDeviceInfo;
import ad.FallbackDialogInfo;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import app.ads.download.AppHolder;
import data.DownloadInfo;
import event.EventLogger;
import helper.DownloadHelper;
import app.base.ValueProvider;
import store.ModelManager;
import store.ModelStore;
import ui.DialogOptions;
import util.TaskUtils;
import wrapper.AdInfoWrapper;

public final class LandingDownloadCallable implements ValueProvider {

    public final DownloadActionHandler handler;
    public final Context context;
    /**
     * When true the confirmation dialog is skipped and the download is dispatched directly.
     */
    public final boolean forceDialog;
    public final AdInfo adInfo;
    public final DeviceInfo listener;
    public final DialogInfo dialogInfo;
    public final DialogConfig dialogConfig;
    /**
     * Used only to build the CheckContextTask.
     */
    public final int position;
    public final boolean autoStart;
    public final ActionHandler actionHandler;

    public LandingDownloadCallable(DownloadActionHandler handler, Context context, String url,
                         boolean forceDialog, AdInfo model, DeviceInfo deviceInfo, DialogInfo dialogInfo,
                         DialogConfig dialogConfig, int position, ActionHandler actionHandler) {
        this.handler = handler;
        this.context = context;
        this.forceDialog = forceDialog;
        this.adInfo = model;
        this.listener = deviceInfo;
        this.dialogInfo = dialogInfo;
        this.dialogConfig = dialogConfig;
        this.position = position;
        // Always false; no constructor argument sets it.
        this.autoStart = false;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object getValue() {
        ActionHandler actionHandler = this.actionHandler;
        DownloadActionHandler handler = this.handler;
        AdInfo model = this.adInfo;
        DownloadInfo info = (DownloadInfo) model;
        // startTime serves as the model id for store lookups, the same id handleDownloadClick
        // expects.
        long startTime = info.startTime;
        ModelStore modelStore = ModelManager.store;
        AdInfo cachedModel = modelStore.verifyLandingPage(startTime);
        // 缓存中已有该模型时直接走下载流程
        boolean hasModel = cachedModel != null || modelStore.getModel(startTime) != null;

        DeviceInfo deviceInfo = this.listener;
        DialogInfo dialogInfo = this.dialogInfo;
        Dialog dialogWindow = null;

        if (hasModel) {
            // Repeats handleDownloadClick's model lookup but reuses this callable's configs when
            // both are present and neither is a fallback; otherwise handleDownloadClick builds
            // them itself.
            if (autoStart) {
                long modelId = info.startTime;
                ModelStore store2 = ModelManager.store;
                AdInfo model2 = store2.verifyLandingPage(modelId);
                AdInfoWrapper fallback = store2.getModel(modelId);
                if (model2 == null && fallback != null) {
                    model2 = fallback.toAdInfo();
                }
                // A null model2 starts nothing, and null is returned.
                if (model2 != null) {
                    if (deviceInfo != null && dialogInfo != null
                            && !(deviceInfo instanceof FallbackDeviceInfo)
                            && !(dialogInfo instanceof FallbackDialogInfo)) {
                        deviceInfo.show();
                        DownloadTracker tracker = handler.tracker;
                        String modelUrl = ((DownloadInfo) model2).url;
                        TaskUtils.execute(new CoroutineLauncher(tracker, modelUrl, modelId, 2, deviceInfo, dialogInfo));
                    } else {
                        handler.handleDownloadClick(modelId);
                    }
                }
            } else {
                handler.handleDownloadClick(info.startTime);
            }
        } else {
            Context ctx = this.context;
            // Without a context, or with an empty url, nothing starts and null is returned.
            if (ctx != null && !TextUtils.isEmpty(info.url)) {
                int pos = this.position;
                DialogConfig dc = this.dialogConfig;
                DownloadTracker tracker = handler.tracker;
                // Queued before the configs are resolved and whichever path follows.
                TaskUtils.execute(new CheckContextTask(tracker, ctx, pos, dc, model));

                // 为空时使用默认配置
                DeviceInfo eventInfo = (DeviceInfo) TaskUtils.firstNonNull(new DeviceInfo[]{deviceInfo,
                        DownloadActionHandler.createLandingButtonConfig()});
                DialogInfo controller = (DialogInfo) TaskUtils.firstNonNull(new DialogInfo[]{dialogInfo,
                        DownloadActionHandler.createDialogConfig(false)});
                // show runs on the resolved config before either the direct download or the
                // dialog.
                eventInfo.show();

                // Only the value 1 disables the dialog; a missing key defaults to 0 and keeps it.
                int disableDialog = AppHolder.getConfig().optInt("disable_lp_dialog", 0);
                boolean disableLp = (disableDialog == 1);
                // 配置关闭落地页弹窗或强制时，不弹确认框直接下载
                boolean skipDialog = forceDialog | disableLp;

                // && binds tighter than ||, so this reads (direct && allowed) || skipDialog.
                // Example: forceDialog true with isDirectDownload false still dispatches. With
                // both flags off, the dialog appears unless both direct checks pass.
                if (controller.isDirectDownload() && DownloadHelper.isDirectDownloadAllowed(model) || skipDialog) {
                    String url = info.url;
                    long id = info.startTime;
                    // Only this path passes actionHandler on; the confirm listener does not
                    // receive it.
                    TaskUtils.execute(new DispatchTask(tracker, url, id, eventInfo, controller, actionHandler));
                    dialogWindow = null;
                } else {
                    PermissionPrompter installListeners = AppHolder.getInstallListeners();
                    String installMethod = info.savePath;
                    // Confirming continues through this listener with the resolved configs rather
                    // than the raw fields.
                    DownloadConfirmListener pn = new DownloadConfirmListener(handler, model, eventInfo, controller);
                    DialogOptions dialog = new DialogOptions();
                    dialog.context = ctx;
                    dialog.savePath = installMethod;
                    dialog.message = "\u786e\u8ba4\u8981\u4e0b\u8f7d\u6b64\u5e94\u7528\u5417\uff1f";
                    dialog.positiveText = "\u786e\u8ba4";
                    dialog.negativeText = "\u53d6\u6d88";
                    // Not cancelable, so the user must press one of the two buttons.
                    dialog.cancelable = false;
                    dialog.customView = null;
                    dialog.listener = pn;
                    dialog.style = 0;

                    dialogWindow = installListeners.createDialog(dialog);
                    // Logged after the dialog is created, with the same model and configs the
                    // listener holds.
                    EventLogger.log("landing_download_dialog_show", model, eventInfo, controller);
                }
            } else {
                dialogWindow = null;
            }
        }
        // Non-null only from the confirmation branch; every other path, delegated ones included,
        // returns null.
        return dialogWindow;
    }
}
