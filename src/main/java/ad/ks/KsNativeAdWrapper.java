/*
 * Adapts a KsNativeAd to the mediation layer: callers invoke call or applyFunction with a numeric
 * method id and a SparseArray of arguments, and one switch dispatches to view registration, video
 * metadata, bid reports, destroy and view creation. The wrapped ksNativeAd, context, slotConfig
 * and clickListener are public fields not assigned in this class, and once the destroy id nulls
 * ksNativeAd the branches that need it skip their work. When useMainThread is true, view
 * registration goes to AdTaskExecutor as a NativeAdTask, and several getters submit task objects
 * and wait at most 500 ms; otherwise the same work runs on the calling thread.
 */
package ad.ks;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.bytedance.msdk.adapter.ks.base.utils.MediationValueUtil;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class KsNativeAdWrapper extends MediationNativeAd {
    public AdEventListener adEventListener;
    /**
     * Handed to registerViewForInteraction as the SDK click listener for every registered view.
     */
    public ClickCallback clickListener;
    /**
     * Used to create video views, decode the logo bitmap and build the rotate view; those branches
     * return null or the default result while it is null.
     */
    public Context context;
    public LoadCallback loadListener;

    /**
     * Read only by createVideoView for the mute flag, and dereferenced there without a null check,
     * so it must be set before any video view is created.
     */
    public MediationAdSlotValueSet slotConfig;
    /**
     * The wrapped SDK ad; null before assignment and again after the destroy id, and each branch
     * checks it before use.
     */
    public KsNativeAd ksNativeAd;

    /**
     * 标记是否使用主线程
     */
    public boolean useMainThread;

    /**
     * Passes the loader and callback to MediationNativeAd unchanged; none of this class's fields
     * are set here, so the ad, context and slot config must be assigned afterwards.
     */
    public KsNativeAdWrapper(MediationAdLoaderBaseFunction loadParam,
                             Function callBack) {
        super(loadParam, callBack);
    }


    /**
     * Each case either returns its own value or breaks; every break, and any unknown id, ends at
     * the default result derived from resultClass. Arguments are pulled from param by integer keys
     * and typed with MediationValueUtil.objectValue, falling back to null when absent or of
     * another type.
     */
    @Override
    public final Object applyFunction(int methodId,
                                      SparseArray<Object> param, Class<?> resultClass) {
        // Read once so a single call follows one path from start to end.
        boolean z = this.useMainThread;
        Object result = null;
        Object result2 = null;
        switch (methodId) {
            /*
            注册交互的View
             */
            case 8159: {
                //获取所有的参数
                Activity activity = MediationValueUtil.objectValue(param.get(20033), Activity.class, null);
                ViewGroup viewGroup = MediationValueUtil.objectValue(param.get(8067), ViewGroup.class, null);
                List clickViews = MediationValueUtil.objectValue(param.get(8068), List.class, null);
                List creativeViews = MediationValueUtil.objectValue(param.get(8069), List.class, null);
                // The raw callback is wrapped as a Function here, and in both paths
                // KsBidUtils.convertFunction then turns it into the MediationViewBinder that
                // registerNativeView expects.
                Function<SparseArray<Object>, Object> callBack = AdnAdapterBridgeWrapper.covertToFunction(MediationValueUtil.objectValue(param.get(8071), Object.class, null));
                if (z) {
                    // Action type 0 makes NativeAdTask call this wrapper's registerNativeView;
                    // this branch waits for no result and breaks to the default.
                    AdTaskExecutor.execute(new NativeAdTask(this, activity, viewGroup, clickViews, creativeViews, callBack, 0));
                } else {
                    this.registerNativeView(activity, viewGroup, clickViews, creativeViews, KsBidUtils.convertFunction(callBack));
                }
                break;
            }
            // Returns the ad's video width, or 0 when the ad is gone.
            case 8161: {
                Future future;
                if (z) {
                    future = AdTaskExecutor.submit(new VideoWidthTask(this));
                    try {
                        // A timeout, interruption or task failure is caught below and leaves
                        // result null, which becomes 0; for example a task that needs 600 ms
                        // yields 0 rather than the width.
                        result = (Integer)future.get(500L, TimeUnit.MILLISECONDS);
                    }
                    catch (Exception exception3) {
                        exception3.printStackTrace();
                    }
                    if (result == null) {
                        result = 0;
                    }
                    return result;
                } else {
                    int n4 = 0;
                    KsNativeAd ksNativeAd2 = this.ksNativeAd;
                    if (ksNativeAd2 != null) {
                        n4 = ksNativeAd2.getVideoWidth();
                    }
                    return n4;
                }
            }
            // Same scheme as the width case: 0 when the ad is missing or the 500 ms wait fails.
            case 8162: {
                Future future;
                int n;
                if (z) {
                    future = AdTaskExecutor.submit(new VideoHeightTask(this));
                    try {
                        result2 = (Integer)future.get(500L, TimeUnit.MILLISECONDS);
                    }
                    catch (Exception exception4) {
                        exception4.printStackTrace();
                    }
                    n = result2 != null ? (Integer)result2 : 0;
                    return n;
                }
                n = 0;
                KsNativeAd ksNativeAd3 = this.ksNativeAd;
                if (ksNativeAd3 != null) {
                    n = ksNativeAd3.getVideoHeight();
                }
                return n;
            }
            /*
            获取视频的url
             */
            case 8163: {
                String result3 = "";
                if (z) {
                    Future future = AdTaskExecutor.submit(new VideoUrlTask(this));
                    try {
                        result3 = (String) future.get(500L, TimeUnit.MILLISECONDS);
                    } catch (Exception exception5) {
                        exception5.printStackTrace();
                    }
                    return String.valueOf(result3);
                }

                // Only with custom video does the direct path read the SDK video URL; otherwise
                // the initial value is returned unchanged.
                if (this.isUseCustomVideo()){
                    KsNativeAd ksNativeAd4 = this.ksNativeAd;
                    if (ksNativeAd4 != null) {
                        result3 = ksNativeAd4.getVideoUrl();
                    }
                }

                //返回视频的url
                return String.valueOf(result3);
            }
            // Hands out a NativeAdHolder carrying the raw SDK ad only when custom video is used
            // and the ad exists; otherwise the default result is returned.
            case 8320: {
                if (isUseCustomVideo()) {
                    KsNativeAd ksNativeAd5 = this.ksNativeAd;
                    if (ksNativeAd5 != null) {
                        NativeAdHolder nativeAdHolder = new NativeAdHolder();
                        nativeAdHolder.ksNativeAd = ksNativeAd5;
                        return nativeAdHolder;
                    }
                }
                break;
            }
            /*
            销毁广告
             */
            case 8109: {
                KsNativeAd ksNativeAd6 = this.ksNativeAd;
                if (ksNativeAd6 != null) {
                    // The play listener is detached before the reference is dropped; afterwards id
                    // 8120 reports true and the other ids see a null ad.
                    ksNativeAd6.setVideoPlayListener(null);
                    this.ksNativeAd = null;
                }
                break;
            }
            /*
            广告是否销毁
             */
            case 8120: {
                boolean bl2 = this.ksNativeAd == null;
                return bl2;
            }
            /*
            获取媒体信息
             */
            case 8147: {
                // Runs getLlsid through MediaInfoCallable; if it fails or takes longer than 500
                // ms, the caught throwable leaves result null.
                if (z) {
                    Future future = AdTaskExecutor.submit(new MediaInfoCallable(this));
                    try {
                        result = (String)future.get(500L, TimeUnit.MILLISECONDS);
                    }
                    catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    return result;
                }
                return this.getLlsid();
            }
            /*
            竞胜方
             */
            case 8142: {
                // The win is reported to the SDK only when KsBidUtils.isBidWin accepts the ad; the
                // bid price and losing bid price are both taken from the map read under key 8006.
                if (KsBidUtils.isBidWin(this.ksNativeAd)) {
                    //获取map
                    Map map = MediationValueUtil.objectValue(param.get(8006), Map.class, null);
                    MediationApiLog.i("-------ks_bid_win --------- map = " + map);
                    if (map != null) {
                        long l = KsBidUtils.getBidEcpm(map);
                        long l2 = KsBidUtils.getLoseBidEcpm(map);
                        MediationApiLog.i("-------ks_bid_win --------- bidEcpm = " + l + " loseBidEcpm = " + l2);
                        KsNativeAd ksNativeAd7 = this.ksNativeAd;
                        if (ksNativeAd7 != null) {
                            //快手设置竞价成功
                            ksNativeAd7.setBidEcpm(l, l2);
                        }
                    }
                }
                break;
            }
            case 8144: {
                // On a loss, an AdExposureFailedReason is filled with the winner's ecpm, network
                // type and network name from the map and reported with the map's failure code.
                if (KsBidUtils.isBidLose(this.ksNativeAd)) {
                    Map map = MediationValueUtil.objectValue(param.get(8006), Map.class, null);
                    MediationApiLog.i("-------ks_bid_lose --------- map = " + map);
                    if (map != null) {
                        int n = KsBidUtils.getFailureCode(map);
                        int n2 = KsBidUtils.getWinEcpm(map);
                        int n3 = KsBidUtils.getAdnType(map);
                        String string = KsBidUtils.getAdnName(map);
                        MediationApiLog.i("-------ks_bid_lose --------- bidEcpm = " + n2 + " failureCode = " + n);
                        if (this.ksNativeAd != null) {
                            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
                            adExposureFailedReason.setWinEcpm(n2);
                            adExposureFailedReason.setAdnType(n3);
                            adExposureFailedReason.setAdnName(string);
                            this.ksNativeAd.reportAdExposureFailed(n, adExposureFailedReason);
                        }
                    }
                }
                break;
            }
            case 6164: {
                Context context = this.context;
                if (context != null) {
                    // Returns a new SDK video view whose sound follows the slot's mute flag, or
                    // null when no context has been assigned.
                    return this.createVideoView(context);
                }
                return null;
            }
            case 8268: {
                KsNativeAd ksNativeAd8 = this.ksNativeAd;
                if (ksNativeAd8 != null) {
                    // The duration is widened to double; with no ad the case breaks to the default
                    // result.
                    return (double) ksNativeAd8.getVideoDuration();
                }
                break;
            }
            case 8269: {
                KsNativeAd ksNativeAd9 = this.ksNativeAd;
                if (ksNativeAd9 != null) {
                    KsImage ksImage = ksNativeAd9.getVideoCoverImage();
                    if (ksImage != null) {
                        // Keys are fixed strings for the caller to read back; width, height and
                        // validity are autoboxed values taken from the KsImage.
                        HashMap hashMap = new HashMap();
                        hashMap.put("video_img_url", ksImage.getImageUrl());
                        hashMap.put("video_img_width", ksImage.getWidth());
                        hashMap.put("video_img_height", ksImage.getHeight());
                        hashMap.put("video_img_valid", ksImage.isValid());
                        return hashMap;
                    }
                }
                break;
            }
            case 8267: {
                Context context = this.context;
                if (context != null) {
                    // Decodes the bundled logo drawable on every call, so each call returns a new
                    // Bitmap.
                    return BitmapFactory.decodeResource(context.getResources(), com.bytedance.msdk.adapter.ks.R.drawable.tt_ks_logo);
                }
                break;
            }
            case 8239: {
                KsNativeAd ksNativeAd10 = this.ksNativeAd;
                if (ksNativeAd10 == null || this.context == null) break;
                Object view;
                // Failures from getRotateView are swallowed, so a missing rotate view falls
                // through to the default result instead of throwing.
                try {
                    view = ksNativeAd10.getRotateView(this.context);
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                    view = null;
                }
                if (view != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("ksRotateView", view);
                    return hashMap;
                }
                break;
            }
        }
        // Shared exit for every case that breaks and for unrecognised ids.
        return MediationValueUtil.checkClassType(resultClass);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int n, ValueSet valueSet, Class<T> clazz) {
        // Converts the ValueSet into the SparseArray form applyFunction expects; the unchecked
        // cast relies on the chosen branch returning a value compatible with clazz.
        return (T)this.applyFunction(n, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), clazz);
    }

    /**
     * Reads the "llsid" entry from the ad's media extra info as a string; null when the ad or
     * entry is missing, and any throwable raised while reading is swallowed and also yields null.
     */
    public final String getLlsid() {
        try {
            Object object;
            BaseKSAd baseKSAd = this.ksNativeAd;
            if (baseKSAd != null && (object = baseKSAd.getMediaExtraInfo().get("llsid")) != null) {
                return object.toString();
            }
        }
        catch (Throwable throwable) {}
        return null;
    }

    /**
     * Returns null when the context or ad is missing; each call builds a fresh play config and a
     * new SDK video view.
     */
    public final View createVideoView(Context context) {
        if (context != null && this.ksNativeAd != null) {
            KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = new KSAdVideoPlayConfigImpl();
            kSAdVideoPlayConfigImpl.setVideoSoundEnable(!this.slotConfig.isMuted());
            return this.ksNativeAd.getVideoView(context, kSAdVideoPlayConfigImpl);
        }
        return null;
    }

    /**
     * Registers click handling, then fills the binder's logo and media slots. When both lists are
     * given the creative views are appended to the first list in place, so it must accept addAll;
     * viewGroup must be non-null whenever activity is null.
     */
    public final void registerNativeView(Activity activity, ViewGroup viewGroup, List list, List list2,
                                         MediationViewBinder mediationViewBinder) {
        if (list != null && list2 != null) {
            list.addAll(list2);
        }
        Context context = activity;
        if (activity == null) {
            context = viewGroup.getContext();
        }
        //真正注册让点击生效
        KsNativeAd ksNativeAd = this.ksNativeAd;
        // Skipped when the ad has been destroyed, so the views then get no SDK click handling.
        if (ksNativeAd != null) {
            //注册点击事件，原始的view  container  点击的view
            ksNativeAd.registerViewForInteraction(viewGroup, list, this.clickListener);
        }

        // Logo and media slots are handled only when a binder is supplied, and their ids are
        // looked up under viewGroup.
        if (mediationViewBinder != null) {
            //开始获取Logo并加载Logo
            KsNativeAd logoAd = this.ksNativeAd;
            // The logo is set up when the ad has a logo URL; the media view is filled either way.
            if (logoAd != null && logoAd.getAdSourceLogoUrl(1) != null) {
                // The logo slot may be a container, which is emptied and given a new ImageView
                // filling it (-1 is MATCH_PARENT), or an ImageView loaded directly; any other view
                // type is made visible but left unchanged.
                View view = viewGroup.findViewById(mediationViewBinder.logoLayoutId);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup2 = (ViewGroup)view;
                        viewGroup2.removeAllViews();
                        ImageView imageView = new ImageView(context);
                        new LogoLoadTask(imageView).execute(this.ksNativeAd.getAdSourceLogoUrl(1));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        viewGroup2.addView(imageView, -1, -1);
                    } else if (view instanceof ImageView) {
                        ImageView imageView = (ImageView)view;
                        new LogoLoadTask(imageView).execute(this.ksNativeAd.getAdSourceLogoUrl(1));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }

            //是否使用自定义的视频（自定义播放器的），不使用快手sdk提供的播放器
            if (this.isUseCustomVideo()) {
                KsNativeAd ksNativeAd2 = this.ksNativeAd;
                // With custom video and a non-empty video URL the media slot is left for the
                // caller's own player and the method ends here.
                if (ksNativeAd2 != null && !TextUtils.isEmpty(ksNativeAd2.getVideoUrl())) {
                    return;
                }
            }
            //使用的是SDK提供的播放器，获取播放器的容器
            ViewGroup viewGroup3 = (FrameLayout)viewGroup.findViewById(mediationViewBinder.mediaViewId);
            if (this.ksNativeAd != null && viewGroup3 != null) {
                //创建播放器，显示播放器
                View view2 = this.createVideoView(context);
                if (view2 != null) {
                    removeSelfFromParent(view2); //清除父布局
                    viewGroup3.removeAllViews(); //清除所有的子布局
                    viewGroup3.addView(view2, -1, -1); //把播放器View添加进ViewGroup中
                }
            }
        }
    }
}
