/*
 * One class keeps four untyped fields (context, store, state, holder) and takes on many unrelated
 * roles. These include a lazily built singleton that maps crash kinds to collectors, a keyset
 * primitive-set builder, an HMAC parameters builder, parser and serializer registries, lazily
 * created thread pools, an AES-GCM segment decrypter, a pre-download space cleaner, and dialog and
 * permission callbacks. Each method casts the fields to the types its role expects, so a method
 * works only on an instance whose constructor or earlier calls put matching objects there. For
 * streaming decryption, initStream must run before decrypt, because it sets the key, the nonce
 * prefix and the cipher that decrypt uses.
 */
package app.download.task;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.sdk.component.tc.c.c;
import com.bytedance.sdk.component.tc.c.u;
import com.bytedance.sdk.component.utils.mq;
import com.google.crypto.tink.internal.Oo0oOu186Oo0oOu842u186_2;
import com.google.crypto.tink.internal.OoO0ou18bOoO0ou1efu18b;
import com.google.crypto.tink.internal.OoO0u18aOoO0u458u18a_2;
import app.monitor.ActivityTracker;
import app.monitor.ActivityHandler;
import app.monitor.CrashReportCollector;
import app.monitor.settings.Settings;
import app.monitor.model.HandlerKindResult;
import app.monitor.type.HandlerKind;
import app.ads.download.ApkDownloadListener;
import app.ads.download.ActionRunnable;
import app.ads.download.AppHolder;
import app.ads.download.CompletionCallback;
import app.ads.download.DownloadCallbackInfo;
import app.ads.event.EventLog;
import app.ads.model.DeviceInfo;
import app.ads.model.DialogParams;
import app.ads.model.LandingInfo;
import app.ads.request.DownloadRequest;
import app.crypto.mac.HashType;
import app.crypto.mac.HmacKey;
import app.crypto.mac.HmacParameters;
import app.crypto.mac.Variant;
import app.crypto.params.Output;
import app.crypto.params.Parameters;
import app.crypto.primitives.Entry;
import app.crypto.primitives.KeyEntry;
import app.crypto.primitives.KeyId;
import app.dialog.DialogActionListener;
import app.download.cache.TaskCache;
import oo00Ou1efoo00Ou6bbu1ef.ComplianceRecord;
import oo00Ou1efoo00Ou6bbu1ef.ComplianceRegistry;
import app.download.compliance.RecordCache;
import app.download.compliance.UpdateSync;
import app.download.record.CleanRecord;
import app.download.util.DownloadUtils;
import app.main.DeviceUtils;
import app.proto.model.OutputPrefixType;
import app.proto.model.KeyStatus;
import app.proto.model.KeyInfo;
import permission.callback.PermissionRequester;
import permission.check.PermissionCheckCallback;
import app.crypto.streaming.CryptoProvider;
import app.crypto.streaming.AesGcmKey;
import app.crypto.streaming.SegmentDecrypter;

import com.ss.android.socialbase.downloader.k.d;
import com.ss.android.socialbase.downloader.tt.d.hc;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CleanSpaceHandler implements SegmentDecrypter, PermissionCheckCallback, DialogActionListener {
    /**
     * Process-wide instance for the crash-handler role; init2 sets it only while it is still null.
     */
    public static volatile CleanSpaceHandler instance;
    /**
     * Each field's type depends on the role: for example context is a Context, a Handler, a
     * SecretKeySpec, an ExecutorService or a map, and every method casts it as it needs.
     */
    public volatile Object context;
    public Object state;
    public volatile Object holder;
    public volatile Object store;

    /**
     * performCleanSpace uses this constructor for its pending handler, with holder set to the
     * calling handler, context to the CleanRecord, store to the callback and state to the record
     * name.
     */
    public CleanSpaceHandler(Object holder, Object context, Object store, Object state) {
        this.holder = holder;
        this.context = context;
        this.store = store;
        this.state = state;
    }

    /**
     * The fields set here match the casts in resolveHandler: store is the per-kind collector
     * cache, context the app Context, state the ActivityTracker and holder the Settings.
     */
    public static void init2(Context context) {
        if (instance == null) {
            CleanSpaceHandler aTask = new CleanSpaceHandler();
            aTask.store = new HashMap();
            aTask.context = context;
            aTask.state = new ActivityTracker(context);
            aTask.holder = new Settings((Context) aTask.context);
            instance = aTask;
        }
    }

    // Presets the fields for the given mode; other modes leave every field unset.
    public CleanSpaceHandler(int mode) {
        if (mode != 3) {
            if (mode != 4) {
                if (mode != 5) {
                    if (mode != 6) {

                    } else {
                        // Only the variant is preset; the key size, tag size and hash type stay
                        // null, so build() throws until each one is set.
                        this.context = null;
                        this.store = null;
                        this.state = null;
                        this.holder = Variant.NO_PREFIX;
                    }
                } else {
                    // Four empty maps for the registry role: registerSerializer uses context,
                    // registerParser uses store, registerKeySerializer uses state and
                    // registerKeyParser uses holder.
                    this.context = new HashMap();
                    this.store = new HashMap();
                    this.state = new HashMap();
                    this.holder = new HashMap();
                }
            } else {
                // Only holder gets a default here, and the other three fields stay null.
                this.context = null;
                this.store = null;
                this.state = null;
                this.holder = Parameters.DEFAULT;
            }
        } else {
            // Same as mode 4 but with Output.DEFAULT in holder.
            this.context = null;
            this.store = null;
            this.state = null;
            this.holder = Output.DEFAULT;
        }
    }

    /**
     * Each of the registry's four maps is copied into a new HashMap, so later register calls on
     * this instance do not change the registry's own maps; the entries themselves are shared.
     */
    public CleanSpaceHandler(OoO0ou18bOoO0ou1efu18b registry) {
        this.context = new HashMap<>(registry.oOooOęoOooOၑę);
        this.store = new HashMap<>(registry.oOoooĚoOoooюĚ);
        this.state = new HashMap<>(registry.oOoOŞoOoO๓Ş);
        this.holder = new HashMap<>(registry.oOOooşoOOooವş);
    }

    /**
     * All fields start null; init2 and the other roles fill them in afterwards.
     */
    public CleanSpaceHandler() {}

    @Override
    public final synchronized void decrypt(
            ByteBuffer ciphertext, int segmentNr, boolean isLastSegment,
            ByteBuffer plaintext)
            throws GeneralSecurityException {
        // The nonce comes from the 7-byte prefix that initStream stored in state, plus the segment
        // number and the last-segment flag, so each segment gets its own nonce. The shared Cipher
        // in store is re-initialised on every call, which is why the method is synchronized.
        // doFinal also checks the GCM tag and throws a GeneralSecurityException subtype if it does
        // not match.
        GCMParameterSpec nonceParams =
                AesGcmKey.createGcmSpec((byte[]) state, segmentNr, isLastSegment);
        ((Cipher) store).init(
                Cipher.DECRYPT_MODE, (SecretKeySpec) context, nonceParams);
        ((Cipher) store).doFinal(ciphertext, plaintext);
    }

    /**
     * Adds one key's primitive to the ConcurrentMap in store, which maps a key's output prefix to
     * an unmodifiable list of entries. The primary entry goes in state. A null store marks the
     * builder as finished.
     */
    public final void addEntry(HmacKey fullPrimitive, Object primitive, KeyInfo key, boolean asPrimary)
            throws GeneralSecurityException {
        if ((ConcurrentMap) store == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        Entry entry = null;
        // Fails unless at least one of the two primitives is given and the key status is ENABLED.
        if (fullPrimitive != null || primitive != null) {
            if (key.getStatus() == KeyStatus.ENABLED) {
                Map primitives = (ConcurrentMap) store;
                // RAW keys add no prefix, so the registry entry is built with a null id instead of
                // the key id.
                Integer entryIdObj = Integer.valueOf(key.getId());
                if (key.getOutputPrefix() == OutputPrefixType.RAW) {
                    entryIdObj = null;
                }
                KeyEntry registryEntry =
                        com.google.crypto.tink.internal.O0oOou173O0oOou9c8u173_2.oOoooĚoOoooюĚ
                                .oOooOęoOooOၑę(
                                        com.google.crypto.tink.internal.Oo0OOu182Oo0OOub90u182_2.oOooOęoOooOၑę(
                                                key.getParams().getId(),
                                                key.getParams().getOutputPrefix(),
                                                key.getParams().getValue(),
                                                key.getOutputPrefix(),
                                                entryIdObj));

                byte[] buff;
                // The prefix that goes before each ciphertext is built here. TINK gives byte 1 and
                // LEGACY or CRUNCHY give byte 0, each followed by the key id as a 4-byte
                // big-endian int. For example, id 258 with TINK gives 01 00 00 01 02. RAW uses the
                // shared RAW_PREFIX.
                switch (key.getOutputPrefix()) {
                    case TINK:
                        buff = ByteBuffer.allocate(5)
                                .put((byte) 1)
                                .putInt(key.getId())
                                .array();
                        break;
                    case LEGACY:
                    case CRUNCHY:
                        buff = ByteBuffer.allocate(5)
                                .put((byte) 0)
                                .putInt(key.getId())
                                .array();
                        break;
                    case RAW:
                        buff = KeyEntry.RAW_PREFIX;
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type");
                }

                entry =
                        new Entry(
                                fullPrimitive,
                                primitive,
                                buff,
                                key.getStatus(),
                                key.getOutputPrefix(),
                                key.getId(),
                                key.getParams().getId(),
                                registryEntry);

                // The first put stores a one-entry list. If a list already existed for this
                // prefix, it is replaced by old plus new, so keys that share a prefix build up in
                // insertion order. Lists are always replaced, never changed in place.
                List primitiveList = new ArrayList();
                primitiveList.add(entry);
                byte[] id = entry.getIdentifier();
                KeyId keyId = new KeyId(id);
                List list = (List) primitives.put(keyId, Collections.unmodifiableList(primitiveList));
                if (list != null) {
                    List oldAndNewList = new ArrayList();
                    oldAndNewList.addAll(list);
                    oldAndNewList.add(entry);
                    primitives.put(keyId, Collections.unmodifiableList(oldAndNewList));
                }

                // A second primary throws, but its entry has already been added to the map by this
                // point.
                if (asPrimary) {
                    if ((Entry) state != null) {
                        throw new IllegalStateException("you cannot set two primary primitives");
                    }
                    state = entry;
                }
            } else {
                throw new GeneralSecurityException("only ENABLED key is allowed");
            }
        } else {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
    }

    /**
     * Reads context as the key size, store as the tag size, state as the hash type and holder as
     * the variant; any of them still null makes build fail.
     */
    public final HmacParameters build() throws GeneralSecurityException {
        if ((Integer) context == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if ((Integer) store == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if ((HashType) state == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if ((Variant) holder == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        // The key must be at least 16 bytes long.
        if ((Integer) context < 16) {
            throw new java.security.InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size in bytes %d; must be at least 16 bytes", (Integer) context));
        }
        int tagSizeInBytes = (Integer) store;
        HashType hashType = (HashType) state;
        // Tags must be at least 10 bytes and no longer than the hash output: 20 for SHA1, 28 for
        // SHA224, 32 for SHA256, 48 for SHA384 and 64 for SHA512. For example, SHA256 with 33 is
        // rejected and with 32 is accepted.
        if (tagSizeInBytes < 10) {
            throw new GeneralSecurityException(
                    String.format(
                            "Invalid tag size in bytes %d; must be at least 10 bytes", tagSizeInBytes));
        }
        if (hashType == HashType.SHA1) {
            if (tagSizeInBytes > 20) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                                tagSizeInBytes));
            }
        } else if (hashType == HashType.SHA224) {
            if (tagSizeInBytes > 28) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                                tagSizeInBytes));
            }
        } else if (hashType == HashType.SHA256) {
            if (tagSizeInBytes > 32) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                                tagSizeInBytes));
            }
        } else if (hashType == HashType.SHA384) {
            if (tagSizeInBytes > 48) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                                tagSizeInBytes));
            }
        } else if (hashType == HashType.SHA512) {
            if (tagSizeInBytes > 64) {
                throw new GeneralSecurityException(
                        String.format(
                                "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                                tagSizeInBytes));
            }
        } else {
            throw new GeneralSecurityException(
                    "unknown hash type; must be SHA256, SHA384 or SHA512");
        }

        // The constructor takes its arguments in the order key size, tag size, variant, hash type.
        return new HmacParameters((Integer) context, (Integer) store, (Variant) holder, (HashType) state);
    }

    /**
     * Double-checked lazy creation, locking on the class object. The scheduler is stored in
     * holder, and its threads are named after DownloadTaskQueue with a ScheduledThreadPool suffix.
     */
    public final ScheduledExecutorService getScheduledExecutor() {
        if ((ScheduledExecutorService) holder == null) {
            synchronized (CleanSpaceHandler.class) {
                if ((ScheduledExecutorService) holder == null) {
                    holder = new u(
                            0,
                            new d(
                                    DownloadTaskQueue.class.getName() + "-ScheduledThreadPool"));
                }
            }
        }
        return ((ScheduledExecutorService) holder);
    }

    /**
     * A null kind returns the default result untouched. Otherwise the collector for the kind is
     * taken from the cache in store, or built once: ANR uses mode 1, CUSTOM_JAVA mode 0 and JAVA
     * mode 2. The same defResult object is returned, after handle() has been given it.
     */
    public final HandlerKindResult resolveHandler(HandlerKind bKind, HandlerKindResult defResult) {
        if (bKind == null) {
            return defResult;
        }
        ActivityHandler aProcessor = (ActivityHandler) ((Map) store).get(bKind);
        if (aProcessor == null) {
            switch (bKind) {
                case ANR:
                    aProcessor =
                            new CrashReportCollector(
                                    (Context) context,
                                    (ActivityTracker) state,
                                    ((Settings) holder),
                                    1);
                    break;
                case CUSTOM_JAVA:
                    aProcessor =
                            new CrashReportCollector(
                                    (Context) context,
                                    (ActivityTracker) state,
                                    ((Settings) holder),
                                    0);
                    break;
                case JAVA:
                    aProcessor =
                            new CrashReportCollector(
                                    (Context) context,
                                    (ActivityTracker) state,
                                    ((Settings) holder),
                                    2);
                    break;
                default:
            }
            // Other kinds get no collector and are not cached, so each call for them looks them up
            // again and does nothing more.
            if (aProcessor != null) {
                ((Map) store).put(bKind, aProcessor);
            }
        }

        if (aProcessor != null) {
            aProcessor.handle(defResult);
        }

        return defResult;
    }

    /**
     * In this role holder and state are AtomicBooleans, store is a ComplianceRecord and context is
     * a Handler. The callback finishes at once if downloading is not enabled for the id or the
     * clean switch is not 1.
     */
    public final void cleanSpaceBeforeDownload(final int id, final long hasDownloadedBytes, final long apkSize, final CompletionCallback cb) {
        ((AtomicBoolean) holder).set(false);
        if (!DownloadUtils.isEnabled(id)) {
            cb.onFinished();
        } else if (com.ss.android.socialbase.downloader.uo.d.d(id).d("clean_space_before_download_switch", 0L) != 1) {
            cb.onFinished();
        } else {
            // The head-fetch timeout, 800 ms by default, is used as the delay for the final post
            // only when a clean or a head fetch has been started.
            long fetchHeadTimeout = com.ss.android.socialbase.downloader.uo.d.d(id).d("clean_fetch_apk_head_time_out", 800L);
            long delay = 0L;
            ((AtomicBoolean) state).set(false);
            String apkMd5 = ((DownloadRequest) ((ComplianceRecord) store).store).savedName;
            RecordCache recordCache = ComplianceRegistry.instance;
            CleanRecord record = null;
            // Searches the cached records in order for the first one whose name equals the saved
            // name. An empty name skips the search, so a new record is always created.
            if (!TextUtils.isEmpty(apkMd5)) {
                Iterator iterator = recordCache.records.values().iterator();
                while (iterator.hasNext()) {
                    CleanRecord candidate = (CleanRecord) iterator.next();
                    if (candidate != null && apkMd5.equals(candidate.name)) {
                        record = candidate;
                        break;
                    }
                }
            }
            // When no record matches, one is built from the compliance record's three fields and
            // registered so later calls can find it by name.
            if (record == null) {
                ComplianceRecord store = (ComplianceRecord) this.store;
                record = new CleanRecord(store.store, store.state, store.holder, 0);
                ComplianceRegistry.instance.add(record);
            }
            record.checkable = false;
            JSONObject globalConfig = AppHolder.emptyJson;
            TaskCache taskCache = TaskCache.getInstance();
            String recordName = record.name;
            // Any pending handler left under this name from an earlier shortage is removed, so it
            // is not reused for this attempt.
            if (!TextUtils.isEmpty(recordName)) {
                taskCache.pending.remove(recordName);
            }
            final boolean fetchHead = com.ss.android.socialbase.downloader.uo.d.d(id).d("clean_fetch_apk_switch", 0L) == 1;
            // A known size runs the clean at once. An unknown size with the fetch switch on starts
            // an asynchronous head fetch whose listener carries the same arguments. Otherwise the
            // delay stays 0. In every case ActionRunnable mode 0 is then posted after the delay;
            // for example, apkSize 0 with the fetch switch on posts after 800 ms by default.
            if (apkSize > 0) {
                performCleanSpace(id, apkSize, record, hasDownloadedBytes, cb);
                delay = fetchHeadTimeout;
            } else if (fetchHead) {
                hc.d(apkMd5, new ApkDownloadListener(
                        this,
                        new DownloadCallbackInfo(this, id, apkMd5, record, hasDownloadedBytes, cb)));
                delay = fetchHeadTimeout;
            }
            ((Handler) context).postDelayed(new ActionRunnable(this, cb, 0), delay);
        }
    }

    // Frees cache space when the free storage can't hold the APK.
    public final void performCleanSpace(int id, long apkSize, CleanRecord cleanRecord, long hasDownloadedBytes, CompletionCallback cb) {
        ((AtomicBoolean) state).set(true);
        // Sets the state flag to show that cleaning ran. A size of 0 or less skips every check,
        // but every path still ends by posting ActionRunnable mode 1 to the Handler.
        if (apkSize > 0) {
            JSONObject event = new JSONObject();
            try {
                event.putOpt("apk_size", apkSize);
            } catch (JSONException e) {
                mq.d(e);
            }
            // Required install space is (ratio + 1) × apkSize, truncated to a long. For example,
            // ratio 0.5 and 100 MB gives 150 MB.
            long minInstallSize = (long) ((com.ss.android.socialbase.downloader.uo.d.d(id).d("clean_min_install_size", 0.0) + 1.0) * ((double) apkSize));
            // The space needed adds the storage floor and subtracts bytes already downloaded. For
            // example, a 20 MB floor plus 150 MB minus 30 MB gives 140 MB.
            long apkDownloadNeedSize = (com.ss.android.socialbase.downloader.uo.d.d(id).d("storage_min_size", 0L) + minInstallSize) - hasDownloadedBytes;
            long availableSpace = DownloadUtils.getAvailableSpace();
            if (availableSpace < apkDownloadNeedSize) {
                try {
                    event.putOpt("available_space", availableSpace);
                    event.putOpt("apk_download_need_size", apkDownloadNeedSize);
                } catch (JSONException e) {
                    mq.d(e);
                }
                EventLog.logEvent("clean_space_no_enough_for_download", event, cleanRecord);
                // Free space is read just before flushing and deleting, so quiteCleanSize shows
                // only what this cleaning freed. It can be negative if something else writes in
                // the meantime.
                long availableSpace2 = DownloadUtils.getAvailableSpace();
                JSONObject globalConfig = AppHolder.emptyJson;
                DeviceUtils.flushCaches();
                DeviceUtils.refresh();
                // This switch is read for the record's downloadId rather than for the id argument.
                // Failures while deleting the external cache directory are logged and ignored.
                if (com.ss.android.socialbase.downloader.uo.d.d(cleanRecord.downloadId).d("clean_app_cache_dir", 0) == 1) {
                    Context appContext = AppHolder.getContext();
                    if (appContext != null) {
                        File cacheDir = appContext.getExternalCacheDir();
                        if (cacheDir != null) {
                            try {
                                DeviceUtils.deleteRecursively(cacheDir.getPath());
                            } catch (Exception e) {
                                mq.d(e);
                            }
                        }
                    }
                }
                long availableSpace3 = DownloadUtils.getAvailableSpace();
                JSONObject event2 = new JSONObject();
                long quiteCleanSize = availableSpace3 - availableSpace2;
                try {
                    event2.putOpt("quite_clean_size", quiteCleanSize);
                } catch (JSONException e) {
                    mq.d(e);
                }
                EventLog.logEvent("clean_quite_finish", event2, cleanRecord);
                long availableSpace4 = DownloadUtils.getAvailableSpace();
                // If space is still short, a pending handler is stored under the record name
                // (skipped when the name is empty) so it can be found later, and the dialog-show
                // event is logged with result 3 when the id is enabled.
                if (availableSpace4 < apkDownloadNeedSize) {
                    String str = cleanRecord.name;
                    TaskCache taskCache = TaskCache.getInstance();
                    CleanSpaceHandler pendingHandler = new CleanSpaceHandler(this, cleanRecord, cb, str);
                    if (!TextUtils.isEmpty(str)) {
                        taskCache.pending.put(str, pendingHandler);
                    }
                    if (DownloadUtils.isEnabled(id)) {
                        JSONObject dialogConfig = AppHolder.emptyJson;
                        JSONObject dialogEvent = new JSONObject();
                        try {
                            dialogEvent.putOpt("show_dialog_result", 3);
                        } catch (JSONException e) {
                            mq.d(e);
                        }
                        EventLog.logEvent("cleanspace_window_show", dialogEvent, cleanRecord);
                    }
                } else {
                    // With enough space the record is marked with result "1" and synced.
                    cleanRecord.resultCode = "1";
                    UpdateSync.instance.update(cleanRecord);
                    // Unlike quiteCleanSize, this gain is measured from the very first reading,
                    // taken before the shortage event was logged.
                    long quiteCleanAfterDownload = availableSpace4 - availableSpace;
                    try {
                        event.putOpt("quite_clean_size", quiteCleanAfterDownload);
                    } catch (JSONException e) {
                        mq.d(e);
                    }
                    EventLog.logEvent("cleanspace_download_after_quite_clean", event, cleanRecord);
                }
            }
        }
        ((Handler) context).post(new ActionRunnable(this, cb, 1));
    }

    /**
     * Any Throwable from scheduling, such as a rejection, is logged and swallowed, so the task
     * silently does not run.
     */
    public final void scheduleDelayed(Runnable task, long delay) {
        try {
            getScheduledExecutor().schedule(task, delay, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            mq.d(e);
        }
    }

    /**
     * A null task is ignored. The task runs inline only when forceUseCurrent is true and the
     * current thread is not the main thread; otherwise it goes to the CPU pool in context.
     */
    public final void runOnCpuThread(Runnable task, boolean forceUseCurrent) {
        if (task != null) {
            if (!forceUseCurrent || DownloadUtils.isMainThread()) {
                // Same double-checked lazy creation as the scheduler, with core size 0, max
                // Integer.MAX_VALUE, a 30-second idle time and a SynchronousQueue.
                if (((ExecutorService) context) == null) {
                    synchronized (CleanSpaceHandler.class) {
                        if (((ExecutorService) context) == null) {
                            context = new c(
                                    0,
                                    Integer.MAX_VALUE,
                                    30L,
                                    TimeUnit.SECONDS,
                                    new SynchronousQueue(),
                                    new d(
                                            DownloadTaskQueue.class.getName() + "-CPUThreadPool"));
                        }
                    }
                }
                ((ExecutorService) context).execute(task);
                return;
            }
            task.run();
        }
    }

    /**
     * Reads the holder flag that cleanSpaceBeforeDownload clears at its start.
     */
    public final boolean isCleaning() {
        return ((AtomicBoolean) holder).get();
    }

    /**
     * A null task is ignored; every other task goes to the lazily created IO pool kept in store.
     */
    public final void runOnIoThread(Runnable task) {
        if (task != null) {
            if (((ExecutorService) store) == null) {
                synchronized (CleanSpaceHandler.class) {
                    if (((ExecutorService) store) == null) {
                        store = new c(
                                0,
                                Integer.MAX_VALUE,
                                30L,
                                TimeUnit.SECONDS,
                                new SynchronousQueue(),
                                new d(
                                        DownloadTaskQueue.class.getName() + "-IOThreadPool"));
                    }
                }
            }
            ((ExecutorService) store).execute(task);
        }
    }

    /**
     * Parsers are keyed by the pair of the parser's two fields, and the map in store keeps the
     * first one registered. Registering an equal parser again does nothing, and a non-equal one
     * throws. Equality is checked in both directions, so a one-sided equals cannot hide a
     * conflict.
     */
    public final void registerParser(com.google.crypto.tink.internal.oOOoou15foOOooucb5u15f aKey) throws GeneralSecurityException {
        Oo0oOu186Oo0oOu842u186_2 newKey = new Oo0oOu186Oo0oOu842u186_2(aKey.oOoooĚoOoooюĚ, aKey.oOooOęoOooOၑę);
        if (((Map) store).containsKey(newKey)) {
            com.google.crypto.tink.internal.oOOoou15foOOooucb5u15f oldKey = (com.google.crypto.tink.internal.oOOoou15foOOooucb5u15f) ((Map) store).get(newKey);
            if (oldKey.equals(aKey) == false || aKey.equals(oldKey) == false) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: " + newKey);
            }
        } else {
            ((Map) store).put(newKey, aKey);
        }
    }

    /**
     * Same first-wins rule as registerParser, but for key parsers in the holder map.
     */
    public final void registerKeyParser(com.google.crypto.tink.internal.O0oo0u174O0oo0u1009u174_2 aKey) throws GeneralSecurityException {
        Oo0oOu186Oo0oOu842u186_2 newKey = new Oo0oOu186Oo0oOu842u186_2(aKey.oOoooĚoOoooюĚ, aKey.oOooOęoOooOၑę);
        if (((Map) holder).containsKey(newKey)) {
            com.google.crypto.tink.internal.O0oo0u174O0oo0u1009u174_2 oldKey = (com.google.crypto.tink.internal.O0oo0u174O0oo0u1009u174_2) ((Map) holder).get(newKey);
            if (oldKey.equals(aKey) == false || aKey.equals(oldKey) == false) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: " + newKey);
            }
        } else {
            ((Map) holder).put(newKey, aKey);
        }
    }

    /**
     * Serializers are keyed by the pair of their two fields in the context map; an equal repeat
     * does nothing and a conflicting one throws.
     */
    public final void registerSerializer(com.google.crypto.tink.internal.O00oou165O00oou4c2u165_2 aKey) throws GeneralSecurityException {
        OoO0u18aOoO0u458u18a_2 newKey = new OoO0u18aOoO0u458u18a_2(aKey.oOooOęoOooOၑę, aKey.oOoooĚoOoooюĚ);
        if (((Map) context).containsKey(newKey)) {
            com.google.crypto.tink.internal.O00oou165O00oou4c2u165_2 oldKey = (com.google.crypto.tink.internal.O00oou165O00oou4c2u165_2) ((Map) context).get(newKey);
            if (oldKey.equals(aKey) == false || aKey.equals(oldKey) == false) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: " + newKey);
            }
        } else {
            ((Map) context).put(newKey, aKey);
        }
    }

    /**
     * Same rule as registerSerializer, for key serializers in the state map.
     */
    public final void registerKeySerializer(com.google.crypto.tink.internal.O0oou175O0oou977u175_2 aKey) throws GeneralSecurityException {
        OoO0u18aOoO0u458u18a_2 newKey = new OoO0u18aOoO0u458u18a_2(aKey.oOooOęoOooOၑę, aKey.oOoooĚoOoooюĚ);
        if (((Map) state).containsKey(newKey)) {
            com.google.crypto.tink.internal.O0oou175O0oou977u175_2 oldKey = (com.google.crypto.tink.internal.O0oou175O0oou977u175_2) ((Map) state).get(newKey);
            if (oldKey.equals(aKey) == false || aKey.equals(oldKey) == false) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal serializer for already existing object of type: " + newKey);
            }
        } else {
            ((Map) state).put(newKey, aKey);
        }
    }

    /**
     * In the dialog role, context is read as LandingInfo, store as DeviceInfo and state as
     * DialogParams.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        EventLog.logDialogEvent("landing_download_dialog_cancel", (LandingInfo) context, (DeviceInfo) store, (DialogParams) state);
    }

    @Override
    public final void onConfirm(DialogInterface dialog) {
        // Here context must be both a DownloadRequest and a LandingInfo, since it is cast to each.
        // The download start task, with mode 2, is handed off before the confirm event is logged
        // and the dialog is dismissed.
        DownloadTaskQueue tracker = ((DownloadActionHandler) holder).tracker;
        DownloadRequest request = (DownloadRequest) context;
        DownloadUtils.runTask(new DownloadStartTask(tracker, request.savedName, request.downloadId, 2, (DeviceInfo) store, (DialogParams) state));
        EventLog.logDialogEvent("landing_download_dialog_confirm", (LandingInfo) context, (DeviceInfo) store, (DialogParams) state);
        dialog.dismiss();
    }

    /**
     * Logs the same cancel event as onCancel, then dismisses the dialog.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventLog.logDialogEvent("landing_download_dialog_cancel", (LandingInfo) context, (DeviceInfo) store, (DialogParams) state);
        dialog.dismiss();
    }

    /**
     * In the permission role, context is the requester, store the Activity and state the list of
     * permissions.
     */
    @Override
    public final void onRationaleNeeded() {
        ((PermissionRequester) context).showRationale((Activity) store, (List) state);
    }

    @Override
    public final synchronized void initStream(ByteBuffer ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The buffer must hold exactly the header, and its first byte must equal the header size.
        // The method then reads keySize salt bytes and a 7-byte nonce prefix, so it uses 1 +
        // keySize + 7 bytes in total.
        if (ciphertext.remaining()
                != ((AesGcmKey) holder).getHeaderSize()) {
            throw new InvalidAlgorithmParameterException("Invalid header length");
        }
        if (ciphertext.get() != ((AesGcmKey) holder).getHeaderSize()) {
            throw new GeneralSecurityException("Invalid ciphertext");
        }
        state = new byte[7];
        byte[] salt = new byte[((AesGcmKey) holder).keySize];
        ciphertext.get(salt);
        ciphertext.get((byte[]) state);
        AesGcmKey key = (AesGcmKey) holder;
        // The AES key is derived by DeviceUtils.hkdf from the key's hkdfInfo and salt, the
        // per-stream salt and the associated data, with keySize bytes of output. This call and the
        // cipher lookup must come before any decrypt.
        context = new SecretKeySpec(DeviceUtils.hkdf(key.hkdfInfo, key.salt, salt, associatedData, key.keySize), "AES");
        store = (Cipher) CryptoProvider.factory.engine.getCipher("AES/GCM/NoPadding");
    }

    /**
     * Permissions are checked again before the pending action in holder runs.
     */
    @Override
    public final void onPermissionsGranted() {
        ((PermissionRequester) context).checkPermissions();
        ((Runnable) holder).run();
    }

    /**
     * Only checks permissions again; the pending action in holder is not run.
     */
    @Override
    public final void onPermissionsDenied() {
        ((PermissionRequester) context).checkPermissions();
    }
}
