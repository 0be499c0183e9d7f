/*
 * Acts as one multipurpose adapter whose `type` decides what `target` holds and so which methods
 * may be called on an instance. In ad-listener roles it turns SDK callbacks into SparseArray
 * bundles for native, video, interstitial, express or full-video holders. In other roles it writes
 * protobuf fields to a CodedOutputStream, picks a JCE provider, relays permission and dialog
 * results, checks a click_event SQLite table, or assembles and saves a Java crash report. Every
 * method casts `target` to the class it expects, so calling a method meant for another role throws
 * ClassCastException.
 */
package ad.gdt.listener;

import adevent.EventParams;

import app.popup.AppGlobals;
import applink.LinkInfo;

import callback.DownloadListener;
import callback.MediationListener;

import common.AdLog;
import common.CrashEnvironment;
import common.CrashType;

import oo00Ou1efoo00Ou6bbu1ef.ComplianceRecord;
import oo00Ou1efoo00Ou6bbu1ef.ComplianceRegistry;

import core.CrashContextAssembly;
import core.DownloadTaskManager;

import crash.CrashReporter;

import crashfilter.ThreadFilter;

import crashinfo.ProcessInfo;

import crypto.JceEngineWrapper;

import delegate.DelegateListener;

import app.download.task.AppStateDispatcher;

import app.ads.download.AppHolder;
import download.DownloadHandler;

import ad.gdt.AdCallbackHolder;
import ad.gdt.AdErrorHolder;
import ad.gdt.ExpressAdHolder;
import ad.gdt.InterstitialAdHolder;
import ad.gdt.NativeAdHolder;
import ad.gdt.VideoAdHolder;

import gdtloader.GMAdHolder;
import gdtloader.NativeAdContainer;

import model.DownloadRequest;
import model.PopupInfo;

import app.monitor.ErrorReporter;

import permission.PermissionCheckCallback;

import request.BaseRequest;

import security.CryptoProvider;
import security.SecurityCallback;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.mq;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.Schema;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.coroutines.Ooo0ou198Ooo0oue11u198_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GdtAdListener implements NativeADMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, NativeADEventListener, UnifiedInterstitialMediaListener, SecurityCallback, PermissionCheckCallback, MediationListener, AppGlobals {
    /**
     * Set lazily by getInstance; volatile so the double-checked locking there never publishes a
     * half-built object.
     */
    public static volatile GdtAdListener instance;
    /**
     * Role selector read by the callbacks: 1 video holder, 2 interstitial holder, 3 native holder,
     * 9 protobuf writer, 10 crypto wrapper, 15 popup info, 16 string label; any other value takes
     * whatever branch a method treats as its default.
     */
    public int type;
    /**
     * Role object cast by each method; it stays null after the two-int constructor or a failed
     * database open, and requestPermissions replaces it with the permission listener.
     */
    public Object target;

    /**
     * Stores only the type; the second argument is dropped and target stays null.
     */
    public GdtAdListener(int type, int i) {
        this.type = type;
    }

    /**
     * General constructor, also reached from the crypto constructor with type 10; the caller must
     * pass a target matching the methods that will be used.
     */
    public GdtAdListener(Object baseRequest, int i) {
        this.type = i;
        this.target = baseRequest;
    }

    public static void startDownload(long appInfoId) {
        // The registry record's target must be a DownloadRequest, whose task key selects the
        // running download.
        ComplianceRecord record = ComplianceRegistry.registry.getRecord(appInfoId);
        DownloadHandler handler = DownloadTaskManager.getInstance().findTask(((DownloadRequest) record.target).taskKey);
        if (handler == null) {
            // No handler for the key: the id is passed on with the value 11 and the miss goes to
            // the error reporter instead of starting anything.
            Ooo0ou198Ooo0oue11u198_2.O0Oo0ũO0Oo0ಒũ(11, appInfoId);
            ErrorReporter.reportError("startDownload handler null");
        } else {
            // Both flags are passed as true to the handler's own start logic.
            handler.startDownload(true, true);
        }
    }

    /**
     * Any type except 15 opens the click_event database (version 1) as target; getInstance uses
     * type 0, so the singleton takes this path.
     */
    public GdtAdListener(int i) {
        this.type = i;
        if (i != 15) {
            SQLiteOpenHelper eventHelper = new ClickEventHelper(AppHolder.getContext(), "click_event", null, 1);
            try {
                this.target = eventHelper.getWritableDatabase();
            } catch (Throwable throwable) {
                // The open failure is reported and swallowed, leaving target null, so
                // hasClickEvent later returns false.
                ErrorReporter.reportException(true, throwable, "ClickEventHelper");
            }
        } else {
            // Type 15 carries a popup state that starts enabled and not pending.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.enabled = true;
            popupInfo.pending = false;
            this.target = popupInfo;
        }
    }

    /**
     * Protobuf writer role (type 9); a null stream is rejected with NullPointerException("output")
     * before any field is set.
     */
    public GdtAdListener(CodedOutputStream codedOutputStream) {
        this.type = 9;
        Charset charset = Internal.UTF_8;
        if (codedOutputStream != null) {
            this.target = codedOutputStream;
            // Back-link lets Schema.writeTo in writeGroup and writeMessage reach this adapter
            // through output.wrapper, so nested messages use the same field writers.
            codedOutputStream.wrapper = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public GdtAdListener(JceEngineWrapper engineWrapper) {
        this(engineWrapper, 10);
    }

    /**
     * Returns true only when the request is enabled, the config switch is on, a link URL exists
     * and that URL is not on the allowed-page pattern; every other case returns false.
     */
    public static boolean shouldShowAppDialog(BaseRequest baseRequest) {
        DownloadRequest downloadRequest = (DownloadRequest) baseRequest;
        String url = null;
        if (!downloadRequest.enabled) {
            return false;
        }
        // optInt yields 0 for a missing key, so an absent switch turns the dialog off.
        if (AppHolder.getConfig().optInt("ad_lp_show_app_dialog") == 0) {
            return false;
        }
        LinkInfo linkInfo = downloadRequest.taskRequest;
        if (linkInfo != null) {
            // A null taskRequest leaves url null, which the empty check below treats as no link.
            url = linkInfo.url;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The default pattern is used only when the config lacks the key; the pattern is compiled
        // on every call, and a malformed configured pattern throws PatternSyntaxException out of
        // this method.
        String allowedUrlRegex = AppHolder.getConfig().optString("ad_allow_web_url_regex", ".+(www.chengzijianzhan.com|www.toutiaopage.com/tetris/page|ad.toutiao.com/tetris/page).+");
        // matches() needs the whole URL to fit; the default pattern begins and ends with .+, so a
        // listed host must have at least one character on each side.
        if (Pattern.compile(allowedUrlRegex).matcher(url).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Wire type 0 (varint); a boolean's varint is a single byte, 1 or 0, so it is written
     * directly.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(fieldNumber, 0);
        output.write((byte) (value ? 1 : 0));
    }

    public final void writeBytes(int fieldNumber, ByteString byteString) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // length-delimited: size first, then the raw bytes
        output.writeTag(fieldNumber, 2);
        // The size is the ByteString's byte count, so an empty value still writes its tag and a
        // zero length.
        output.writeUInt32NoTag(byteString.size());
        byteString.writeTo(output);
    }

    @Override
    public final void onDialogCancel(DialogInterface dialogInterface) {
        Object obj = this.target;
        // Target must be an AppStateDispatcher; a null dialog or missing cancel listener makes
        // this a no-op.
        if (((AppStateDispatcher) obj).cancelListener != null && dialogInterface != null) {
            ((AppStateDispatcher) obj).cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults (an interrupted request) calls neither listener method.
        if (grantResults.length > 0) {
            // Target holds the listener only if requestPermissions ran first on this instance.
            DownloadListener listener = (DownloadListener) this.target;
            if (listener != null) {
                // Only the first permission's result is read; requestCode is not checked.
                int result = grantResults[0];
                // -1 is Android's PERMISSION_DENIED and 0 its PERMISSION_GRANTED; any other value
                // calls nothing.
                if (result == -1) {
                    listener.onPermissionDenied(permissions[0]);
                } else if (result == 0) {
                    listener.onPermissionGranted();
                }
            }
        }
    }

    @Override
    public final void requestPermissions(Activity activity, String[] permissions, DownloadListener downloadListener) {
        // The listener is stored before the request so onRequestPermissionsResult can find it; a
        // later request on the same instance replaces it.
        this.target = downloadListener;
        // Request code is fixed at 1.
        activity.requestPermissions(permissions, 1);
    }

    @Override
    public final boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted; 0 is PERMISSION_GRANTED for this process's pid and
        // uid.
        return context != null && context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    @Override
    public final Object getProviderInstance(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this fixed order, and names not registered with Security are
        // skipped.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        CryptoProvider cryptoProvider = CryptoProvider.instance;
        ArrayList<Provider> providers = new ArrayList<>();
        for (String providerName : providerNames) {
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception cause = null;
        // The first provider whose wrapper call succeeds wins; failures move on to the next one.
        for (Provider provider : providers) {
            try {
                return ((JceEngineWrapper) this.target).getInstance(algorithm, provider);
            } catch (Exception e) {
                // Only the first failure is kept as the cause, e.g. AndroidOpenSSL failing then
                // Conscrypt failing reports AndroidOpenSSL's exception.
                if (cause == null) {
                    cause = e;
                }
            }
        }
        // Also reached with a null cause when none of the three providers is registered.
        throw new GeneralSecurityException("No good Provider found.", cause);
    }

    @Override
    public final void onNegativeClick(DialogInterface dialogInterface) {
        Object obj = this.target;
        // -2 is DialogInterface.BUTTON_NEGATIVE; unlike onDialogCancel, a null dialog is still
        // passed on.
        if (((AppStateDispatcher) obj).negativeListener != null) {
            ((AppStateDispatcher) obj).negativeListener.onClick(dialogInterface, -2);
        }
    }

    /**
     * Target must be a Context; builds the report in a CrashReporter, hands it to
     * CrashContextAssembly, then writes its JSON to disk.
     */
    public final void reportJavaCrash(long time, Thread thread, Throwable throwable) {
        Context context = (Context) this.target;
        // A time of 0 means the caller had none, so the current clock is used.
        long crashTime = time == 0 ? System.currentTimeMillis() : time;
        CrashReporter crashReporter = new CrashReporter();
        crashReporter.put("isJava", 1);
        crashReporter.put("event_type", "java_crash");
        // timestamp is always the build time, while crash_time below keeps the caller's time when
        // given.
        crashReporter.put("timestamp", System.currentTimeMillis());
        crashReporter.put("data", com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2.O0OOoŨO0OOoચŨ(throwable));
        // walk at most about 20 causes looking for an OutOfMemoryError
        boolean isOom = false;
        // The chain is checked at most 22 times (the throwable and 21 causes), which also ends
        // cyclic cause chains; a failing getCause stops the search with isOOM left false.
        if (throwable != null) {
            Throwable cause = throwable;
            int i = 0;
            while (cause != null) {
                if (cause instanceof OutOfMemoryError) {
                    isOom = true;
                    break;
                }
                if (i > 20) {
                    break;
                }
                i++;
                try {
                    cause = cause.getCause();
                } catch (Throwable ignored) {
                    break;
                }
            }
        }
        crashReporter.put("isOOM", isOom);
        crashReporter.put("crash_time", crashTime);
        crashReporter.put("process_name", ProcessInfo.getProcessName());
        String processName = ProcessInfo.getProcessName();
        // Flagged remote when the process name contains a colon, or when it equals neither the
        // package name nor the application's processName; a null name therefore also counts as
        // remote.
        if (processName != null && processName.contains(":")
                || (processName == null || !processName.equals(context.getPackageName()))
                && (processName == null || !processName.equals(context.getApplicationInfo().processName))) {
            crashReporter.put("remote_process", 1);
        }
        JSONObject crashJson = crashReporter.json;
        // Patch and config extras are best effort; any failure while adding them is ignored and
        // the report continues.
        try {
            ProcessInfo.putPatchInfo(crashJson);
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                ProcessInfo.putReportConfig(crashJson, activityManager);
            }
            ProcessInfo.copyJsonFields(crashJson, activityManager);
        } catch (Throwable ignored) {
        }
        String crashThreadName = thread == null ? null : thread.getName();
        if (crashThreadName != null) {
            crashReporter.put("crash_thread_name", crashThreadName);
        }
        JSONObject allThreads;
        try {
            // Snapshots every live thread's stack so the report shows what else was running at
            // crash time.
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            allThreads = new JSONObject();
            if (allStackTraces != null) {
                allThreads.put("thread_all_count", allStackTraces.size());
                JSONArray threadStacks = new JSONArray();
                threads:
                for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                    JSONObject threadInfo = new JSONObject();
                    Thread otherThread = entry.getKey();
                    String otherName = otherThread.getName();
                    HashSet<String> ignoredThreads = ThreadFilter.ignoredThreads;
                    // Names in ThreadFilter.ignoredThreads are skipped, both as exact matches and
                    // as prefixes.
                    if (ignoredThreads.contains(otherName)) {
                        continue;
                    }
                    for (String prefix : ignoredThreads) {
                        if (!TextUtils.isEmpty(otherName) && otherName.startsWith(prefix)) {
                            continue threads;
                        }
                    }
                    // the crashing thread itself is reported separately
                    if (crashThreadName != null && (crashThreadName.equals(otherName) || otherName.startsWith(crashThreadName) || otherName.endsWith(crashThreadName))) {
                        continue;
                    }
                    // The id is appended because thread names need not be unique, e.g. "main(1)".
                    threadInfo.put("thread_name", otherThread.getName() + "(" + otherThread.getId() + ")");
                    StackTraceElement[] stackTrace = entry.getValue();
                    if (stackTrace != null) {
                        JSONArray frames = new JSONArray();
                        for (StackTraceElement stackTraceElement : stackTrace) {
                            frames.put(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + "(" + stackTraceElement.getLineNumber() + ")");
                        }
                        threadInfo.put("thread_stack", frames);
                        // A thread whose non-null stack has no frames is dropped; a thread with a
                        // null stack is kept with only its name.
                        if (frames.length() <= 0) {
                            continue;
                        }
                    }
                    threadStacks.put(threadInfo);
                }
                allThreads.put("thread_stacks", threadStacks);
            } else {
                // all_thread_stacks is stored as null when no snapshot is available or building it
                // fails.
                allThreads = null;
            }
        } catch (Throwable ignored) {
            allThreads = null;
        }
        crashReporter.put("all_thread_stacks", allThreads);
        Context appContext = (Context) this.target;
        CrashType crashType = CrashType.JAVA;
        com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2.O0o00ŬO0o00̹Ŭ(appContext, crashType.getEventType(), Thread.currentThread().getName());
        // Throws only after the report is built, so nothing is saved when CrashContextAssembly was
        // never set up.
        if (CrashContextAssembly.instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        CrashContextAssembly.instance.resolveHandler(crashType, crashReporter);
        com.bytedance.d.hc.h.oOooou11aoOooou44eu11a uploader = com.bytedance.d.hc.h.oOooou11aoOooou44eu11a.oOooOęoOooOၑę();
        JSONObject reportJson = crashReporter.json;
        // An empty report is not written; write errors are swallowed so reporting never adds a
        // second crash.
        if (reportJson != null && reportJson.length() > 0) {
            try {
                CrashEnvironment.bridge.ensureInitialized();
                Context uploaderContext = uploader.oOooOęoOooOၑę;
                // The file name comes from System.nanoTime, e.g. java_123456789.npth, inside a
                // CrashLogJava folder.
                com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2.O0O0oŦO0O0oࢼŦ(new File(com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2.oOoOŞoOoO๓Ş(uploaderContext), "CrashLogJava"), String.format("java_%s.npth", String.valueOf(System.nanoTime())), reportJson);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Raw bits keep NaN payloads as they are; protobuf double is a fixed64 field, e.g. 1.0 is
     * written as 0x3FF0000000000000.
     */
    public final void writeDouble(int fieldNumber, double value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Tag uses wire type 0; the zigzag value stays small for small negatives.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(fieldNumber, 0);
        // ZigZag encoding
        output.writeUInt32NoTag(value >> 31 ^ (value << 1));
    }

    /**
     * Same zigzag mapping with a 63-bit shift: -1 becomes 1, 1 becomes 2, -2 becomes 3.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        // ZigZag encoding
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value >> 63 ^ (value << 1));
    }

    /**
     * Unsigned varint after a wire type 0 tag.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeUInt32NoTag(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    /**
     * writeInt32NoTag is protobuf's signed writer, which sign-extends negatives to a ten-byte
     * varint.
     */
    public final void writeInt32(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }

    /**
     * int64 and uint64 share the same varint encoding, so the unsigned writer serves both; a
     * negative long takes ten bytes.
     */
    public final void writeInt64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    /**
     * Protobuf float is a fixed32 field holding the IEEE bits, e.g. 1.0f is written as 0x3F800000.
     */
    public final void writeFloat(int fieldNumber, float value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Groups carry no length; the matching end tag with the same field number closes them, so both
     * tags must use fieldNumber.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        MessageLite message = (MessageLite) value;
        // start-group tag, fields, end-group tag
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Length-delimited: the serialized size must be computed and written before the body, because
     * readers use it to know where the nested message ends.
     */
    public final void writeMessage(int fieldNumber, Schema schema, Object value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        MessageLite message = (MessageLite) value;
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(((AbstractMessageLite) message).getSerializedSize(schema));
        schema.writeTo(message, output.wrapper);
    }

    /**
     * Enums are encoded like int32, so a negative enum number also takes ten bytes.
     */
    public final void writeEnum(int fieldNumber, int value) {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }

    /**
     * sfixed32 and fixed32 share the four-byte little-endian layout, so the same writer serves
     * both.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    /**
     * sfixed64 and fixed64 share the eight-byte layout.
     */
    public final void writeSFixed64(int fieldNumber, long value) {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    @Override
    public final void onVideoStop() {
    }

    /**
     * Only type 16 treats target as a String and formats it with the angle-bracket builder; other
     * types use Object's default form.
     */
    @Override
    public final String toString() {
        int i = this.type;
        if (i != 16) {
            return super.toString();
        }
        return androidx.constraintlayout.core.motion.oOooOu119oOooOu1051u119_2.O0oOOŲO0oOOࢲŲ(new StringBuilder("<"), (String) this.target, '>');
    }

    /**
     * Type 3 forwards to the native holder's shouldShow callback with event 60004; any other type
     * assumes target is a NativeAdContainer.
     */
    @Override
    public final void onADClicked() {
        int i = this.type;
        if (i != 3) {
            ((NativeAdContainer) this.target).notifyOnClickAd();
            return;
        }
        AdLog.log("onADClicked");
        // No bundle is built when shouldShow or its callback is missing.
        AdCallbackHolder adCallbackHolder = ((NativeAdHolder) this.target).shouldShow;
        if (adCallbackHolder != null && adCallbackHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            EventParams.fill(60004, sparseArray, -99999987, -99999985, Void.class);
            adCallbackHolder.callback.apply(sparseArray);
        }
    }

    /**
     * Casts to NativeAdHolder whatever the type, and goes through the same shouldShow callback as
     * onADClicked, with event 60006.
     */
    @Override
    public final void onADClosed() {
        AdLog.log("onADClose");
        Object obj = this.target;
        if (((NativeAdHolder) obj).shouldShow != null) {
            AdCallbackHolder adCallbackHolder = ((NativeAdHolder) obj).shouldShow;
            if (adCallbackHolder.callback != null) {
                SparseArray sparseArray = new SparseArray();
                EventParams.fill(60006, sparseArray, -99999987, -99999985, Void.class);
                adCallbackHolder.callback.apply(sparseArray);
            }
        }
    }

    /**
     * Errors on this path are dropped; only onNoAD passes an AdError to the native holder.
     */
    @Override
    public final void onADError(AdError adError) {
    }

    /**
     * Container-side counterpart of onADExposure.
     */
    @Override
    public final void onADExposed() {
        ((NativeAdContainer) this.target).notifyOnShowAd();
    }

    /**
     * Native-holder exposure goes out as event 60009 through shouldShow's callback.
     */
    @Override
    public final void onADExposure() {
        AdLog.log("onADExposure");
        Object obj = this.target;
        if (((NativeAdHolder) obj).shouldShow != null) {
            AdCallbackHolder adCallbackHolder = ((NativeAdHolder) obj).shouldShow;
            if (adCallbackHolder.callback != null) {
                SparseArray sparseArray = new SparseArray();
                EventParams.fill(60009, sparseArray, -99999987, -99999985, Void.class);
                adCallbackHolder.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADLeftApplication() {
    }

    @Override
    public final void onADOpened() {
    }

    /**
     * prepareAd runs before shouldShow is read, so key 50005 carries whatever prepareAd leaves in
     * it; sent as 60008 with null at -99999985.
     */
    @Override
    public final void onADReceive() {
        AdLog.log("adn onADReceive");
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
        if (nativeAdHolder.callback != null) {
            nativeAdHolder.prepareAd();
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, nativeAdHolder.shouldShow);
            nativeAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    /**
     * Load failure goes through the holder's own callback as 60001, with the SDK error wrapped in
     * an AdErrorHolder under key 50006.
     */
    @Override
    public final void onNoAD(AdError adError) {
        AdLog.log("adnOnError adError = " + adError);
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
        if (nativeAdHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorHolder(adError));
            nativeAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onRenderSuccess() {
    }

    /**
     * Same bundle shape as onADReceive but with 60003, again preparing the ad before attaching
     * shouldShow.
     */
    @Override
    public final void onVideoCached() {
        AdLog.log("adn onVideoCached");
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
        if (nativeAdHolder.callback != null) {
            nativeAdHolder.prepareAd();
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60003);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, nativeAdHolder.shouldShow);
            nativeAdHolder.callback.apply(sparseArray);
        }
    }

    /**
     * Type 1 notifies the video holder; every other type is treated as an interstitial holder.
     */
    @Override
    public final void onVideoClicked() {
        switch (this.type) {
            case 1:
                AdLog.log("onVideoCompleted");
                ((VideoAdHolder) this.target).notifyVideoClicked();
                return;
            default:
                AdLog.log("onVideoCompleted");
                ((InterstitialAdHolder) this.target).notifyVideoClicked();
                return;
        }
    }

    /**
     * Full-video role: target must be a GMAdHolder, and nothing is sent while its mGMAd is null.
     */
    @Override
    public final void onVideoComplete() {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
        if (((GMAdHolder) this.target).mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            EventParams.fill(1026, sparseArray, -99999987, -99999985, Void.class);
            ((GMAdHolder) this.target).mGMAd.apply(sparseArray);
        }
    }

    /**
     * Completion is 60005 for both holders; as in onVideoClicked, any type other than 1 takes the
     * interstitial branch.
     */
    @Override
    public final void onVideoCompleted() {
        switch (this.type) {
            case 1:
                AdLog.log("onVideoCompleted");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60005);
                    sparseArray.put(-99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            default:
                AdLog.log("onVideoCompleted");
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
                if (interstitialAdHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60005);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdHolder.callback.apply(sparseArray2);
                }
                return;
        }
    }

    /**
     * Express-ad error: sent as 60010 with the wrapped AdError under 50006, matching the shape of
     * onVideoError(AdError).
     */
    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AdLog.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        ExpressAdHolder expressAdHolder = (ExpressAdHolder) this.target;
        if (expressAdHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorHolder(adError));
            expressAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoInit() {
    }

    @Override
    public final void onVideoLoaded(int i) {
    }

    @Override
    public final void onVideoLoading() {
    }

    @Override
    public final void onVideoPageClose() {
    }

    @Override
    public final void onVideoPageOpen() {
    }

    /**
     * Only types 1 and 2 send 60019; other types ignore the pause.
     */
    @Override
    public final void onVideoPause() {
        switch (this.type) {
            case 1: {
                AdLog.log("onVideoPause");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60019);
                    sparseArray.put(-99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            }
            case 2: {
                AdLog.log("onVideoPause");
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
                if (interstitialAdHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60019);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdHolder.callback.apply(sparseArray2);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onVideoReady() {
    }

    /**
     * Sends 60020; unlike pause and start, every type other than 1 falls into the interstitial
     * branch.
     */
    @Override
    public final void onVideoResume() {
        switch (this.type) {
            case 1: {
                AdLog.log("onVideoResume");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60020);
                    sparseArray.put(-99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            }
            default: {
                AdLog.log("onVideoResume");
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
                if (interstitialAdHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60020);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdHolder.callback.apply(sparseArray2);
                }
                return;
            }
        }
    }

    /**
     * Sends 60018 for types 1 and 2 only.
     */
    @Override
    public final void onVideoStart() {
        switch (this.type) {
            case 1: {
                AdLog.log("onVideoStart");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60018);
                    sparseArray.put(-99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            }
            case 2: {
                AdLog.log("onVideoStart");
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
                if (interstitialAdHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60018);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdHolder.callback.apply(sparseArray2);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Returns true only if a click row with this ad id and the req_id from the extra JSON was
     * stored within the last 14 days (14 × 86,400,000 ms).
     */
    public final boolean hasClickEvent(long adId, String extra) {
        SQLiteDatabase database = (SQLiteDatabase) this.target;
        // A closed or missing database, a non-positive id or an empty extra answers false without
        // querying.
        if (database != null && database.isOpen() && adId > 0 && !TextUtils.isEmpty(extra)) {
            Cursor cursor = null;
            try {
                // Malformed JSON throws and is caught below, so bad input gives false rather than
                // an error.
                String reqId = new JSONObject(extra).optString("req_id");
                if (TextUtils.isEmpty(reqId)) {
                    return false;
                }
                // only clicks from the last 14 days count
                String[] selectionArgs = {String.valueOf(System.currentTimeMillis() - 1209600000L), String.valueOf(adId), reqId};
                cursor = ((SQLiteDatabase) this.target).query("click_event", ClickEventHelper.columns, "time > ? AND ad_id = ? AND req_id = ?", selectionArgs, null, null, null, null);
                // Any matching row counts; duplicates make no difference.
                return cursor.getCount() > 0;
            } catch (Exception e) {
                mq.d(e);
                return false;
            } finally {
                // The cursor is closed on every path, including the early return for a missing
                // req_id.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return false;
    }

    @Override
    public final void onVideoReady(long j) {
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public final void onPositiveClick(DialogInterface dialogInterface) {
        Object obj = this.target;
        if (((AppStateDispatcher) obj).positiveListener != null) {
            ((AppStateDispatcher) obj).positiveListener.onClick(dialogInterface, -1);
        }
    }

    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Type 1 and 2 send 60010 to their holders with the error under 50006; other types take the
     * full-video path.
     */
    @Override
    public final void onVideoError(AdError adError) {
        switch (this.type) {
            case 1: {
                AdLog.log("onVideoError adError = " + adError);
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorHolder(adError));
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            }
            case 2: {
                AdLog.log("onVideoError adError = " + adError);
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) this.target;
                if (interstitialAdHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60010);
                    sparseArray2.put(-99999985, Void.class);
                    sparseArray2.put(50006, new AdErrorHolder(adError));
                    interstitialAdHolder.callback.apply(sparseArray2);
                }
                return;
            }
            default:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                // A null adError sends nothing here, because its message and code fill keys 8015
                // and 8014 of the 1021 bundle.
                if (((GMAdHolder) this.target).mGMAd != null && adError != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    EventParams.fill(1021, sparseArray3, -99999987, -99999985, Void.class);
                    sparseArray3.put(8015, adError.getErrorMsg());
                    sparseArray3.put(8014, adError.getErrorCode());
                    ((GMAdHolder) this.target).mGMAd.apply(sparseArray3);
                }
                return;
        }
    }

    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Express completion uses the same 60005 event as the other holders.
     */
    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdLog.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        ExpressAdHolder expressAdHolder = (ExpressAdHolder) this.target;
        if (expressAdHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            EventParams.fill(60005, sparseArray, -99999987, -99999985, Void.class);
            expressAdHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Type 13 with no target; only methods that do not touch target work on it.
     */
    public GdtAdListener() {
        this(13, 0);
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * opening the click_event database.
     */
    public static GdtAdListener getInstance() {
        if (instance == null) {
            synchronized (GdtAdListener.class) {
                if (instance == null) {
                    instance = new GdtAdListener(0);
                }
            }
        }
        return instance;
    }

    /**
     * Starts the delegate activity with extras type=10 and the app-info id.
     */
    public static void openAppInfoActivity(long appInfoId) {
        DelegateListener delegateListener = TTDelegateActivity.O00ooťO00ooӂť;
        Context context = AppHolder.getContext();
        Intent intent = new Intent(context, TTDelegateActivity.class);
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        intent.putExtra("type", 10);
        intent.putExtra("app_info_id", appInfoId);
        // The context is fetched again, and the activity starts only if one is available.
        if (AppHolder.getContext() != null) {
            AppHolder.getContext().startActivity(intent);
        }
    }
}
