/*
 * Resolves an ad model by id and starts its download with a button config and a dialog config.
 * handleDownloadClick looks the model up in ModelStore, falling back to the stored wrapper's
 * converted AdInfo. It then takes the stored device and dialog infos, treating fallback
 * implementations as unset, and fills any gap with defaults: fixed landing defaults when no
 * wrapper exists, otherwise values taken from the wrapper. The two static factories supply those
 * defaults and are reused by LandingDownloadCallable.
 */
package app.download.task;

import ad.AdInfo;
import ad.DeviceInfo;
import ad.DialogInfo;
import ad.FallbackDeviceInfo;
import ad.FallbackDialogInfo;
import app.ads.download.AdEventHandler;
import data.ButtonConfig;
import model.ConfigFlags;
import data.DownloadInfo;
import helper.DownloadHelper;
import store.ModelManager;
import store.ModelStore;
import util.TaskUtils;
import wrapper.AdInfoWrapper;

public final class DownloadActionHandler implements SelectionCallback {

    public static volatile DownloadActionHandler instance;
    public DownloadTracker tracker;

    /**
     * Default button config: fixed tag, subtitle and event names, status 1, disabled and not
     * auto-starting.
     */
    public static ButtonConfig createLandingButtonConfig() {
        ButtonConfig config = (ButtonConfig) new DownloadHelper(15).target;
        config.tag = "landing_h5_download_ad_button";
        config.subtitle = "landing_h5_download_ad_button";
        config.url = "click_start_detail";
        config.pauseEvent = "click_pause_detail";
        config.description = "click_continue_detail";
        config.iconUrl = "click_install_detail";
        config.type = "storage_deny_detail";
        config.status = 1;
        config.enabled = false;
        config.autoStart = false;
        return config;
    }

    /**
     * autoClose only chooses maxCount (true gives 2, false gives 0); both callers in this document
     * pass false.
     */
    public static ConfigFlags createDialogConfig(boolean autoClose) {
        ConfigFlags config = (ConfigFlags) new AdEventHandler(15).target;
        config.arrowPosition = 0;
        config.hasOverlay = true;
        config.showCloseButton = false;
        if (autoClose) {
            config.maxCount = 2;
        } else {
            config.maxCount = 0;
        }
        return config;
    }

    public final void handleDownloadClick(long adInfoLong) {
        ModelStore modelStore = ModelManager.store;
        // The verifyLandingPage result wins; the wrapper is converted only when that result is
        // null.
        AdInfo model = modelStore.verifyLandingPage(adInfoLong);
        AdInfoWrapper getModel = modelStore.getModel(adInfoLong);
        if (model == null && getModel != null) {
            model = getModel.toAdInfo();
        }
        // With no model from either source the method returns quietly: nothing is shown and no
        // task is queued.
        if (model == null) {
            return;
        }

        DeviceInfo deviceInfo = (DeviceInfo) modelStore.deviceInfos.get(adInfoLong);
        DialogInfo dialogInfo = (DialogInfo) modelStore.dialogInfos.get(adInfoLong);

        // Fallback实现按未设置处理
        if (deviceInfo instanceof FallbackDeviceInfo) { deviceInfo = null; }
        if (dialogInfo instanceof FallbackDialogInfo) { dialogInfo = null; }

        // The wrapper decides which defaults apply, even when the model itself came from
        // verifyLandingPage.
        if (getModel == null) {
            if (deviceInfo == null) {
                deviceInfo = createLandingButtonConfig();
            }
            if (dialogInfo == null) {
                dialogInfo = createDialogConfig(false);
            }
        } else {
            if (deviceInfo == null) {
                // Same event names as the landing default, but tag, resultMessage and autoStart
                // come from the wrapper.
                ButtonConfig config = (ButtonConfig) new DownloadHelper(15).target;
                config.tag = getModel.path;
                config.resultMessage = getModel.label;
                config.autoStart = getModel.autoStart;
                config.enabled = false;
                config.url = "click_start_detail";
                config.pauseEvent = "click_pause_detail";
                config.description = "click_continue_detail";
                config.iconUrl = "click_install_detail";
                config.type = "storage_deny_detail";
                deviceInfo = config;
            }
            if (dialogInfo == null) {
                dialogInfo = getModel.toDialogInfo();
            }
        }

        // deviceInfo is non-null here because every null or fallback case was replaced above.
        deviceInfo.show();
        DownloadTracker tracker = this.tracker;
        String url = ((DownloadInfo) model).url;
        // The task receives the current tracker field and the same id used for every store lookup.
        TaskUtils.execute(new CoroutineLauncher(tracker, url, adInfoLong, 2, deviceInfo, dialogInfo));
    }
}
