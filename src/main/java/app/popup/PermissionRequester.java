/*
 * Holds two separate flows behind one set of Object-typed fields, whose meaning depends on which
 * constructor built the instance. Built with a Context, it keeps permission objects in requests.
 * request() then validates the caller and each permission class when the config flag is true, adds
 * extra permissions needed on older SDK levels, and either reports the whole list as granted or
 * starts a PermissionRequestTask through a FragmentHost from createFragmentHost. Built with the
 * seven-argument constructor, get() reads a Uri, popup info and callbacks from the same fields,
 * tries to open an app market page for a package name taken from the Uri, registers compliance
 * data and returns whether the market was treated as opened.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2;
import com.hjq.permissions.permission.base.IPermission;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Ooo0ou198Ooo0oue11u198_2;

import permissionrequest.PermissionRequestTask;

import app.download.task.DownloadActionHandler;
import app.download.task.DefaultPermissionHandler;

import app.ads.download.AppHolder;

import oo00Ou1efoo00Ou6bbu1ef.ComplianceRecord;
import oo00Ou1efoo00Ou6bbu1ef.ComplianceRegistry;
import compliance.ComplianceStore;
import compliance.MarketResult;

import app.monitor.CoroutineLauncher;

import taskmodel.TaskConfig;

import downloadmodel.DeviceInfo;
import downloadmodel.PopupInfo;
import downloadmodel.PopupCallback;

import downloadcallback.DownloadCallback;

import permission.callback.CheckPermissionTask;
import permission.callback.PermissionCallback;
import permission.callback.PermissionRequestDispatcher;
import permissioncallback.PermissionRationale;
import permissioncallback.PermissionResultListener;

import permissiontype.RequestType;

import fragmenthost.FragmentHost;

import manifest.ManifestInfo;

import app.main.DeviceUtils;

import applink.DebugConfig;

import event.EventLogger;

import app.intent.IntentStarter;

import app.download.task.TextUtils2;

import app.base.ValueProvider;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Each instance method expects the field values set by its matching constructor, since it casts
 * the untyped fields to the types that constructor stored.
 */
public final class PermissionRequester implements ValueProvider {
    /**
     * Process-wide cache of ApplicationInfo.FLAG_DEBUGGABLE (bit value 2), computed by the first
     * request() that finds config unset and then reused by every instance.
     */
    public static Boolean debuggable;
    /**
     * Holds the permission list for request(), the PopupInfo for get(), or a copy-on-write list
     * from the no-argument constructor.
     */
    public final Object requests;
    /**
     * The permission dispatcher for request(), which stores a DefaultPermissionHandler here when
     * null; the PopupCallback for get().
     */
    public Object dispatcher;
    /**
     * The permission rationale for request(), also defaulted to a DefaultPermissionHandler; the
     * DownloadCallback for get().
     */
    public Object listener;
    public final Object context;
    /**
     * The platform fragment for request(), or the market Uri for get().
     */
    public Object target;
    /**
     * The support fragment for request(), or the DeviceInfo for get().
     */
    public Object supportFragment;
    /**
     * For request(), a Boolean that turns the strict checks on; the seven-argument constructor
     * puts the DownloadActionHandler here instead, which get() never reads.
     */
    public Object config;

    /**
     * Starts the permission flow with an empty list and null handlers, so request() applies its
     * defaults; with checks on, it throws if the list is still empty.
     */
    public PermissionRequester(Context context) {
        this.requests = new ArrayList();
        this.context = context;
    }

    /**
     * Does nothing for a gone activity. With an empty list it starts the intent that
     * Oo0Oou183Oo0Ooude6u183_2 builds for the activity and stops. Otherwise it asks for the list
     * as RequestType.SPECIAL through a host built on the activity alone, passing a
     * CheckPermissionTask made from the same activity, list and listener.
     */
    public static void requestSpecialPermissions(Activity activity, List list, PermissionResultListener permissionResultListener) {
        if (DeviceUtils.isActivityGone(activity)) {
            return;
        }
        if (list.isEmpty()) {
            IntentStarter.startActivity(activity, Oo0Oou183Oo0Ooude6u183_2.OoO0OƌOoO0Oҏƌ(activity));
            return;
        }
        createFragmentHost(activity, null, null).request(list, RequestType.SPECIAL, new CheckPermissionTask(activity, list, permissionResultListener));
    }

    /**
     * Picks the manager in priority order: a support fragment's child manager, then a platform
     * fragment's child manager, then the support manager of a FragmentActivity, then the
     * activity's platform manager. Support managers are paired with 1 and platform ones with 0.
     * When a fragment is given, the host uses that fragment's activity, so the activity argument
     * matters only in the last two cases.
     */
    public static FragmentHost createFragmentHost(Activity activity, Fragment fragment, android.app.Fragment fragment2) {
        Activity activity2 = activity;
        if (fragment != null) {
            return new FragmentHost(fragment.getChildFragmentManager(), 1, fragment.getActivity());
        }
        if (fragment2 != null) {
            return new FragmentHost(fragment2.getChildFragmentManager(), 0, fragment2.getActivity());
        }
        if (activity2 instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity2;
            return new FragmentHost(fragmentActivity.getSupportFragmentManager(), 1, fragmentActivity);
        }
        return new FragmentHost(activity.getFragmentManager(), 0, activity2);
    }

    /**
     * Keeps, in input order, each permission whose O0o0oůO0o0oͻů check returns false for the
     * activity. The input list is not changed, and an empty input gives an empty list.
     */
    public static ArrayList getDeniedPermissions(Activity activity, List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            IPermission iPermission = (IPermission) it.next();
            if (!iPermission.O0o0oůO0o0oͻů(activity)) {
                arrayList.add(iPermission);
            }
        }
        return arrayList;
    }

    /* Tries to open the app market for the target uri; returns whether it was handled. */
    @Override
    public final Object get() {
        // Reads the fields set by the seven-argument constructor. A null context is swapped below
        // for AppHolder's context only inside this call.
        Context appContext = (Context) this.context;
        Uri uri = (Uri) this.target;
        PopupInfo popupInfo = (PopupInfo) this.requests;
        DeviceInfo deviceInfo = (DeviceInfo) this.supportFragment;
        PopupCallback popupCallback = (PopupCallback) this.dispatcher;
        DownloadCallback downloadCallback = (DownloadCallback) this.listener;
        // The market path runs only when this check on the Uri is true and the "disable_market"
        // setting is not 1; otherwise the method returns false and touches nothing.
        boolean isMarketUri = Ooo0ou198Ooo0oue11u198_2.O0oOoųO0oOoৈų(uri);
        boolean opened = false;
        if (isMarketUri && AppHolder.getSettings().optInt("disable_market") != 1) {
            if (appContext == null) {
                appContext = AppHolder.getContext();
            }
            String scheme = uri.getScheme();
            List<String> pathSegments = uri.getPathSegments();
            String packageName;
            if (AppHolder.getSettings().optInt("market_scheme_opt") == 1
                    && RomUtils.isRom("SAMSUNG") && "samsungapps".equals(scheme)
                    && pathSegments != null && pathSegments.size() == 1) {
                packageName = pathSegments.get(0);
            } else {
                packageName = Oo0Oou183Oo0Ooude6u183_2.O0Oo0ũO0Oo0ಒũ(uri.getQueryParameter("id"),
                        uri.getQueryParameter("packagename"), uri.getQueryParameter("pkg"),
                        uri.getQueryParameter("package_name"), uri.getQueryParameter("appId"));
            }
            // Without popup info the market is opened directly: the Samsung store if on a Samsung
            // ROM with it installed, else a market intent. A missing context or package name
            // produces MarketResult(6, 11, null) without launching anything, and only result type
            // 5 counts as opened.
            if (popupInfo == null) {
                MarketResult marketResult;
                if (appContext != null && !TextUtils.isEmpty(packageName)) {
                    if (RomUtils.isRom("SAMSUNG") && CoroutineLauncher.isAppInstalled(appContext, "com.sec.android.app.samsungapps")) {
                        marketResult = CoroutineLauncher.openSamsungStore(appContext, packageName);
                    } else {
                        marketResult = CoroutineLauncher.startMarketIntent(appContext,
                                Ooo0ou198Ooo0oue11u198_2.O000oŠO000o͗Š(appContext, packageName));
                    }
                } else {
                    marketResult = new MarketResult(6, 11, null);
                }
                if (marketResult.getType() == 5) {
                    opened = true;
                }
            } else {
                // With popup info, the method goes on to treat it as a TaskConfig, and a non-empty
                // package name is written into it.
                if (!TextUtils.isEmpty(packageName) && popupInfo instanceof TaskConfig) {
                    ((TaskConfig) popupInfo).packageName = packageName;
                }
                // A supplied callback is prepared and kept. Otherwise the dialog config gets true
                // when the task had no market URL (this Uri is then stored as that URL) or when
                // its URL starts with "market", and false for any other URL.
                if (popupCallback != null) {
                    popupCallback.prepare();
                } else if (popupInfo instanceof TaskConfig && TextUtils.isEmpty(((TaskConfig) popupInfo).marketUrl)) {
                    ((TaskConfig) popupInfo).marketUrl = uri.toString();
                    popupCallback = DownloadActionHandler.createDialogConfig(true);
                } else if (((TaskConfig) popupInfo).marketUrl.startsWith("market")) {
                    popupCallback = DownloadActionHandler.createDialogConfig(true);
                } else {
                    popupCallback = DownloadActionHandler.createDialogConfig(false);
                }
                TaskConfig taskConfig = (TaskConfig) popupInfo;
                // The record is keyed by the task's startTime, and its DeviceInfo is chosen by
                // firstNonNull from the given deviceInfo and a landing button config.
                ComplianceRecord complianceRecord = new ComplianceRecord(taskConfig.startTime, popupInfo,
                        (DeviceInfo) CoroutineLauncher.firstNonNull(new DeviceInfo[]{deviceInfo, DownloadActionHandler.createLandingButtonConfig()}),
                        popupCallback);
                // Registers the popup info under startTime, and the record's device info and
                // callback under recordId, the last two only when non-null, all in the shared
                // ComplianceStore registry.
                ComplianceRegistry complianceRegistry = ComplianceStore.instance;
                complianceRegistry.nativeModels.put(taskConfig.startTime, popupInfo);
                long recordId = complianceRecord.recordId;
                DeviceInfo recordDeviceInfo = complianceRecord.deviceInfo;
                if (recordDeviceInfo != null) {
                    complianceRegistry.deviceInfos.put(recordId, recordDeviceInfo);
                }
                long callbackRecordId = complianceRecord.recordId;
                PopupCallback recordCallback = complianceRecord.callback;
                if (recordCallback != null) {
                    complianceRegistry.extraModels.put(callbackRecordId, recordCallback);
                }
                // Nothing is launched and true is returned only when all three hold: the popup
                // info passes isAppLinkEligible, "app_link_opt" is 1, and DebugConfig enables the
                // record; otherwise the market is opened here.
                if (!CoroutineLauncher.isAppLinkEligible(popupInfo) || d.b().hc("app_link_opt") != 1
                        || !DebugConfig.isEnabledFor(complianceRecord)) {
                    // The click event is logged with the Uri and download_scene 1 before the
                    // launch attempt, so it is recorded even when opening then fails.
                    JSONObject jSONObject = new JSONObject();
                    CoroutineLauncher.putValue(jSONObject, "market_url", uri.toString());
                    CoroutineLauncher.putValue(jSONObject, "download_scene", 1);
                    EventLogger.logEvent(null, "market_click_open", jSONObject, complianceRecord);
                    String[] nameParts = new String[2];
                    MarketResult marketResult = CoroutineLauncher.openMarket(appContext, complianceRecord, packageName);
                    nameParts[0] = marketResult.url;
                    nameParts[1] = "open_market";
                    String eventName = Oo0Oou183Oo0Ooude6u183_2.O0Oo0ũO0Oo0ಒũ(nameParts);
                    // Type 5 reports the success event under the joined name and returns true.
                    // Type 6 adds the error code, logs market_open_failed, notifies
                    // downloadCallback only for an enabled task, and returns false. Any other type
                    // still returns true.
                    if (marketResult.getType() == 5) {
                        DebugConfig.reportRecord(eventName, jSONObject, complianceRecord, true);
                        opened = true;
                    } else if (marketResult.getType() == 6) {
                        CoroutineLauncher.putValue(jSONObject, "error_code", marketResult.errorCode);
                        EventLogger.logEvent(null, "market_open_failed", jSONObject, complianceRecord);
                        if (taskConfig.enabled && downloadCallback != null) {
                            downloadCallback.onMarketOpenFailed();
                        }
                        opened = false;
                    } else {
                        opened = true;
                    }
                } else {
                    opened = true;
                }
            }
        }
        return Boolean.valueOf(opened);
    }

    /**
     * Does nothing when the context is null. The callback is reached only through onGranted here
     * or through the started PermissionRequestTask.
     */
    public final void request(PermissionCallback callback) {
        Activity activity;
        Context appContext = (Context) this.context;
        if (appContext != null) {
            // Defaults are stored back into the fields, so later calls on this instance reuse the
            // same handlers.
            if (this.dispatcher == null) {
                this.dispatcher = new DefaultPermissionHandler();
            }
            if (this.listener == null) {
                this.listener = new DefaultPermissionHandler();
            }
            android.app.Fragment fragment = (android.app.Fragment) this.target;
            Fragment fragment2 = (Fragment) this.supportFragment;
            PermissionRequestDispatcher permissionRequestDispatcher = (PermissionRequestDispatcher) this.dispatcher;
            PermissionRationale permissionRationale = (PermissionRationale) this.listener;
            // Works on a copy, so the extra permissions inserted below never change the requests
            // field.
            ArrayList arrayList = new ArrayList((List) this.requests);
            Context current = appContext;
            // Unwrap the context until an activity is found
            while (true) {
                if (current instanceof Activity) {
                    activity = (Activity) current;
                    break;
                } else if (!(current instanceof ContextWrapper) || (current = ((ContextWrapper) current).getBaseContext()) == null) {
                    activity = null;
                    break;
                }
            }
            // When config is unset, it takes the cached debuggable flag. If it is false, none of
            // the caller checks, manifest reading or CREATOR checks below run.
            if (this.config == null) {
                if (debuggable == null) {
                    debuggable = Boolean.valueOf((appContext.getApplicationInfo().flags & 2) != 0);
                }
                this.config = debuggable;
            }
            if (((Boolean) this.config).booleanValue()) {
                // Fails fast on an unusable caller. Because of the else-if chain, when both
                // fragments are set only the platform fragment is validated here.
                if (activity == null) {
                    throw new IllegalArgumentException("The instance of the context must be an activity object");
                } else if (activity.isFinishing()) {
                    throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
                } else if (activity.isDestroyed()) {
                    throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
                } else if (fragment != null) {
                    if (!fragment.isAdded()) {
                        throw new IllegalStateException("This app fragment has no binding added, please manually determine the status of the app fragment");
                    } else if (fragment.isRemoving()) {
                        throw new IllegalStateException("This app fragment has been removed, please manually determine the status of the app fragment");
                    }
                } else if (fragment2 != null) {
                    if (!fragment2.isAdded()) {
                        throw new IllegalStateException("This support fragment has no binding added, please manually determine the status of the support fragment");
                    } else if (fragment2.isRemoving()) {
                        throw new IllegalStateException("This support fragment has been removed, please manually determine the status of the support fragment");
                    }
                }
                String str = appContext.getApplicationInfo().sourceDir;
                AssetManager assets = appContext.getAssets();
                // Asset cookie of the APK, used to read its manifest
                int cookie = 0;
                try {
                    // Calls addAssetPath directly unless both the app's target SDK and the
                    // device's SDK are 28 or 29.
                    if (appContext.getApplicationInfo().targetSdkVersion < 28 || Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT >= 30) {
                        Object invoke = assets.getClass().getDeclaredMethod("addAssetPath", new Class[]{String.class}).invoke(assets, new Object[]{str});
                        if (invoke != null) {
                            cookie = ((Integer) invoke).intValue();
                        }
                    } else {
                        // On API 28-29 try findCookieForPath first, then fall back to addAssetPath
                        Integer foundCookie = null;
                        // Gets findCookieForPath by invoking Class.getDeclaredMethod itself
                        // through reflection, and calls the result on the context's AssetManager.
                        Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, Class[].class});
                        declaredMethod.setAccessible(true);
                        Method method = (Method) declaredMethod.invoke(AssetManager.class, new Object[]{"findCookieForPath", new Class[]{String.class}});
                        if (method != null) {
                            method.setAccessible(true);
                            foundCookie = (Integer) method.invoke(appContext.getAssets(), new Object[]{str});
                        }
                        if (foundCookie != null) {
                            cookie = foundCookie.intValue();
                        } else {
                            Object invoke = assets.getClass().getDeclaredMethod("addAssetPath", new Class[]{String.class}).invoke(assets, new Object[]{str});
                            if (invoke != null) {
                                cookie = ((Integer) invoke).intValue();
                            }
                        }
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    cookie = 0;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    cookie = 0;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    cookie = 0;
                }
                ManifestInfo manifestInfo = null;
                // The parsed manifest is kept only when equalsFromEnd accepts its package name
                // against the app's. A parse error is printed and leaves it null, so permissions
                // are then checked against a null manifest.
                if (cookie != 0) {
                    try {
                        manifestInfo = DeviceUtils.parseManifest(appContext, cookie);
                        if (!DeviceUtils.equalsFromEnd(appContext.getPackageName(), manifestInfo.packageName)) {
                            manifestInfo = null;
                        }
                    } catch (IOException | XmlPullParserException e) {
                        e.printStackTrace();
                    }
                }
                if (arrayList.isEmpty()) {
                    throw new IllegalArgumentException("The requested permission cannot be empty");
                }
                // Each permission class must expose a readable static Parcelable.Creator with one
                // generic argument that is the class itself or a subclass, and whose newArray(0)
                // is not null. For example, a class Foo passes with Parcelable.Creator<Foo>. Every
                // failure throws IllegalArgumentException naming the class.
                for (IPermission iPermission : (List<IPermission>) arrayList) {
                    Class<?> cls = iPermission.getClass();
                    String name = cls.getName();
                    Field field;
                    try {
                        field = iPermission.getClass().getDeclaredField("CREATOR");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                        field = null;
                    }
                    if (field == null) {
                        throw new IllegalArgumentException("This permission class does not define the CREATOR field");
                    }
                    Object obj;
                    try {
                        obj = field.get(null);
                    } catch (Exception unused) {
                        throw new IllegalArgumentException(androidx.constraintlayout.core.motion.oOooOu119oOooOu1051u119_2.O0o0oůO0o0oͻů("The CREATOR field in the ", name, " has an access exception. Please modify CREATOR field with \"public static final\""));
                    }
                    if (!(obj instanceof Parcelable.Creator)) {
                        throw new IllegalArgumentException(TextUtils2.buildMessage("The CREATOR field in this ", name, " is not of type ").append(Parcelable.Creator.class.getName()).toString());
                    }
                    Type genericType = field.getGenericType();
                    if (!(genericType instanceof ParameterizedType)) {
                        throw new IllegalArgumentException(androidx.constraintlayout.core.motion.oOooOu119oOooOu1051u119_2.O0o0oůO0o0oͻů("The generic type defined for the CREATOR field in this ", name, " is empty"));
                    }
                    Type[] actualTypeArguments = ((ParameterizedType) genericType).getActualTypeArguments();
                    if (actualTypeArguments.length != 1) {
                        throw new IllegalArgumentException(androidx.constraintlayout.core.motion.oOooOu119oOooOu1051u119_2.O0o0oůO0o0oͻů("The number of generics defined in the CREATOR field of this ", name, " can only be one"));
                    }
                    Type type = actualTypeArguments[0];
                    if (!(type instanceof Class) || !cls.isAssignableFrom((Class) type)) {
                        throw new IllegalArgumentException(androidx.constraintlayout.core.motion.oOooOu119oOooOu1051u119_2.O0o0oůO0o0oͻů("The generic type defined in the CREATOR field of this ", name, " is incorrect"));
                    }
                    if (((Parcelable.Creator) obj).newArray(0) == null) {
                        throw new IllegalArgumentException(androidx.constraintlayout.core.motion.oOooOu119oOooOu1051u119_2.O0o0oůO0o0oͻů("The newArray method of the CREATOR field in this ", name, " returns an empty value. This method cannot return an empty value"));
                    }
                    // Once its CREATOR passes, each permission runs its own check with the
                    // activity, the whole list and the possibly null manifest.
                    iPermission.O0ooŵO0ooॷŵ(activity, arrayList, manifestInfo);
                }
            }
            // When isActivityGone reports the activity gone, the call ends here and the callback
            // is never invoked.
            if (!DeviceUtils.isActivityGone(activity)) {
                // Insert the extra permissions needed on older Android versions right after their permission
                synchronized (DeviceUtils.class) {
                    // Advancing i before each insert places each extra right after the previous
                    // one and leaves i on the last inserted item, so the loop resumes with the
                    // next original entry and inserted extras are not expanded again. For example,
                    // [A, B], where A needs X and Y on this SDK, becomes [A, X, Y, B]. Extras
                    // already matched in the list are skipped.
                    for (int i = 0; i < arrayList.size(); i++) {
                        IPermission iPermission2 = (IPermission) arrayList.get(i);
                        if (Build.VERSION.SDK_INT < iPermission2.O000oŠO000o͗Š()) {
                            List<IPermission> obtainExtraPermissionList = iPermission2.O0oo0ŴO0oo0ဉŴ();
                            if (obtainExtraPermissionList != null && !obtainExtraPermissionList.isEmpty()) {
                                for (IPermission next : obtainExtraPermissionList) {
                                    if (!DeviceUtils.containsMatchingPermission(arrayList, next)) {
                                        i++;
                                        arrayList.add(i, next);
                                    }
                                }
                            }
                        }
                    }
                }
                // If the expanded list is already fully held, the callback gets it with true and
                // no request is started.
                if (DeviceUtils.hasAllPermissions(appContext, arrayList)) {
                    callback.onGranted(arrayList, true);
                } else if (fragment == null || (fragment.isAdded() && !fragment.isRemoving())) {
                    if (fragment2 == null || (fragment2.isAdded() && !fragment2.isRemoving())) {
                        // The support fragment is passed first, matching createFragmentHost's
                        // order, so it wins when both fragments are set.
                        new PermissionRequestTask(activity, arrayList, createFragmentHost(activity, fragment2, fragment), permissionRequestDispatcher, permissionRationale, callback).start();
                    }
                }
            }
        }
    }

    /**
     * Fills the fields with hash maps and copy-on-write lists and leaves config null. These values
     * do not fit the casts in get() or request().
     */
    public PermissionRequester() {
        this.context = new HashMap();
        this.target = new HashMap();
        this.requests = new CopyOnWriteArrayList();
        this.supportFragment = new CopyOnWriteArrayList();
        this.dispatcher = new CopyOnWriteArrayList();
        this.listener = new CopyOnWriteArrayList();
        this.config = null;
    }

    /**
     * Sets up the market flow for get(): the Uri goes to target, popup info to requests, device
     * info to supportFragment, the popup callback to dispatcher and the download callback to
     * listener.
     */
    public PermissionRequester(DownloadActionHandler downloadActionHandler, Context context2, Uri uri, PopupInfo popupInfo, DeviceInfo deviceInfo, PopupCallback popupCallback, DownloadCallback downloadCallback) {
        this.config = downloadActionHandler;
        this.context = context2;
        this.target = uri;
        this.requests = popupInfo;
        this.supportFragment = deviceInfo;
        this.dispatcher = popupCallback;
        this.listener = downloadCallback;
    }
}
