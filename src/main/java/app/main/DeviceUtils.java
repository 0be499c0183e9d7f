/*
 * Gathers static helpers that share no changing state: device and ROM identification through
 * system properties, network-type and permission checks, crash-report fields, cleanup of stored
 * APK downloads, a compiled-manifest reader, and byte-level crypto primitives (a Poly1305 tag,
 * HKDF, XOR and little-endian packing). The ROM checks all go through getSystemProperty, which
 * falls back from reflection to a getprop process to build.prop. Both download cleaners use
 * writeFlagAndDelete and the same hour-based expiry rule with a seven-day default. The Poly1305
 * routine is built on readUnsignedIntLE and writeIntLE, and the permission and list lookups use
 * equalsFromEnd. The only fields are constant lookup arrays read by getRomVersion, so calls can
 * come in any order.
 */
package app.main;

import app.download.task.AppStateDispatcher;

import app.crash.ExtraInfo;

import app.crash.PermissionInfo;

import app.crypto.params.TypedTaskHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.d.hc.upload.oOOoou15foOOooucb5u15f;
import com.bytedance.sdk.component.utils.mq;
import com.hjq.permissions.permission.base.IPermission;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.Ooo0ou198Ooo0oue11u198_2;

import app.crypto.engine.CryptoProvider;

import app.manifest.ManifestInfo;

import app.model.BufferConfig;
import app.model.Flag;
import app.model.ReceiverEntry;
import app.model.ServiceEntry;

import app.model.EventInfo;

import app.popup.AppGlobals;
import app.popup.PopupInfo;

import app.ads.download.AppHolder;
import app.ads.download.DownloadStartTask;

import app.install.AppRuntime;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated.
 */
public abstract class DeviceUtils {
    /**
     * Each vendor array holds lowercase substrings that containsAnyKeyword tests against the
     * lowercased brand and manufacturer, so either entry of a two-keyword array selects the same
     * branch in getRomVersion.
     */
    public static final String[] HUAWEI_KEYWORDS = {"huawei"};
    public static final String[] VIVO_KEYWORDS = {"vivo"};
    public static final String[] XIAOMI_KEYWORDS = {"xiaomi"};
    public static final String[] OPPO_KEYWORDS = {"oppo"};
    public static final String[] LETV_KEYWORDS = {"leeco", "letv"};
    public static final String[] QIKU_KEYWORDS = {"360", "qiku"};
    public static final String[] ZTE_KEYWORDS = {"zte"};
    public static final String[] ONEPLUS_KEYWORDS = {"oneplus"};
    public static final String[] NUBIA_KEYWORDS = {"nubia"};
    public static final String[] HONOR_KEYWORDS = {"honor"};

    /**
     * Property keys tried in order by getRomVersion; the second key is read only when the first
     * yields an empty value, and the first non-empty value wins.
     */
    public static final String[] MIUI_VERSION_PROPS = {"ro.mi.os.version.incremental", "ro.build.version.incremental"};
    public static final String[] OPPO_VERSION_PROPS = {"ro.build.version.opporom", "ro.build.version.oplusrom.display"};
    public static final String[] MAGIC_VERSION_PROPS = {"msc.config.magic.version", "ro.build.version.magic"};

    /**
     * Sums lengths first, testing totalLength > MAX_VALUE - length so the guard itself cannot
     * overflow; for example lengths 2,147,483,000 and 1,000 fail the test and throw instead of
     * allocating a wrapped negative size. The second pass copies each array at the running offset,
     * so the output keeps argument order.
     */
    public static byte[] concatBytes(byte[]... arrays) throws GeneralSecurityException {
        int totalLength = 0;
        for (byte[] array : arrays) {
            if (totalLength > Integer.MAX_VALUE - array.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            totalLength += array.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Linear scan using equalsFromEnd, so a null target or null element never matches, and an
     * empty list returns false without iterating.
     */
    public static boolean containsString(String target, ArrayList<String> list) {
        if (list.isEmpty()) {
            return false;
        } else {
            Iterator<?> iter = list.iterator();
            while (iter.hasNext()) {
                String upper = (String) iter.next();
                if (equalsFromEnd(target, upper)) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * Compares the name returned by the same accessor on the target and on each element, again
     * through equalsFromEnd; no match or an empty list yields false.
     */
    public static boolean containsMatchingPermission(ArrayList<IPermission> permissions, IPermission targetPermission) {
        if (permissions.isEmpty()) {
            return false;
        } else {
            Iterator<?> iter = permissions.iterator();
            while (iter.hasNext()) {
                String permissionName = ((IPermission) iter.next()).O0OooūO0Oooېū();
                if (equalsFromEnd(targetPermission.O0OooūO0Oooېū(), permissionName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same scan as containsMatchingPermission, but each element's name is compared with a plain
     * string.
     */
    public static boolean containsPermissionName(Collection<IPermission> permissions, String targetPermissionName) {
        if (permissions.isEmpty()) {
            return false;
        } else {
            Iterator<?> iter = permissions.iterator();
            while (iter.hasNext()) {
                if (equalsFromEnd(((IPermission) iter.next()).O0OooūO0Oooېū(), targetPermissionName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Maps the active connection to a label; no manager, no active info, or info that is not
     * available gives NONE, which falls to the default case and returns the empty string.
     */
    public static String getNetworkType2(Context context) {
        oOOoou15foOOooucb5u15f currentNetwork;
        String result = "";
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
            if (manager == null) {
                currentNetwork = oOOoou15foOOooucb5u15f.NONE;
            } else {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isAvailable()) {
                    currentNetwork = oOOoou15foOOooucb5u15f.NONE;
                } else {
                    // ConnectivityManager type 1 is Wi-Fi and 0 is mobile; every other connection
                    // type is labelled generic mobile.
                    int i = info.getType();
                    if (1 == i) {
                        currentNetwork = oOOoou15foOOooucb5u15f.WIFI;
                    } else if (i == 0) {
                        TelephonyManager manager2 = (TelephonyManager) context.getSystemService("phone");
                        // The listed codes are TelephonyManager's 3G-class radio types; 13 is the
                        // LTE constant and becomes 4g, and anything else, including the unknown
                        // type 0, falls to generic mobile.
                        switch (manager2.getNetworkType()) {
                            case
                                    3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                currentNetwork = oOOoou15foOOooucb5u15f.MOBILE_3G;
                                break;
                            case 13:
                                currentNetwork = oOOoou15foOOooucb5u15f.MOBILE_4G;
                                break;
                            default:
                                currentNetwork = oOOoou15foOOooucb5u15f.MOBILE;
                                break;
                        }
                    } else {
                        currentNetwork = oOOoou15foOOooucb5u15f.MOBILE;
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure while querying, such as a missing telephony service, is reported as
            // mobile rather than none.
            currentNetwork = oOOoou15foOOooucb5u15f.MOBILE;
        }
        try {
            switch (currentNetwork) {
                case WIFI:
                    return "wifi";
                case MOBILE_2G:
                    return "2g";
                case MOBILE_3G:
                    return "3g";
                case MOBILE_4G:
                    return "4g";
                case MOBILE:
                    return "mobile";
                default:
                    return result;

            }
        } catch (Exception e) {
            return result;
        }
    }


    /**
     * Snapshots the main looper thread's stack from whichever thread calls this, writing each
     * frame as two spaces, 'at Class.method(File:line)' and a newline; thread_number is fixed at 1
     * because only that one thread is captured.
     */
    public static JSONObject getMainStackTrace() throws JSONException {
        StackTraceElement[] stackTraceElements = Looper.getMainLooper().getThread().getStackTrace();
        JSONObject stackInfo = new JSONObject();
        stackInfo.put("thread_number", 1);
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stackTraceElements) {
            String className = element.getClassName();
            sb.append("  at ").append(className).append(".").append(element.getMethodName()).append("(").append(element.getFileName()).append(":").append(element.getLineNumber()).append(")\n");
        }
        stackInfo.put("mainStackFromTrace", sb.toString());
        return stackInfo;
    }

    /**
     * Removes stored APK download files whose age reaches the per-entry expiry window, then makes
     * a follow-up call for that entry on the same downloader object.
     */
    public static void cleanExpiredDownloads() {
        AppRuntime.getInstance();
        Context context = AppHolder.getContext();
        List<b> downloadList = h.hc(context).b("application/vnd.android.package-archive");
        if (downloadList != null && downloadList.size() > 0) {
            for (int i = 0; i < downloadList.size(); i++) {
                b downloadInfo = downloadList.get(i);
                File file = new File(downloadInfo.mq(), downloadInfo.uo());
                long lastModified = file.lastModified();

                // Hours are read per entry under download_file_expire_hours with default 0; for
                // example 48 hours becomes 172,800,000 ms.
                long hours = d.d(downloadInfo.h()).d("download_file_expire_hours", 0);
                long timeWindowMs = hours * 60 * 60 * 1000;
                // A zero or negative window falls back to 604,800,000 ms, which is seven days.
                if (timeWindowMs <= 0) {
                    timeWindowMs = 604800000;
                }
                // lastModified was read earlier and is 0 for a missing file, but this guard skips
                // missing or non-regular files before the age test.
                if (file.isFile() && file.exists()) {
                    // The comparison is >=, so a file exactly one window old is deleted.
                    if (System.currentTimeMillis() - lastModified >= timeWindowMs) {
                        writeFlagAndDelete(file);
                        h.hc(AppHolder.getContext()).tc(downloadInfo.h());
                    }
                }
            }
        }
    }

    /**
     * Writes unique_key only when crash JSON and popup info exist, crash_time is positive, aid
     * parses to a positive int and the app key is neither empty nor "0"; for example aid 7, app
     * key k and crash_time 42 give android_7_k_42_ followed by popupInfo.toString(). The popup
     * check tests getKey() while the string appends toString().
     */
    public static void setUniqueKey(ExtraInfo crashInfo, PermissionInfo permissionInfo, PopupInfo popupInfo) {
        if (crashInfo.json != null && popupInfo != null) {
            long crashTime = crashInfo.json.optLong("crash_time");
            TypedTaskHandler bridge = AppGlobals.bridge;
            // The aid counts only when the bridge exists and its version map stores it as a
            // String; otherwise aid stays 0 and no key is written.
            Object idObj = (bridge == null) ? null : bridge.getVersionInfo().get("aid");
            String aidStr = (idObj instanceof String) ? (String) idObj : null;
            boolean isEmpty = TextUtils.isEmpty(aidStr);
            int aid = 0;
            if (!isEmpty) {
                try {
                    aid = Integer.parseInt(aidStr);
                } catch (NumberFormatException e) {
                    Context context = AppGlobals.context;
                }
            }
            String appKey = AppGlobals.getCache().getAppKey();
            if (crashTime > 0 && aid > 0 && !TextUtils.isEmpty(appKey) && !"0".equals(appKey) && !TextUtils.isEmpty(popupInfo.getKey())) {
                try {
                    String crashFilePath = "android_" + aid + "_" + appKey + "_" + crashTime + "_" + popupInfo.toString();
                    // The key goes into the permissionInfo JSON, not crashInfo; a null json there
                    // skips the write.
                    if (permissionInfo.json != null) {
                        permissionInfo.json.put("unique_key", crashFilePath);
                    }
                } catch (JSONException e2) {mq.d(e2);
                }
            }
        }
    }

    /**
     * Opening a FileOutputStream truncates the file, and it is rewritten with the single byte '1'
     * before deletion, so old contents are gone even if delete fails. An Exception during the
     * write is logged inside and the delete still runs; only an Error is rethrown and skips it.
     */
    public static void writeFlagAndDelete(File file) {
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                byte[] buffer = "1".getBytes();
                fos.write(buffer);
                fos.close();
            } catch (Exception e2) {
                mq.d(e2);
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e3) {
                        mq.d(e3);
                    }
                }
            }
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    mq.d(e);
                }
            }
            throw th;
        }
        file.delete();
    }

    /**
     * Deletes a file, or a directory tree depth-first: children go before their directory, since
     * File.delete fails on a non-empty directory. A missing path, or a listing that returns null,
     * ends that level without deleting anything.
     */
    public static void deleteRecursively(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        String[] fileList = file.list();
        if (fileList == null) {
            return;
        }
        for (String fileName : fileList) {
            if (fileName != null) {
                String separator = File.separator;
                String fullPath;
                // Avoids doubling the separator when the path already ends with one; otherwise the
                // path, separator and name are passed to joinPath.
                if (filePath.endsWith(separator)) {
                    fullPath = filePath.concat(fileName);
                } else {
                    fullPath = AppStateDispatcher.joinPath(filePath, separator, fileName);
                }
                File subFile = new File(fullPath);
                if (subFile.isFile()) {
                    subFile.delete();
                }
                if (subFile.isDirectory()) {
                    deleteRecursively(fullPath);
                }
            }
        }
        file.delete();
    }

    /**
     * Rejects on a hash mismatch before touching characters, and String caches its hash so repeat
     * comparisons are cheap. Equal hashes still need the length and character checks because
     * different strings can collide. Any null argument, including both null, returns false.
     */
    public static boolean fastEquals(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return false;
        }
        if (str1.hashCode() != str2.hashCode()) {
            return false;
        }
        int len = str1.length();
        if (len != str2.length()) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the event's fields into the caller's map, changing it and overwriting any same-named
     * keys, then copies every entry into a new JSONObject. room_id takes event.duration and
     * duration takes event.timestamp, each turned into a string by concatenation.
     */
    public static JSONObject buildRoomJson(EventInfo event, Map map) {
        map.put("room_id", event.duration + "");
        map.put("anchor_id", event.label);
        map.put("enter_from_merge", event.adType.lowerName());
        map.put("enter_method", event.enterMethod.lowerName());
        map.put("action_type", event.actionType.lowerName());
        map.put("request_id", event.title);
        map.put("duration", event.timestamp + "");
        map.put("is_other_channel", "union_ad");
        JSONObject result = new JSONObject();
        // A failing put is logged and the partly filled object is returned.
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                result.put((String) entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            mq.d(e);
        }
        return result;
    }

    public static boolean isScopedStorageEnabled(Context context) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is required for metaData to be
            // filled; a missing bundle or missing ScopedStorage key reads as false, as does an
            // unknown package name.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            BaseBundle metaData = appInfo.metaData;
            if (metaData == null || !metaData.containsKey("ScopedStorage")) {
                return false;
            }
            return metaData.getBoolean("ScopedStorage");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Chooses the property source by the first vendor array, in if-chain order, that matches the
     * lowercased brand or manufacturer, then extracts the first dotted number; an empty property
     * returns null, and so does a value with no dot, such as 12.
     */
    public static String getRomVersion() {
        String version = "";
        String brand = Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (containsAnyKeyword(brand, manufacturer, HUAWEI_KEYWORDS)) {
            // For this vendor the value is split on underscores and the second piece kept, so
            // A_9.1.0 gives 9.1.0; without an underscore the literal prefix in the check and any
            // spaces after it are stripped, otherwise the raw value is used.
            String rawVersion = getSystemProperty("ro.build.version.emui");
            String[] parts = rawVersion.split("_");
            if (parts.length > 1) {
                version = parts[1];
            } else if (rawVersion.contains("EmotionUI")) 
                version = rawVersion.replaceFirst("EmotionUI\\s*", "");
             else {
                version = rawVersion;
            }
        } else if (containsAnyKeyword(brand, manufacturer, VIVO_KEYWORDS)) {
            version = getSystemProperty("ro.vivo.os.build.display.id");
        } else {
            if (containsAnyKeyword(brand, manufacturer, XIAOMI_KEYWORDS)) {
                // Tries both keys of the array in order and stops at the first non-empty value;
                // the bound 2 matches the array length.
                String[] keys = MIUI_VERSION_PROPS;
                int i = 0;
                while (true) {
                    if (i >= 2)
                        break;
                    String key = keys[i];
                    String v = getSystemProperty(key);
                    if (TextUtils.isEmpty(v)) {
                        i++;
                    } else {
                        version = v;
                        break;
                    }
                }
            } else if (containsAnyKeyword(brand, manufacturer, OPPO_KEYWORDS)) {
                String[] keys2 = OPPO_VERSION_PROPS;
                int i2 = 0;
                while (true) {
                    if (i2 >= 2)
                        break;
                    String key2 = keys2[i2];
                    String v2 = getSystemProperty(key2);
                    if (TextUtils.isEmpty(v2)) {
                        i2++;
                    } else {
                        version = v2;
                        break;
                    }
                }
            } else if (containsAnyKeyword(brand, manufacturer, LETV_KEYWORDS)) {
                version = getSystemProperty("ro.letv.release.version");
            } else if (containsAnyKeyword(brand, manufacturer, QIKU_KEYWORDS)) {
                version = getSystemProperty("ro.build.uiversion");
            } else if (containsAnyKeyword(brand, manufacturer, ZTE_KEYWORDS)) {
                version = getSystemProperty("ro.build.MiFavor_version");
            } else if (containsAnyKeyword(brand, manufacturer, ONEPLUS_KEYWORDS)) {
                version = getSystemProperty("ro.rom.version");
            } else if (containsAnyKeyword(brand, manufacturer, NUBIA_KEYWORDS)) {
                version = getSystemProperty("ro.build.rom.id");
            } else if (containsAnyKeyword(brand, manufacturer, HONOR_KEYWORDS)) {
                String[] keys3 = MAGIC_VERSION_PROPS;
                int i3 = 0;
                while (true) {
                    if (i3 >= 2)
                        break;
                    String key3 = keys3[i3];
                    String val = getSystemProperty(key3);
                    if (TextUtils.isEmpty(val)) {
                        i3++;
                    } else {
                        version = val;
                        break;
                    }
                }
            } else {
                // With no vendor match, the lookup is made with the empty key as written.
                version = getSystemProperty("");
            }
        }
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        // Example: OS 12.5.1 build yields 12.5.1; only the first run of digit groups joined by
        // dots is returned.
        Matcher matcher = Pattern.compile("(\\d+(?:\\.\\d+)+)").matcher(version);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public static Uri getPackageUri(Context context) {
        // Builds the package: scheme URI for the calling app's own package name.
        return Uri.parse("package:" + context.getPackageName());
    }

    /**
     * Runs the getprop shell command and returns only the first output line, or null when there is
     * none; an exception from exec or reading propagates after the reader is closed.
     */
    public static String execGetProp(String key) throws IOException {
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            if (line != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
                return line;
            } else {
                try {
                    reader.close();
                } catch (IOException e2) {
                }
                return null;
            }
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
    }

    /**
     * Returns the first non-empty value from three sources in order: the non-public
     * SystemProperties.get(key, "") reached by reflection, a getprop process, then build.prop
     * under the system root directory. When all of them are empty or unreadable, the empty string
     * is returned.
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // Reflection failures are swallowed so that the next source is tried.
            String result = (String) method.invoke(clazz, key, "");
            if (result != null && !result.isEmpty()) {
                return result;
            }
        } catch (Exception e) {
        }
        try {
            String propValue = execGetProp(key);
            if (propValue != null && !propValue.isEmpty()) {

                return propValue;
            }
        } catch (IOException e2) {
        }
        FileInputStream fis = null;
        String result3 = "";
        try {
            Properties properties = new Properties();
            // Only an IOException from opening or reading build.prop becomes the empty string; a
            // runtime exception or error is rethrown after the stream is closed.
            File buildProp = new File(Environment.getRootDirectory(), "build.prop");
            fis = new FileInputStream(buildProp);
            properties.load(fis);
            result3 = properties.getProperty(key, "");
            try {
                fis.close();
            } catch (IOException e3) {
            }
            return (result3 == null || result3.isEmpty()) ? "" : result3;
        } catch (Throwable th) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e4) {
                }
            }
            if (th instanceof IOException) {
                return "";
            }
            if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            }
            throw (Error) th;
        }
    }

    /**
     * Walks stored APK downloads and deletes each file once its age reaches the completed-file
     * window or, while it is still inside the window, when its package is already installed at the
     * same or a higher versionCode.
     */
    public static void cleanCompletedDownloads() {
        List<b> downloadList = h.hc(AppHolder.getContext()).hc("application/vnd.android.package-archive");
        if (downloadList != null && !downloadList.isEmpty()) {
            for (int i = 0; i < downloadList.size(); i++) {
                b task = downloadList.get(i);
                if (task != null) {
                    String fullPath = task.mk() + File.separator + task.gb();
                    File file = new File(fullPath);
                    if (file.exists()) {
                        long aliveTime = System.currentTimeMillis() - file.lastModified();
                        // The window comes from download_complete_file_expire_hours, with the same
                        // seven-day fallback as cleanExpiredDownloads.
                        long hours = d.d(task.h()).d("download_complete_file_expire_hours", 0);
                        long timeWindowMs = hours * 60 * 60 * 1000;
                        if (timeWindowMs <= 0) {
                            timeWindowMs = 604800000;
                        }
                        // Inside the window every continue keeps the file; only running off the
                        // end of this block lets writeFlagAndDelete run.
                        if (aliveTime < timeWindowMs) {
                            Context context = AppHolder.getContext();
                            if (context == null || fullPath == null || TextUtils.isEmpty(fullPath)) {
                                continue;
                            } else {
                                try {
                                    File apkFile = new File(fullPath);
                                    if (!apkFile.exists()) {
                                        continue;
                                    } else {
                                        PackageInfo apkInfo = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
                                        if (apkInfo == null) {

                                            continue;
                                        } else {
                                            String packageName = apkInfo.packageName;
                                            int versionCode = apkInfo.versionCode;
                                            PackageInfo installedInfo;
                                            try {
                                                installedInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                installedInfo = null;
                                            }
                                            if (installedInfo == null) {

                                                continue;
                                            } else if (versionCode > installedInfo.versionCode) {
                                                continue;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    mq.d(e);
                                    continue;
                                }
                            }
                        }
                        writeFlagAndDelete(file);
                    }
                }
            }
        }
    }

    public static boolean isActivityGone(Activity activity) {
        // Null counts as gone, so one call covers the missing, finishing and destroyed cases.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    /**
     * Probes with Class.forName, which also initializes the class when found; a null or empty name
     * returns false without a lookup.
     */
    public static boolean isClassAvailable(String className) {
        if (className == null) {
            return false;
        } else if (className.isEmpty()) {
            return false;
        } else {
            try {
                Class.forName(className);
                return true;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * An empty list returns false rather than a vacuous true; otherwise each element's check
     * against the context must pass, and the loop stops at the first failure.
     */
    public static boolean hasAllPermissions(Context context, List<IPermission> permissions) {
        if (permissions.isEmpty()) {
            return false;
        }
        for (IPermission permission : permissions) {
            if (!permission.O0o0oůO0o0oͻů(context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when the first static check passes and the BuildEx getOsBrand result
     * equals the literal here, ignoring case; a missing class or any other reflective failure
     * returns false.
     */
    public static boolean isHarmonyOs() {
        if (!Ooo0ou198Ooo0oue11u198_2.O0ooŵO0ooॷŵ()) {
            return false;
        }
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            return "Harmony".equalsIgnoreCase(String.valueOf(getOsBrand.invoke(buildExClass)));
        } catch (ClassNotFoundException e) {
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public static boolean hasMiuiOsVersionName() {
        // True when any source consulted by getSystemProperty has a non-empty OS version-name
        // property.
        return !TextUtils.isEmpty(getSystemProperty("ro.mi.os.version.name"));
    }

    /**
     * The default passed to getBoolean is false only when the cts property equals "1", so with the
     * optimization property unset, "1" there reads as disabled and any other value as enabled. Any
     * of the four reflection failures returns true.
     */
    public static boolean isMiuiOptimizationEnabled() {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class, String.class);
            String ctsVersion = String.valueOf(getMethod.invoke(clazz, "ro.miui.cts", ""));
            boolean defaultOptimize = !"1".equals(ctsVersion);
            Method getBooleanMethod = clazz.getMethod("getBoolean", String.class, Boolean.TYPE);
            String result = String.valueOf(getBooleanMethod.invoke(clazz, "persist.sys.miui_optimization", Boolean.valueOf(defaultOptimize)));
            return Boolean.parseBoolean(result);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return true;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Callers pass already lowercased strings, and keywords match as substrings, so 360 inside a
     * brand such as abc360 matches; an empty keyword list returns false.
     */
    public static boolean containsAnyKeyword(String lowerBrand, String lowerManufacturer, String... keywords) {
        for (String keyword : keywords) {
            if (lowerBrand.contains(keyword) || lowerManufacturer.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiuiUi() {
        // True only when the OS version-name property is empty and the UI version-name property is
        // set, so a device reporting both properties gives false.
        return !hasMiuiOsVersionName() && !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Reads four bytes little-endian as an unsigned value, for example 01 02 03 04 gives
     * 0x04030201. The top byte is shifted as an int, which sign-extends into the long when its
     * high bit is set, so the final 32-bit mask keeps the result unsigned. offset + 3 must lie
     * inside the array.
     */
    public static long readUnsignedIntLE(int offset, byte[] data) {
        long result = (data[offset + 3] & 255) << 24;
        int shift = 0;
        for (int i = 0; i < 3; i++) {
            result |= (data[offset + i] & 255) << shift;
            shift += 8;
        }
        return result & 4294967295L;
    }

    /**
     * Same contract as fastEquals, but the character loop runs from the last index down, so
     * strings that share a long prefix and differ near the end are rejected sooner.
     */
    public static boolean equalsFromEnd(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return false;
        }
        if (s1.hashCode() != s2.hashCode()) {
            return false;
        }
        int len = s1.length();
        if (len != s2.length()) {
            return false;
        }
        for (int i = len - 1; i >= 0; i--) {
            if (s1.charAt(i) != s2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the low 32 bits of value little-endian at offset through offset + 3 and drops higher
     * bits, so 0x100000002 writes 02 00 00 00.
     */
    public static void writeIntLE(byte[] buffer, long value, int offset) {
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (value & 255);
            value >>= 8;
        }
    }

    /**
     * Walks a compiled manifest with an XmlResourceParser, collecting the package name,
     * permissions with their limits, queries, the application entry, activities, services and
     * receivers into one ManifestInfo. Event 2 is START_TAG and 1 is END_DOCUMENT; the current
     * event is examined before next() is called, so a start tag already under the cursor is not
     * skipped.
     */
    public static ManifestInfo parseManifest(Context context, int xmlResId) throws IOException, XmlPullParserException {
        ManifestInfo manifestInfo = new ManifestInfo();
        XmlResourceParser parser = context.getAssets().openXmlResourceParser(xmlResId, "AndroidManifest.xml");
        try {
            while (true) {
                if (parser.getEventType() == 2) {
                    String tagName = parser.getName();
                    if (fastEquals("manifest", tagName)) {
                        String packageName = parser.getAttributeValue(null, "package");
                        manifestInfo.packageName = packageName == null ? "" : packageName;
                    }
                    if (fastEquals("uses-sdk", tagName)) {
                        parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                    }
                    if (fastEquals("uses-permission", tagName) || fastEquals("uses-permission-sdk-23", tagName) || fastEquals("uses-permission-sdk-m", tagName)) {
                        BufferConfig permissionEntry = new BufferConfig();
                        permissionEntry.name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        // A missing maxSdkVersion becomes Integer.MAX_VALUE, so the permission has
                        // no upper SDK limit.
                        permissionEntry.maxSdkVersion = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxSdkVersion", Integer.MAX_VALUE);
                        permissionEntry.usesPermissionFlags = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "usesPermissionFlags", 0);
                        manifestInfo.permissions.add(permissionEntry);
                    }
                    if (fastEquals("queries", tagName)) {
                        String packageName2 = parser.getAttributeValue(null, "package");
                        manifestInfo.queries.add(packageName2 == null ? "" : packageName2);
                    }
                    // If several application tags appear, each one replaces the entry stored
                    // before it.
                    if (fastEquals("application", tagName)) {
                        DownloadStartTask applicationInfo = new DownloadStartTask();
                        String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        applicationInfo.name = name == null ? "" : name;
                        applicationInfo.requestLegacyStorage = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "requestLegacyExternalStorage", false);
                        manifestInfo.application = applicationInfo;
                    }
                    if (fastEquals("activity", tagName) || fastEquals("activity-alias", tagName)) {
                        Flag activityEntry = new Flag();
                        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        activityEntry.supportsPictureInPicture = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "supportsPictureInPicture", false);
                        manifestInfo.activities.add(activityEntry);
                    }
                    if (fastEquals("service", tagName)) {
                        ServiceEntry serviceEntry = new ServiceEntry();
                        serviceEntry.name = "";
                        String serviceName = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        serviceEntry.name = serviceName == null ? "" : serviceName;
                        serviceEntry.value = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");
                        manifestInfo.services.add(serviceEntry);
                    }
                    if (fastEquals("receiver", tagName)) {
                        ReceiverEntry receiverEntry = new ReceiverEntry();
                        receiverEntry.name = "";
                        String receiverName = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        receiverEntry.name = receiverName == null ? "" : receiverName;
                        receiverEntry.value = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");
                        manifestInfo.receivers.add(receiverEntry);
                    }
                }
                if (parser.next() == 1) {
                    break;
                }
            }
        } catch (Throwable th) {
            if (parser != null) {
                try {
                    parser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        parser.close();
        return manifestInfo;
    }

    /**
     * XORs size bytes of x and y into xb, advancing all three buffer positions by size; the check
     * runs before any access, so a buffer that is too short throws without moving any position.
     */
    public static final void xorBuffers(ByteBuffer xb, ByteBuffer x, ByteBuffer y, int size) {
        if (size < 0 || x.remaining() < size || y.remaining() < size || xb.remaining() < size) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < size; i++) {
            byte xValue = x.get();
            xb.put((byte) (xValue ^ y.get()));
        }
    }

    public static final byte[] xorBytesAt(int xOffset, byte[] x, int yOffset, byte[] y, int size) {
        // Bounds are written as length - size < offset, so adding a large offset to size cannot
        // overflow int into a passing value; for example length 10 with size 4 allows offsets up
        // to 6.
        if (size < 0 || x.length - size < xOffset || y.length - size < yOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] xor = new byte[size];
        for (int i = 0; i < size; i++) {
            xor[i] = (byte) (x[i + xOffset] ^ y[i + yOffset]);
        }
        return xor;
    }

    public static final byte[] xorBytes(byte[] x, byte[] y) {
        // Requires equal lengths and XORs the whole arrays into a new one, leaving both inputs
        // unchanged.
        if (x.length == y.length) {
            return xorBytesAt(0, x, 0, y, x.length);
        }
        throw new IllegalArgumentException("The lengths of x and y should match.");
    }

    /**
     * Computes a 16-byte Poly1305 tag: key bytes 0 to 15 give r, clamped and split into five
     * 26-bit limbs, and bytes 16 to 31 are added at the end. The accumulator h uses the same limb
     * form and is reduced modulo 2^130 - 5.
     */
    public static byte[] computePoly1305(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Each limb reads four bytes at a three-byte stride and shifts to its boundary at bit 0,
        // 26, 52, 78 or 104; the masks cut 26 bits (20 bits for the top limb) and clear the
        // clamped bits of r.
        long t0 = 67108863 & readUnsignedIntLE(0, key);
        long t1 = 67108611 & (readUnsignedIntLE(3, key) >> 2);
        long t2 = 67092735 & (readUnsignedIntLE(6, key) >> 4);
        long t3 = 66076671 & (readUnsignedIntLE(9, key) >> 6);
        long t4 = 1048575 & (readUnsignedIntLE(12, key) >> 8);
        long r0 = t0;
        long r1 = t1;
        long r2 = t2;
        long r3 = t3;
        long r4 = t4;
        // Because 2^130 is congruent to 5 modulo the prime, limb products that land at or above
        // 2^130 are folded back by multiplying by 5; s1 to s4 hold those precomputed factors.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        // A 17-byte block holds up to 16 message bytes plus the appended 1; an empty message skips
        // the loop, and the tag is then just the key's second half.
        byte[] block = new byte[17];
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        int idx = 0;
        while (idx < data.length) {
            int len = Math.min(16, data.length - idx);
            System.arraycopy(data, idx, block, 0, len);
            // A short final block gets the 1 right after its data and zeros after that; a full
            // block sets block[16] to 1, which the top-limb update adds as 16777216, that is 2^24
            // in that limb, or bit 128 overall.
            block[len] = 1;
            if (len != 16) {
                Arrays.fill(block, len + 1, 17, (byte) 0);
            }
            long t02 = 67108863 & readUnsignedIntLE(0, block);
            long t12 = 67108863 & (readUnsignedIntLE(3, block) >> 2);
            long t22 = 67108863 & (readUnsignedIntLE(6, block) >> 4);
            long t32 = 67108863 & (readUnsignedIntLE(9, block) >> 6);
            long h42 = h4 + ((16777216 * block[16]) | (67108863 & (readUnsignedIntLE(12, block) >> 8)));
            long h0T = h0 + t02;
            long h1T = h1 + t12;
            long h2T = h2 + t22;
            long h3T = h3 + t32;
            // Schoolbook multiplication of (h + block) by r across five limbs, each column
            // carrying its excess above 26 bits into the next.
            long os5 = (h0T * r0) + (h1T * s4) + (h2T * s3) + (h3T * s2) + (h42 * s1);
            long os6 = (h0T * r1) + (h1T * r0) + (h2T * s4) + (h3T * s3) + (h42 * s2) + (os5 >> 26);
            long os7 = (h0T * r2) + (h1T * r1) + (h2T * r0) + (h3T * s4) + (h42 * s3) + (os6 >> 26);
            long os8 = (h0T * r3) + (h1T * r2) + (h2T * r1) + (h3T * r0) + (h42 * s4) + (os7 >> 26);
            long os9 = (h0T * r4) + (h1T * r3) + (h2T * r2) + (h3T * r1) + (h42 * r0) + (os8 >> 26);
            h0 = os5 & 67108863;
            h1 = os6 & 67108863;
            h2 = os7 & 67108863;
            h3 = os8 & 67108863;
            h4 = os9 & 67108863;
            // The carry out of the top limb counts multiples of 2^130, so it re-enters limb 0
            // multiplied by 5.
            h0 += 5 * (os9 >> 26);
            h1 += h0 >> 26;
            idx += 16;
            h0 &= 67108863;
        }
        // Final carry propagation, starting at h1 and wrapping the top carry back into h0
        long h22 = h2 + (h1 >> 26);
        long h23 = h22 & 67108863;
        long h32 = h3 + (h22 >> 26);
        long h33 = h32 & 67108863;
        long h43 = h4 + (h32 >> 26);
        long h44 = h43 & 67108863;
        long h02 = 5 * (h43 >> 26) + h0;
        long h03 = h02 & 67108863;
        long h13 = (h1 & 67108863) + (h02 >> 26);
        // Computes g = h + 5 - 2^130; g4 is negative exactly when h < 2^130 - 5, and mask = g4 >>
        // 63 is then all ones and keeps h, or zero and takes g, choosing the reduced value without
        // a data-dependent branch.
        long g0 = h03 + 5;
        long g1 = h13 + (g0 >> 26);
        long g2 = h23 + (g1 >> 26);
        long g3 = h33 + (g2 >> 26);
        long g4 = (h44 + (g3 >> 26)) - 67108864;
        long mask = g4 >> 63;
        long h14 = (h13 & mask) | (g1 & 67108863 & (~mask));
        long h24 = (h23 & mask) | (g2 & 67108863 & (~mask));
        long h34 = (h33 & mask) | (g3 & 67108863 & (~mask));
        long h45 = (h44 & mask) | (g4 & (~mask));
        long val0 = (h03 & mask) | (g0 & 67108863 & (~mask));
        // Repacks the 26-bit limbs into four 32-bit words and adds the key's second half as a
        // 128-bit number, carrying through acc >> 32; the carry out of the top word is dropped,
        // giving the sum modulo 2^128.
        long acc = readUnsignedIntLE(16, key) + ((val0 | (h14 << 26)) & 4294967295L);
        long acc1 = readUnsignedIntLE(20, key) + (((h14 >> 6) | (h24 << 20)) & 4294967295L) + (acc >> 32);
        long acc2 = readUnsignedIntLE(24, key) + (((h24 >> 12) | (h34 << 14)) & 4294967295L) + (acc1 >> 32);
        long acc3 = (readUnsignedIntLE(28, key) + (((h45 << 8) | (h34 >> 18)) & 4294967295L) + (acc2 >> 32)) & 4294967295L;
        byte[] out = new byte[16];
        writeIntLE(out, acc & 4294967295L, 0);
        writeIntLE(out, acc1 & 4294967295L, 4);
        writeIntLE(out, acc2 & 4294967295L, 8);
        writeIntLE(out, acc3, 12);
        return out;
    }

    /**
     * HKDF with the named HMAC: extract computes PRK = HMAC(salt, ikm), using a fresh byte array
     * of the MAC length as the key when salt is empty, and expand chains T(i) = HMAC(PRK, T(i-1)
     * || info || i) starting from an empty T(0).
     */
    public static byte[] hkdf(String hash, byte[] ikm, byte[] salt, byte[] info, int size) throws GeneralSecurityException {
        Mac mac = (Mac) CryptoProvider.factories.macFactory.createMac(hash);
        // Output is capped at 255 blocks because the counter is a single byte; with a 32-byte MAC
        // the limit is 8,160 bytes.
        if (size > mac.getMacLength() * 255) {
            throw new GeneralSecurityException("size too large");
        }
        if (salt.length == 0) {
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], hash));
        } else {
            mac.init(new SecretKeySpec(salt, hash));
        }
        byte[] prk = mac.doFinal(ikm);
        byte[] temp = new byte[size];
        mac.init(new SecretKeySpec(prk, hash));
        byte[] t = new byte[0];
        int ctr = 1;
        int pos = 0;
        while (true) {
            mac.update(t);
            mac.update(info);
            mac.update((byte) ctr);
            t = mac.doFinal();
            // Example with a 32-byte MAC and size 40: T(1) fills bytes 0 to 31, then T(2) passes
            // this test and only its first 8 bytes are copied. Size 0 returns an empty array after
            // one HMAC.
            if (t.length + pos >= size) {
                System.arraycopy(t, 0, temp, pos, size - pos);
                return temp;
            }
            System.arraycopy(t, 0, temp, pos, t.length);
            pos += t.length;
            ctr++;
        }
    }


    /**
     * A null intent or missing PackageManager gives false; otherwise the result is true when at
     * least one activity matches, with the query flag chosen by the static check. On the fallback
     * branch 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits matches to activities in the
     * default category.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            } else if (Ooo0ou198Ooo0oue11u198_2.OOo0ŻOOo0૭Ż()) {
                return !packageManager.queryIntentActivities(intent, androidx.activity.O000ou160O000ou357u160_2.oOoOŞoOoO๓Ş()).isEmpty();
            } else {
                return !packageManager.queryIntentActivities(intent, 65536).isEmpty();
            }
        }
    }

    /**
     * Copies the varargs into a new ArrayList sized to fit, keeping order and any null elements;
     * the list is raw-typed, so callers cast elements themselves.
     */
    public static ArrayList listOf(Object... objArr) {
        int i = objArr.length;
        ArrayList arrayList = new ArrayList(i);
        if (objArr.length == 0) {
            return arrayList;
        }
        for (Object obj : objArr) {
            arrayList.add(obj);
        }
        return arrayList;
    }
}
