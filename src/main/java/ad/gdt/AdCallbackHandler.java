/*
 * Turns events from the imported ad SDK listeners, download notifications and crash storage into
 * work for whatever object is held in owner. For most ad events it builds a SparseArray message
 * from an action code and two fixed keys, then hands it to a callback stored on owner. The
 * constructor and type decide what owner is, and so which cast each method makes: a BannerHolder,
 * AdHolder, VideoHolder, RewardHolder, MediaAdHolder, InitHolder, AlertDialog, Context, Runnable
 * or SdkBridge. Show, click and close events act only once a load or receive event has published a
 * holder with a callback. The remaining code handles notification clicks on downloads, cipher
 * lookup across security providers, and a scan that uploads saved crash files tagged launch_scan.
 */
package ad.gdt;

import gdtholder.MediaAdHolder;
import gdtholder.InitHolder;

import applink.LinkTarget;
import applink.ModelManager;
import applinkutil.CoroutineLauncher;
import applinkutil.DebugReporter;
import appstate.AppStateListener;
import bridge.SdkBridge;
import callbacks.ClickHandler;
import crashdb.CrashDbManager;
import crashlog.CrashFileFilter;
import crashrecord.CrashRecord;
import crashreport.CrashReport;
import crashtable.CrashRecordTable;
import app.ads.download.AdEventHandler;
import crypto.CipherFactory;
import crypto.ProviderKind;
import app.download.task.AppStateDispatcher;
import downloadcore.AdsApp;
import downloadcore.NotificationHandler;
import downloadmanager.DownloadCenter;
import downloadmodel.DownloadModel;
import app.popup.ActivityNavigator;
import popup.AppContext;
import reporting.EventUploader;
import splash.SplashApi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.dream.baselib.network.NetworkClient;
import com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.c.ba;
import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.notification.hc;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

/**
 * One instance serves one owner. Several interfaces share method names, so onVideoComplete,
 * onVideoError, onVideoStart and onVideoPause switch on type to pick the owner class. Calling a
 * method whose cast does not match owner throws ClassCastException.
 */
public final class AdCallbackHandler implements UnifiedBannerADListener, NativeExpressMediaListener, UnifiedInterstitialMediaListener, NativeADMediaListener, RewardVideoADListener, NativeADEventListener, GDTAppDialogClickListener, AdEventHandler, ba, ClickHandler, AppStateListener {
    // selects how owner is treated by the callbacks below
    public int type;
    /**
     * Each method casts this to the class it expects, so it must agree with the type given at
     * construction.
     */
    public Object owner;
    /**
     * Stores both values as given, with no check that owner fits the type.
     */
    public AdCallbackHandler(Object object,int typeArg) {
        type = typeArg;
        this.owner = object;
    }

    /**
     * Returns early for launch_ and anr_ prefixes, and for java_ entries whose is_dart is 1. It
     * returns nothing and only reads json, so the object passed in comes back unchanged.
     */
    public static void filterCrashEvent(String crashType, JSONObject json) {
        if (json == null && TextUtils.isEmpty(crashType)) {
            return;
        }
        if (crashType.startsWith("launch_")) {
            return;
        }
        if (crashType.startsWith("anr_")) {
            return;
        }
        if (crashType.startsWith("java_")) {
            // optInt yields 0 when is_dart is absent, so only an explicit 1 counts here.
            boolean isDart= json.optInt("is_dart") == 1;
            if (isDart) {
                return;
            }
            json.optInt("isJava");
        }
    }

    @Override
    public final boolean b(b download) {
        if (download == null) {
            return false;
        }
        // If a model is found, the app-link path runs; if not, the else branch opens the download
        // itself.
        DownloadModel linkInfo = ModelManager.instance.findModel(download);
        if (linkInfo != null) {
            String fallbackUrl = linkInfo.openUrl;
            JSONObject adjson = new JSONObject();
            // The event JSON is filled from the model, tagged with applink_source and sent as
            // applink_click before the target is resolved, so the click is logged whatever the
            // outcome.
            Oo0Oou183Oo0Ooude6u183_2.O0ooŵO0ooॷŵ(adjson, linkInfo);
            CoroutineLauncher.putJson(adjson,"applink_source","notify_click_by_sdk");
            SdkBridge.sendEvent(null,"applink_click", adjson,linkInfo);
            // The URL is tried first. A type 2 result falls through to the package route, and the
            // URL fallback is reported only when openUrl was non-empty. Example: openUrl is empty
            // and resolveByUrl gives 2, so nothing is reported and resolveByPackage decides the
            // target.
            LinkTarget linkTarget = CoroutineLauncher.resolveByUrl(linkInfo,fallbackUrl);
            if (linkTarget.getType()==2) {
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    EventUploader.reportUrlFallback("notify_by_url",linkTarget,adjson,linkInfo);
                }
                linkTarget = CoroutineLauncher.resolveByPackage(AdsApp.getContext(),linkInfo.packageName,linkInfo);
            }
            // Types 1, 3 and 4 each go to one EventUploader report; any other type reaches only
            // DebugReporter.
            switch(linkTarget.getType()){
                case 1:{
                    EventUploader.reportUrlOpened("notify_by_url",adjson,linkInfo);
                    break;
                }
                case 3:{
                    EventUploader.reportPackageOpened("notify_by_package",adjson,linkInfo);
                    break;
                }
                case 4:{
                    EventUploader.reportPackageFallback("notify_by_package",linkTarget,adjson,linkInfo);
                    break;
                }
                default:{
                    DebugReporter.report("AppLinkClickNotification default");
                    break;
                }
            }
        }else {
            CoroutineLauncher.openDownload(AdsApp.getContext(),download.us());
        }
        // Reached on both branches, after the click has been handled.
        hc.d().an(download.h());
        return true;
    }


    @Override
    public final void d() {
        switch(this.type){
            case 7:{
                // clears the crash history at most once a day
                try {
                    SharedPreferences preferences = hc_2.hc((Context) owner, "npth", 0);
                    long lastTime = preferences.getLong("history_time", -1L);
                    // On the first run history_time reads as -1, so the clock is only started and
                    // nothing is deleted.
                    if (lastTime < 0L) {
                        preferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
                    } else if (System.currentTimeMillis() - lastTime > 86400000L) {
                        Context context = (Context) owner;
                        File historyFile = new File(Oo0Oou183Oo0Ooude6u183_2.oOoOŞoOoO๓Ş(context), "crash_history");
                        if (historyFile.exists()) {
                            historyFile.delete();
                        }
                        preferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
                    }
                } catch (Exception e) {
                    // Any failure here, including a non-Context owner, goes to mq.d rather than
                    // propagating.
                    mq.d(e);
                }
                break;
            }
            default:{
                // A null owner casts without error and nothing is shown; any other non-dialog
                // owner throws ClassCastException.
                Dialog dlg = (AlertDialog)owner;
                if (dlg != null) {
                    dlg.show();
                }
                break;
            }
        }

    }
    @Override
    public final boolean hc(b download) {
        return false;
    }

    @Override
    public final Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] providerNames= {"GmsCore_OpenSSL","AndroidOpenSSL"};
        ProviderKind providerKind = ProviderKind.defaultKind;
        ArrayList<Provider> providers = new ArrayList<>();
        for (String providerName:providerNames){
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                providers.add(provider);
            }
        }

        Exception lastException = null;
        for (Provider provider : providers){
            try {
                // owner must be an SdkBridge, as the SdkBridge constructor sets up. A
                // ClassCastException here is caught and the next provider is tried.
                return ((SdkBridge) (CipherFactory) owner).getInstance(transformation,provider);
            } catch (Exception e) {
                if (lastException == null) {
                    lastException = e;
                }
            }
        }
        return ((SdkBridge) (CipherFactory) owner).getInstance(transformation,null);
    }


    /**
     * Calls d() first, so with type 7 the daily history clear runs before the scan. With upload
     * false, that clear is all the method does.
     */
    public final void uploadCrashFiles(boolean upload) {
        this.d();
        if (upload) {
            Context context  = (Context)this.owner;
            // Only an existing CrashLogJava directory under the context's base path is scanned.
            File dir = new File(Oo0Oou183Oo0Ooude6u183_2.oOoOŞoOoO๓Ş(context), "CrashLogJava");
            if (!dir.exists()) {
                return;
            }
            final File[] files;
            if (TextUtils.isEmpty(".npth")) {
                files = dir.listFiles();
            } else {
                files = dir.listFiles(new CrashFileFilter());
            }
            if (files == null) {
                return;
            }
            // Reverse natural File order sorts paths from last to first, so crash_2 comes before
            // crash_1. Only the first 50 files are handled per call.
            Arrays.sort(files, Collections.<File>reverseOrder());
            for (int i = 0; i < files.length; i++) {
                if (i >= 50) {
                    return;
                }
                File crashFile = files[i];
                try {
                    CrashDbManager dbManager = CrashDbManager.getInstance();
                    String filePath = crashFile.getAbsolutePath();
                    boolean isRecordExists = false;
                    // Lookups and inserts both lock the CrashDbManager instance, so this code
                    // touches the table one thread at a time. A null table means no record is
                    // found.
                    synchronized (dbManager) {
                        Object table = dbManager.owner;
                        if ((CrashRecordTable) table != null) {
                            isRecordExists = ((CrashRecordTable) table).hasRecord((SQLiteDatabase) dbManager.database, filePath);
                        }
                    }
                    // already uploaded before: only the file is left to remove
                    if (isRecordExists) {
                        if (crashFile.exists()) {
                            crashFile.delete();
                        }
                        continue;
                    }
                    // A file with no parsed report or JSON is skipped and stays on disk for the
                    // next scan.
                    CrashReport uploadResult = Oo0Oou183Oo0Ooude6u183_2.oOoooĚoOoooюĚ(crashFile.getAbsolutePath());
                    if (uploadResult != null && uploadResult.json != null) {
                        JSONObject json = uploadResult.json;
                        filterCrashEvent(crashFile.getName(), json);
                        // The scene tag is added after filtering, on the same object that is
                        // serialised for upload.
                        uploadResult.json.put("upload_scene", "launch_scan");
                        // uploaded but not deleted: remember the file so the next scan removes it
                        if (EventUploader.upload(uploadResult.crashType, json.toString(), uploadResult.fileName).code == 0
                                && (!crashFile.exists() || !crashFile.delete())) {
                            // A non-zero upload code inserts nothing, so the file is retried next
                            // scan. Once a record exists, the next call finds it by path, deletes
                            // the file and skips the upload.
                            CrashDbManager recordManager = CrashDbManager.getInstance();
                            String uploadedPath = crashFile.getAbsolutePath();
                            CrashRecord crashRecord = new CrashRecord();
                            crashRecord.path = uploadedPath;
                            crashRecord.time = System.currentTimeMillis();
                            synchronized (recordManager) {
                                Object table = recordManager.owner;
                                if ((CrashRecordTable) table != null) {
                                    ((CrashRecordTable) table).insert((SQLiteDatabase) recordManager.database, crashRecord);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // An exception for one file is swallowed and the loop moves on to the next
                    // file.
                    Context appContext = AppContext.context;
                }
            }
        }
    }

    @Override
    public final void onADClick() {
        ActivityNavigator.log( "adn onADClick");

            if ( ((AdHolder)owner).innerHolder != null&&((AdHolder)owner).innerHolder.callback != null) {
                SparseArray<Object> params = new SparseArray<>();
                int action =60004;
                // dispatch receives the action and the same two keys that onADLoad fills by hand
                // with the action and null.
                AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
                ((AdHolder)owner).innerHolder.callback.apply(params);
            }

    }

    @Override
    public final void onADClicked() {

        switch (this.type){
            case 0:{
                final String TAG = "onADClicked ";
                ActivityNavigator.log(TAG);
                BannerViewHolder bh = ((BannerHolder)owner).viewHolder;
                if (bh != null && bh.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    int action =60004;
                    AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
                    bh.callback.apply(params);
                }
                break;
            }
            default:{
                if (((MediaAdHolder)owner).mGMAd != null) {
                    SparseArray<Object> rpm = new SparseArray<>();
                    int action = 1009;
                    AppStateDispatcher.dispatch(action,rpm,-99999987,-99999985,Void.class);
                    ((MediaAdHolder)owner).mGMAd.apply(rpm);
                }
                break;
            }
        }
    }

    @Override
    public final void onADClose() {
        ActivityNavigator.log( "adn onADClose");
        if (((AdHolder)owner).innerHolder != null&&((AdHolder)owner).innerHolder.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            int action =60006;
            AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
            ((AdHolder)owner).innerHolder.callback.apply(params);
        }
    }

    @Override
    public final void onADClosed() {
        final String TAG = "onADClosed ";
        ActivityNavigator.log(TAG);
            if (((BannerHolder)owner).viewHolder != null&&((BannerHolder)owner).viewHolder.callback != null) {
                SparseArray<Object> params = new SparseArray<>();
                int action =60006;
                AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
                ((BannerHolder)owner).viewHolder.callback.apply(params);
            }
    }

    @Override
    public final void onADError(AdError adError) {}

    @Override
    public final void onADExpose() {}

    @Override
    public final void onADExposed() {
        if (((MediaAdHolder)owner).mGMAd != null) {
            SparseArray<Object> rpm = new SparseArray<>();
            int action = 1008;
            AppStateDispatcher.dispatch(action,rpm,-99999987,-99999985,Void.class);
            ((MediaAdHolder)owner).mGMAd.apply(rpm);
        }
    }

    @Override
    public final void onADExposure() {
        final String TAG = "onADExposure ";
        ActivityNavigator.log(TAG);
            if (((BannerHolder)owner).viewHolder != null&&((BannerHolder)owner).viewHolder.callback != null) {
                SparseArray<Object> params = new SparseArray<>();
                int action =60009;
                AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
                ((BannerHolder)owner).viewHolder.callback.apply(params);
            }
    }

    @Override
    public final void onADLeftApplication() {
        final String TAG = "onADLeftApplication ";
        ActivityNavigator.log(TAG);
            if (((BannerHolder)owner).viewHolder != null&&((BannerHolder)owner).viewHolder.callback != null) {
                SparseArray<Object> params = new SparseArray<>();
                int action =60012;
                AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
                ((BannerHolder)owner).viewHolder.callback.apply(params);
            }
    }

    @Override
    public final void onADLoad() {
        ActivityNavigator.log( "adn onADLoad");
        AdHolder adHolder = ((AdHolder)owner);
        if (adHolder.callback != null) {
            adHolder.prepare();
            SparseArray<Object> params = new SparseArray<>();
            int action =60000;
            params.put(-99999987,action);
            params.put(-99999985,null);
            params.put(50005, adHolder.innerHolder);
            adHolder.callback.apply(params);
        }
    }

    @Override
    public final void onADReceive() {
        ActivityNavigator.log("onADReceive");
        BannerHolder bannerHolder = (BannerHolder)owner;
        if ( bannerHolder.receiveCallback != null) {
            UnifiedBannerView adView = bannerHolder.bannerView;
            if (adView != null) {
                BannerViewHolder viewHolder =  new BannerViewHolder();
                viewHolder.view = adView;
                bannerHolder.viewHolder = viewHolder;
            }
            SparseArray<Object> params = new SparseArray<Object>();
            int action =60008;
            params.put(-99999987,action);
            params.put(-99999985,null);
            params.put(50005,bannerHolder.viewHolder);
            bannerHolder.receiveCallback.apply(params);
        }

    }

    @Override
    public final void onADShow() {
        ActivityNavigator.log("adn onADShow");
        if (((AdHolder)owner).innerHolder != null&&((AdHolder)owner).innerHolder.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            int action =60002;
            AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
            ((AdHolder)owner).innerHolder.callback.apply(params);
        }
    }

    @Override
    public final void onADStatusChanged() {}

    @Override
    public final void onButtonClick(int buttonId){
        if (((InitHolder)owner).holder != null&&((InitHolder)owner).holder.getInitCallback() != null) {
            SparseArray<Object> map = new SparseArray<>();
            int action = 8212;
            AppStateDispatcher.dispatch(action, map, -99999987, -99999985, Void.class);
            map.put(8095, buttonId);
            ((InitHolder)owner).holder.getInitCallback().apply(map);
        }
    }

    @Override
    public final void onError(AdError error){
        final String TAG = "adnOnError adError = ";
        ActivityNavigator.log(TAG + error);
        AdHolder adHolder = ((AdHolder)owner);
        if (adHolder.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            int action =60001;
            params.put(-99999987,action);
            params.put(-99999985,null);
            params.put(50006,new AdErrorWrapper(error));
            adHolder.callback.apply(params);
        }
    }

    @Override
    public final void onNoAD(AdError adError){
        final String TAG = "onNoAD adError = ";
        ActivityNavigator.log(TAG + adError);
        BannerHolder bannerHolder = ((BannerHolder)owner);
        BannerHolder.handleNoAd(bannerHolder,adError);
    }

    @Override
    public final void onReward(Map map){
        AppStateDispatcher.logMap("adn onReward map = ", map);
        if (((AdHolder)owner).innerHolder != null&&((AdHolder)owner).innerHolder.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            int action =60007;
            AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
            params.put(50010,map);
            ((AdHolder)owner).innerHolder.callback.apply(params);
        }
    }

    @Override
    public final void onVideoCached(){
        final String TAG = "adn onVideoCached";
        ActivityNavigator.log(TAG);
        AdHolder adHolder = ((AdHolder)owner);
        if (adHolder.callback != null) {
            adHolder.prepare();

            SparseArray<Object> params = new SparseArray<>();
            int action =60003;
            params.put(-99999987,action);
            params.put(-99999985,null);
            params.put(50005,adHolder.innerHolder);
            adHolder.callback.apply(params);
        }
    }

    @Override
    public final void onVideoClicked(){
        final String TAG = "onVideoCompleted";
        ActivityNavigator.log(TAG);
        VideoHolder videoHolder = ((VideoHolder)owner);
        videoHolder.prepare();
    }

    @Override
    public final void onVideoComplete(){
        switch (this.type){
            case 2:{
                ActivityNavigator.log("onVideoComplete");
                RewardHolder rewardHolder = ((RewardHolder)owner);
                if (rewardHolder.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987,60005);
                    params.put(-99999985,Void.class);
                    rewardHolder.callback.apply(params);
                }
                break;
            }
            default:{
                final String TAG = "adn onVideoComplete";
                ActivityNavigator.log(TAG);
                InnerHolder holder = ((AdHolder)owner).innerHolder;
                if (holder != null&&holder.callback != null) {
                    SparseArray<Object> params = new SparseArray<Object>();
                    int action =60005;
                    params.put(-99999987,action);
                    params.put(-99999985,Void.class);
                    holder.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoCompleted(){
        final String TAG = "onVideoCompleted";
        ActivityNavigator.log(TAG);
        VideoHolder videoHolder = ((VideoHolder)owner);
        if (videoHolder.callback != null) {
            SparseArray<Object> params = new SparseArray<Object>();
            int action = 60005;
            AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
            videoHolder.callback.apply(params);
        }
    }

    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError){}


    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView){}

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView){}

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView){}

    @Override
    public final void onVideoReady(long videoDuration){}

    @Override
    public final boolean hc(){
        return (AlertDialog)owner != null?((AlertDialog)owner).isShowing():false;
    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView){}

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration){}

    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView){}

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView){}

    /**
     * Video events without a view are ignored too, except start, pause, resume and error, which
     * are handled below.
     */
    @Override
    public final void onVideoStop(){}

    @Override
    public final void onVideoInit(){}

    @Override
    public final void onVideoReady(){}

    @Override
    public final void onVideoLoaded(int videoDuration){}

    @Override
    public final void onVideoLoading(){}

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView){}

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView){}

    @Override
    public final void onVideoStart(){

        switch (this.type){
            case 2:{

                break;
            }
            default:{
                final String TAG = "onVideoStart";
                ActivityNavigator.log(TAG);
                VideoHolder videoHolder = ((VideoHolder)owner);
                if (videoHolder.callback != null) {
                    SparseArray<Object> params = new SparseArray<Object>();
                    int action = 60018;
                    AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
                    videoHolder.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoPageClose(){}

    @Override
    public final void onVideoPageOpen(){}

    @Override
    public final void onVideoPause(){
        switch (this.type){
            case 2:{

                break;
            }
            default:{
                final String TAG = "onVideoPause";
                ActivityNavigator.log(TAG);
                VideoHolder videoHolder = ((VideoHolder)owner);
                if (videoHolder.callback != null) {
                    SparseArray<Object> params = new SparseArray<Object>();
                    int action = 60019;
                    AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
                    videoHolder.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoResume(){
        final String TAG = "onVideoResume";
        ActivityNavigator.log(TAG);
        VideoHolder videoHolder = ((VideoHolder)owner);
        if (videoHolder.callback != null) {
            SparseArray<Object> params = new SparseArray<Object>();
            int action = 60020;
            AppStateDispatcher.dispatch(action,params,-99999987,-99999985,Void.class);
            videoHolder.callback.apply(params);
        }
    }

    /**
     * Type 11 with no owner. Every construction builds a SplashApi through NetworkClient's
     * Retrofit and hands it to AppStateDispatcher.
     */
    public AdCallbackHandler() {
        this.type = 11;
        AppStateDispatcher.setApi(NetworkClient.INSTANCE.getRetrofit().create(SplashApi.class));
        this.owner = null;
    }
    @Override
    public final Object hc_4() {
        Runnable task = (Runnable)owner;
        task.run();
        return null;
    }

    @Override
    public final void onVideoError(AdError adError){
        switch (this.type){
            case 2:{
                final String TAG = "onVideoError adError = ";
                ActivityNavigator.log(TAG + adError);
                RewardHolder rewardHolder = ((RewardHolder)owner);
                if (rewardHolder.callback != null) {
                    SparseArray<Object> params = new SparseArray<Object>();
                    int action = 60010;
                    params.put(-99999987,action);
                    params.put(-99999985,Void.class);
                    params.put(50006,new AdErrorWrapper(adError));
                    rewardHolder.callback.apply(params);
                }
                break;
            }
            default:{
                final String TAG = "onVideoError adError = ";
                ActivityNavigator.log(TAG + adError);
                VideoHolder videoHolder = ((VideoHolder)owner);
                if (videoHolder.callback != null) {
                    SparseArray<Object> params = new SparseArray<Object>();
                    int action = 60010;
                    params.put(-99999987,action);
                    params.put(-99999985,Void.class);
                    params.put(50006,new AdErrorWrapper(adError));
                    videoHolder.callback.apply(params);
                }
                break;
            }
        }

    }
    /**
     * Shows the dialog at once and keeps the resulting AlertDialog as owner, for d() and hc() to
     * use. A null builder leaves owner null, so d() shows nothing and hc() returns false.
     */
    public AdCallbackHandler(android.app.AlertDialog.Builder callback){
        this.type = 14;
        if (callback != null) {
            this.owner = callback.show();
        }
    }

    /**
     * Type 9 with the bridge as owner, the form getCipher needs.
     */
    public AdCallbackHandler(SdkBridge bridge) {
        this(bridge, 9);
    }

    @Override
    public final boolean d(b download) {
        d settings = d.d(download.h());
        if (settings.hc("notification_opt_2") == 1) {
            if (download.w() == -2) {
                NotificationHandler handler = DownloadCenter.getInstance().notificationHandler;
                s downloadListener = h.hc(AdsApp.getContext()).tt(download.h());
                DownloadHandlerService.oOooOęoOooOၑę(AdsApp.getContext(), download, handler, downloadListener);
            }
            return true;
        }
        JSONObject config = AdsApp.config;
        // Example: notification_opt_2 is 0 and disable_delete_dialog is missing, so the default 0
        // applies and false is returned.
        return settings.d("disable_delete_dialog", 0) == 1;
    }

}
