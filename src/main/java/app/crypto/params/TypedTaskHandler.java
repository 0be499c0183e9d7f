/*
 * Serves as a multi-role object: the int kind picks the role and the three untyped slots target,
 * source and extra are read differently per role. Some roles build AES-EAX, AES-GCM, AES-GCM-SIV,
 * AES-CMAC and HMAC keys, CMAC parameters or keysets; one fills a version map from package or
 * BuildConfig data; the rest react to dialog confirm/dismiss/cancel, installs and app
 * foreground/background changes. Each key builder validates its slots and then calls
 * serializeVariant, which switches on kind to pick the parameters type, so the kind set by the
 * constructor must match the builder that is called. Setters or callers fill the slots before a
 * build call, and the keyset build can run only once.
 */
package app.crypto.params;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.an.d;
import com.ss.android.socialbase.downloader.h.b;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import aead.AesGcmParameters;
import aead.AesGcmSivKey;
import aead.AesGcmSivVariant;
import aead.FeedAdHolder;

import mac.HmacVariant;
import mac.HmacParameters;

import download.DownloadGlobal;
import ads.gdt.bridge.AdCallbackRouter;
import app.popup.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypedTaskHandler
    implements dialog.DialogCallback, applinkdialog.AppLinkDialogCallback, install.InstallCallback, lifecycle.AppStateListener {
    // Selects which role this instance plays; the three Object slots are interpreted per kind.
    public int kind;
    /**
     * Main slot: parameters for key builders, the key size for the CMAC parameter builder, the
     * entry list for the keyset builder, a Context for the version lookup, or the model, weak
     * activity reference or marker string for callbacks.
     */
    public Object target;
    /**
     * Second slot: key material, tag size, keyset annotations, AppInfo, the open-from key, a
     * listener or JSON event data, depending on kind.
     */
    public Object source;
    /**
     * Third slot: the ID requirement, CMAC variant or primary key ID for builders, or an install
     * handler, activity or JSON data for callbacks.
     */
    public Object extra;


    /**
     * Reads the key size from target, the tag size from source and the variant from extra, and
     * throws if any is null. With the kind 5 constructor the variant starts as NO_PREFIX, so only
     * the two sizes must be set, through setKeySize and setTagSize.
     */
    public final mac.AesCmacParameters buildAesCmacParameters()
        throws GeneralSecurityException {
            Integer keySize = (Integer) this.target;
            if (keySize == null) {
                throw new GeneralSecurityException("key size not set");
            }
            Integer tagSize = (Integer) this.source;
            if (tagSize == null) {
                throw new GeneralSecurityException("tag size not set");
            }
            mac.AesCmacVariant variant = (mac.AesCmacVariant) this.extra;
            if (variant == null) {
                throw new GeneralSecurityException("variant not set");
            }
            mac.AesCmacParameters result =
                new mac.AesCmacParameters(keySize, tagSize, variant);
            return result;
        }

    /**
     * Expects HMAC parameters in target, key material in source and an optional Integer ID in
     * extra. It runs through the default branch of serializeVariant, so kind must be outside 1–4,
     * as the HmacKeyTag constructor's kind 6 is.
     */
    public final mac.HmacKey buildHmacKey() throws GeneralSecurityException {
          HmacParameters params = (HmacParameters) this.target;
          AdCallbackRouter keyMaterial = (AdCallbackRouter) this.source;
          if (params == null || keyMaterial == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
          }
          // The parameter key size must equal the count reported by the key material; for example,
          // 32 against material of 16 throws.
          if (params.keySizeBytes != keyMaterial.getCount()) {
            throw new GeneralSecurityException("Key size mismatch");
          }
          // The two checks tie the ID to the variant: any prefixed variant needs an ID, and
          // NO_PREFIX forbids one. This also keeps the unboxing of extra in serializeVariant from
          // meeting null.
          if (((HmacParameters) target).variant
                != HmacVariant.NO_PREFIX
              && (Integer) this.extra == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
          }
          if (((HmacParameters) target).variant == HmacVariant.NO_PREFIX && (Integer) this.extra != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
          }

          // The value passed as the key's third argument is the serialized output prefix, not the
          // raw ID.
          util.Bytes idRequirement = serializeVariant();
          return new mac.HmacKey(
              (HmacParameters) target,
              
              (AdCallbackRouter) source,
              idRequirement);
        }

        /**
         * Works only in kind 7, where target holds the mutable entry list, source the annotations
         * and extra an optional primary key ID.
         */
        public final keysets.Keyset buildKeyset()
            throws GeneralSecurityException {
            if (target == null) {
              throw new IllegalStateException("cannot call build() twice");
            }

            Integer primaryKeyId = (Integer) this.extra;
            if (primaryKeyId != null) {
              int intPrimaryKeyId = primaryKeyId;
              boolean foundPrimary = false;
              // Linear scan over the entries; if the primary ID is set and no entry carries it,
              // the build fails. With an empty list and a null primary ID, an empty keyset is
              // built.
              for (keysets.KeysetEntry entry : (ArrayList<keysets.KeysetEntry>) target) {
                if (entry.id == intPrimaryKeyId) {
                  foundPrimary = true;
                  break;
                }
              }
              if (!foundPrimary) {
                throw new GeneralSecurityException("primary key ID is not present in entries");
              }
            }

            // Collections.unmodifiableList wraps the builder's list, so the keyset gets a
            // read-only view of the same entries.
            keysets.Keyset keyset =
                new keysets.Keyset(
                    (keysets.KeysetAnnotations) source,
                    
                    Collections
                        .unmodifiableList((ArrayList<keysets.KeysetEntry>) target),
                    
                    (Integer) this.extra);
            // Clearing target makes the builder single use: a second call hits the null check at
            // the top and throws IllegalStateException.
            this.target = null;
            return keyset;
          }

          /**
           * Accepts only 16 or 32 bytes; the error message reports bits, so 24 is reported as 192.
           */
          public final void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
              switch (keySize) {
                case 16:
                case 32:
                  break;
                default:
                  throw new InvalidAlgorithmParameterException(
                      String.format(
                          "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                          keySize * 8));
              }
              this.target = keySize;
            }

            /**
             * The valid range is 10 to 16 inclusive; 9 and 17 are rejected. The value is stored in
             * source, where buildAesCmacParameters reads the tag size.
             */
            public final void setTagSize(int tagSize) throws GeneralSecurityException {
              if (tagSize < 10 || 16 < tagSize) {
                throw new GeneralSecurityException(
                    app.download.task.AppStateDispatcher.concat("Invalid tag size for AesCmacParameters: ", tagSize));
              }
              this.source = tagSize;
            }



    /**
     * Kind 0 role: starts from the AppInfo extras map, so puts write into that same map when it
     * exists, and fills version fields from the package manager or, failing that, from BuildConfig
     * by reflection.
     */
    public final Map getVersionInfo() {
        Map map;
        Map extras = ((AppInfo) source).getExtras();
        if (extras != null) {
            map = extras;
        } else {
            map = new HashMap(4);
        }
        // A refill runs when the map is empty, has neither app_version nor version_name, or lacks
        // version_code or update_version_code; a map with app_version, version_code and
        // update_version_code is returned untouched.
        if (map.isEmpty() || (!map.containsKey("app_version") && !map.containsKey("version_name")) || !map.containsKey("version_code") || !map.containsKey("update_version_code")) {
            try {
                // The flag 128 is PackageManager.GET_META_DATA, so applicationInfo.metaData is
                // filled for the UPDATE_VERSION_CODE lookup below.
                PackageInfo packageInfo = ((Context) target).getPackageManager().getPackageInfo(((Context) this.target).getPackageName(), 128);
                    // Once a refill starts, version_name and version_code are overwritten even if
                    // the map already had them.
                    map.put("version_name", packageInfo.versionName);
                    map.put("version_code", Integer.valueOf(packageInfo.versionCode));
                    // An existing update_version_code is kept; otherwise the manifest meta-data
                    // value is used, and without it the version code is copied.
                    if (map.get("update_version_code") == null) {
                        BaseBundle baseBundle = packageInfo.applicationInfo.metaData;
                        Object versionCode = baseBundle != null ? baseBundle.get("UPDATE_VERSION_CODE") : null;
                        if (versionCode == null) {
                            versionCode = map.get("version_code");
                        }
                        map.put("update_version_code", versionCode);
                    }
            } catch (Throwable th) {
                // Fall back to the app's BuildConfig fields when the package manager lookup fails
                Class<?> buildConfigClass = AppUtils.getBuildConfigClass((Context) target);
                // The reflected Field is cached in a static on AppUtils, so the lookup runs once
                // per process unless the class or field cannot be found.
                if (AppUtils.versionNameField == null && buildConfigClass != null) {
                    try {
                        AppUtils.versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME");
                    } catch (NoSuchFieldException unused) {
                    }
                }
                Field field = AppUtils.versionNameField;
                // If the field is missing or unreadable, version_name becomes the empty string.
                String str = "";
                if (field != null) {
                    try {
                        str = (String) field.get(null);
                    } catch (Throwable unused2) {
                    }
                }
                map.put("version_name", str);
                Class<?> buildConfigClass2 = AppUtils.getBuildConfigClass((Context) target);
                if (AppUtils.versionCodeField == null && buildConfigClass2 != null) {
                    try {
                        AppUtils.versionCodeField = buildConfigClass2.getDeclaredField("VERSION_CODE");
                    } catch (NoSuchFieldException unused3) {
                    }
                }
                Field field2 = AppUtils.versionCodeField;
                // Likewise version_code falls back to -1, so with no BuildConfig fields the map
                // ends up with "", -1 and, if it was absent, update_version_code -1.
                int i = -1;
                if (field2 != null) {
                    try {
                        i = ((Integer) field2.get(null)).intValue();
                    } catch (Throwable unused4) {
                    }
                }
                map.put("version_code", Integer.valueOf(i));
                if (map.get("update_version_code") == null) {
                    map.put("update_version_code", map.get("version_code"));
                }
            }
        }
        return map;
    }

    // Output prefix for the key's variant: empty, or a marker byte followed by the ID requirement.
    public final util.Bytes serializeVariant() {
      // Kinds 1 to 4 pick EAX, GCM, GCM-SIV and CMAC parameters; every other kind casts target to
      // HMAC parameters, so a mismatched kind ends in a ClassCastException.
      switch (this.kind) {
        case 1: {
          aead.AesEaxVariant variant = ((aead.AesEaxParameters) this.target).variant;
          final util.Bytes prefix;
          if (variant == aead.AesEaxVariant.NO_PREFIX) {
            prefix = util.Bytes.fromKeyBytes(new byte[0]);
          } else if (variant == aead.AesEaxVariant.CRUNCHY) {
            // ByteBuffer writes big-endian, so ID 0x01020304 gives 00 01 02 03 04 here, and with
            // TINK the same ID gives 01 01 02 03 04.
            prefix = util.Bytes.fromKeyBytes(
                ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) this.extra).array());
          } else if (variant == aead.AesEaxVariant.TINK) {
            prefix = util.Bytes.fromKeyBytes(
                ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) this.extra).array());
          } else {
            throw new IllegalStateException(
                "Unknown AesEaxParameters.Variant: "
                    + ((aead.AesEaxParameters) this.target).variant);
          }
          return prefix;
        }
        // Same layout as the EAX case, read from AES-GCM parameters.
        case 2: {
          aead.AesGcmVariant variant = ((AesGcmParameters) this.target).variant;
          final util.Bytes prefix;
          if (variant == aead.AesGcmVariant.NO_PREFIX) {
            prefix = util.Bytes.fromKeyBytes(new byte[0]);
          } else if (variant == aead.AesGcmVariant.CRUNCHY) {
            prefix = util.Bytes.fromKeyBytes(
                ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) this.extra).array());
          } else if (variant == aead.AesGcmVariant.TINK) {
            prefix = util.Bytes.fromKeyBytes(
                ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) this.extra).array());
          } else {
            throw new IllegalStateException(
                "Unknown AesGcmParameters.Variant: " + ((AesGcmParameters) this.target).variant);
          }
          return prefix;
        }
        // In kind 3 the AES-GCM-SIV parameters are held as a FeedAdHolder, whose variant field is
        // read here.
        case 3: {
          AesGcmSivVariant variant = ((FeedAdHolder) this.target).variant;
          final util.Bytes prefix;
          if (variant == AesGcmSivVariant.NO_PREFIX) {
            prefix = util.Bytes.fromKeyBytes(new byte[0]);
          } else if (variant == AesGcmSivVariant.CRUNCHY) {
            prefix = util.Bytes.fromKeyBytes(
                ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) this.extra).array());
          } else if (variant == AesGcmSivVariant.TINK) {
            prefix = util.Bytes.fromKeyBytes(
                ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) this.extra).array());
          } else {
            throw new IllegalStateException(
                "Unknown AesGcmSivParameters.Variant: " + ((FeedAdHolder) this.target).variant);
          }
          return prefix;
        }
        case 4: {
          mac.AesCmacVariant variant = ((mac.AesCmacParameters) this.target).variant;
          final util.Bytes prefix;
          if (variant == mac.AesCmacVariant.NO_PREFIX) {
            prefix = util.Bytes.fromKeyBytes(new byte[0]);
          } else if (variant == mac.AesCmacVariant.LEGACY
              || variant == mac.AesCmacVariant.CRUNCHY) {
            prefix =
                util.Bytes.fromKeyBytes(
                    ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) this.extra).array());
          } else if (variant == mac.AesCmacVariant.TINK) {
            prefix =
                util.Bytes.fromKeyBytes(
                    ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) this.extra).array());
          } else {
            throw new IllegalStateException(
                "Unknown AesCmacParametersParameters.Variant: "
                    + ((mac.AesCmacParameters) this.target).variant);
          }
          return prefix;
        }
        // The HMAC case also treats LEGACY like CRUNCHY.
        default: {
          HmacVariant variant = ((HmacParameters) this.target).variant;
          final util.Bytes prefix;
          if (variant == HmacVariant.NO_PREFIX) {
            prefix = util.Bytes.fromKeyBytes(new byte[0]);
          } else if (variant == HmacVariant.LEGACY
              || variant == HmacVariant.CRUNCHY) {
            prefix =
                util.Bytes.fromKeyBytes(
                    ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) this.extra).array());
          } else if (variant == HmacVariant.TINK) {
            prefix =
                util.Bytes.fromKeyBytes(
                    ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) this.extra).array());
          } else {
            throw new IllegalStateException(
                "Unknown HmacParameters.Variant: " + ((HmacParameters) this.target).variant);
          }
          return prefix;
        }
      }
    }



    /**
     * Kind 8 forwards the confirm to a listener registered under the open-from key and then
     * finishes the activity; kinds 9 and 10 record a pause-prompt confirmation; any other kind
     * starts an install.
     */
    @Override
    public final void onConfirm() {
          switch (this.kind) {

            case 8:

                String openFrom = (String) this.source;
                download.DialogListenerHolder openClickInfoModel = null;
                Map map = downloadutil.DialogListenerRegistry.listeners;
                if (!TextUtils.isEmpty(openFrom)) {
                    if (!TextUtils.isEmpty(openFrom)) {
                        // Removing rather than reading the entry means a listener registered under
                        // this key receives at most one callback.
                        openClickInfoModel = (download.DialogListenerHolder) downloadutil.DialogListenerRegistry.listeners.remove(openFrom);
                    }
                    if (openClickInfoModel != null) {
                        dialog.DialogCallback listener = openClickInfoModel.listener;
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                }
                // The activity is read through a WeakReference and may be null by now; it is
                // passed on as is.
                Activity activity = (Activity) ((WeakReference) this.target).get();
                AppUtils.finishActivity(activity);
                return;
            // Kind 9 clears the download-percent prompt listener before reporting the confirm
            // event for the model in target.
            case 9:


                pause.PauseOptimiser.downloadPercentListener = null;
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.putOpt("pause_optimise_type", "download_percent");
                    jSONObject.putOpt("pause_optimise_action", "confirm");
                } catch (JSONException e) {
                    mq.d(e);
                }
                event.EventReporter.sendEvent("pause_optimise", jSONObject, (model.NativeDownloadModel) this.target);
                return;
            // Kind 10 does the same for the APK-size prompt, with type apk_size.
            case 10:




                pause.PauseOptimiser.apkSizeListener = null;
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.putOpt("pause_optimise_type", "apk_size");
                    jSONObject2.putOpt("pause_optimise_action", "confirm");
                } catch (JSONException e2) {
                    mq.d(e2);
                }
                event.EventReporter.sendEvent("pause_optimise", jSONObject2, (model.NativeDownloadModel) this.target);
                return;

            // Here extra must hold the install handler, target the item to install and source the
            // callback passed along to it.
            default:

                installer.InstallHandler installHandler = (installer.InstallHandler) this.extra;
                installHandler.startInstall((b) this.target, (install.InstallCallback) this.source);
                return;
        }
    }


    /**
     * Runs for every kind without a switch, so it is usable only when source holds the open-from
     * string and target a WeakReference to the activity, as the kind 8 constructor sets.
     */
    @Override
    public final void  onDismiss(String str) {
        String openFrom = (String) this.source;
        download.DialogListenerHolder openClickInfoModel = null;
        Map map = downloadutil.DialogListenerRegistry.listeners;
        if (!TextUtils.isEmpty(openFrom)) {
            if (!TextUtils.isEmpty(openFrom)) {
                openClickInfoModel = (download.DialogListenerHolder) downloadutil.DialogListenerRegistry.listeners.remove(openFrom);
            }
            if (openClickInfoModel != null) {
                dialog.DialogCallback listener = openClickInfoModel.listener;
                if (listener != null) {
                    listener.onDismiss(str);
                }
            }
        }
        Activity activity = (Activity) ((WeakReference) this.target).get();
        AppUtils.finishActivity(activity);
    }

  /**
   * z is true when the app comes to the foreground; kind 12 retries an app link, kind 13 handles a
   * delayed installer start, and any other kind handles a delayed market open.
   */
  @Override
  public final void onAppStateChanged(boolean z) {
            switch (this.kind) {

              // Kind 12: source holds the link string and target the model.
              case 12:


                    d.hc("O0OOo\u0168O0OOo\u0a9a\u0168", "appBackForeground->" + z);
                    if (z) {
                        model.NativeDownloadModel nativeModel = (model.NativeDownloadModel) this.target;
                        int state = lifecycle.AppStateTracker.state;
                        // In the foreground, the dialog is shown for link type 4 only when the
                        // dialog switch is 1 and either the invoke switch is not 1 or the app link
                        // fails to open. In the background, a failed app-link open with link type
                        // 4 shows the dialog with no setting check.
                        if ((downloadutil.ToolUtils.getSettings(nativeModel).hc("app_link_opt_invoke_switch") != 1 || !applink.AppLinkHelper.tryOpenAppLink((String) this.source, (model.NativeDownloadModel) this.target)) && downloadutil.ToolUtils.getSettings((model.NativeDownloadModel) this.target).hc("app_link_opt_dialog_switch") == 1 && ((model.NativeDownloadModel) this.target).linkType == 4) {
                            applinkdialog.AppLinkDialogManager.getInstance();
                            applinkdialog.AppLinkDialogManager.showDialog((model.NativeDownloadModel) this.target);
                        }
                    } else if (!applink.AppLinkHelper.tryOpenAppLink((String) this.source, (model.NativeDownloadModel) this.target) && ((model.NativeDownloadModel) this.target).linkType == 4) {
                        applinkdialog.AppLinkDialogManager.getInstance();
                        applinkdialog.AppLinkDialogManager.showDialog((model.NativeDownloadModel) this.target);
                    }
                    return;
                // Kind 13: source holds the JSON event data that gets the backup marker and is
                // reported.
                case 13:



            if (!z) {
                // In the background, a pending intent stored under "intent" is removed before it
                // is started, so a later callback cannot start it a second time.
                Intent intent = (Intent) ((b) this.target).a().get("intent");
                if (intent != null) {
                    ((b) this.target).a().remove("intent");
                    AppUtils.startActivitySafely(DownloadGlobal.getContext(), intent);
                    // backup 1 marks that the intent was started, 2 that none was pending.
                    downloadutil.ToolUtils.putSafe((JSONObject) this.source, "backup", 1);
                } else {
                    downloadutil.ToolUtils.putSafe((JSONObject) this.source, "backup", 2);
                }
            }
            // The event is sent only if a model is found for target; otherwise only an error line
            // is logged.
            model.NativeDownloadModel nativeModel2 = modelinfo.ModelManager.instance.findModel((b) this.target);
            if (nativeModel2 != null) {
                event.EventReporter.sendEvent(z ? "installer_delay_success" : "installer_delay_failed", (JSONObject) this.source, nativeModel2);
            } else {
                downloadutil.DownloadLogger.error("ah nativeModel=null");
            }
            // In the foreground, the global download setup is initialized after reporting.
            if (z) {
                DownloadGlobal.ensureInitialized();
                DownloadGlobal.getContext();
            }
            return;
      // Used by kind 14: target is a marker string, source the ad model and extra the JSON event
      // data.
      default:
            // In the background, the market details page for the model's package is opened unless
            // target equals "open_market"; a null target also opens it, since equals returns false
            // for null.
            if (!z && !"open_market".equals((String) this.target)) {
                applink.AppLinkHelper.handleMarketResult(downloadutil.ToolUtils.openMarket(DownloadGlobal.getContext(), Uri.parse("market://details?id=" + ((modelinfo.AdModelInfo) this.source).getPackageName())), (modelinfo.AdModelInfo) this.source, false);
            }
            // Success or failure is reported from z alone, even when the market was just opened
            // above.
            event.EventReporter.sendEvent(z ? "market_delay_success" : "market_delay_failed", (JSONObject) this.extra, (modelinfo.AdModelInfo) this.source);
                    if (z) {
                        DownloadGlobal.ensureInitialized();
                        DownloadGlobal.getContext();
                    }
                    return;
            }
    }


/**
 * Kind 9 reports a download-percent cancel and any other kind an APK-size cancel; both clear the
 * matching static prompt listener first and then tell the listener in source that the pause was
 * cancelled.
 */
@Override
public final void onCancel() {
            switch (this.kind) {

                case 9:



                    pause.PauseOptimiser.downloadPercentListener = null;
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.putOpt("pause_optimise_type", "download_percent");
                        jSONObject.putOpt("pause_optimise_action", "cancel");
                    } catch (JSONException e) {
                        mq.d(e);
                    }
                    // The listener in source must also be a PauseCancelHandler, or the cast on the
                    // next line fails.
                    event.EventReporter.sendEvent("pause_optimise", jSONObject, (model.NativeDownloadModel) this.target);
                    ((download.PauseCancelHandler) (pause.PauseListener) this.source).onPauseCancelled((model.NativeDownloadModel) this.target);
                    return;
                // Kind 10, as set in onConfirm, takes this branch, as does any kind other than 9.
                default:




                    pause.PauseOptimiser.apkSizeListener = null;
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.putOpt("pause_optimise_type", "apk_size");
                        jSONObject2.putOpt("pause_optimise_action", "cancel");
                    } catch (JSONException e2) {
                        mq.d(e2);
                    }
                    event.EventReporter.sendEvent("pause_optimise", jSONObject2, (model.NativeDownloadModel) this.target);
                    ((download.PauseCancelHandler) (pause.PauseListener) this.source).onPauseCancelled((model.NativeDownloadModel) this.target);
                    return;
            }
    }

    /**
     * Same checks as buildHmacKey, for AES-CMAC parameters; serializeVariant takes its CMAC branch
     * only in kind 4, which the CmacKeyTag constructor sets.
     */
    public final mac.AesCmacKey buildCmacKey()


    throws GeneralSecurityException {
        mac.AesCmacParameters params = (mac.AesCmacParameters) this.target;
        AdCallbackRouter keyMaterial = (AdCallbackRouter) this.source;
        if (params == null || keyMaterial == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (params.keySizeBytes != keyMaterial.getCount()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        mac.AesCmacVariant no_id_required =
            mac.AesCmacVariant.NO_PREFIX;
        if (((mac.AesCmacParameters) this.target).variant != no_id_required && (Integer) this.extra == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (((mac.AesCmacParameters) this.target).variant == no_id_required && (Integer) this.extra != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        util.Bytes idRequirement = serializeVariant();
        return new mac.AesCmacKey((mac.AesCmacParameters) this.target, (AdCallbackRouter) this.source, idRequirement);
    }
    /**
     * Kind 3 role: the parameters sit in target as a FeedAdHolder. The key size and ID rules match
     * the other builders.
     */
    public final AesGcmSivKey buildAesGcmSivKey()




    throws GeneralSecurityException {
        FeedAdHolder params = (FeedAdHolder) this.target;
        AdCallbackRouter keyMaterial = (AdCallbackRouter) this.source;
        if (params == null || keyMaterial == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (params.keySizeBytes != keyMaterial.getCount()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        AesGcmSivVariant no_id_required =
            AesGcmSivVariant.NO_PREFIX;
        if (((FeedAdHolder) this.target).variant != no_id_required && (Integer) this.extra == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (((FeedAdHolder) this.target).variant == no_id_required && (Integer) this.extra != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        // serializeVariant runs for its variant check, which throws on an unknown variant; the key
        // is built from the key material alone.
        serializeVariant();
        return new AesGcmSivKey((AdCallbackRouter) this.source);
    }
    /**
     * Kind 1 role, for AES-EAX; it validates like the others and builds the key from the key
     * material only.
     */
    public final aead.AesEaxKey buildAesEaxKey()

    throws GeneralSecurityException {
        aead.AesEaxParameters params = (aead.AesEaxParameters) this.target;
        AdCallbackRouter keyMaterial = (AdCallbackRouter) this.source;
        if (params == null || keyMaterial == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (params.keySizeBytes != keyMaterial.getCount()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        aead.AesEaxVariant no_id_required =
            aead.AesEaxVariant.NO_PREFIX;
        if (((aead.AesEaxParameters) this.target).variant != no_id_required && (Integer) this.extra == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (((aead.AesEaxParameters) this.target).variant == no_id_required && (Integer) this.extra != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        serializeVariant();
        return new aead.AesEaxKey((AdCallbackRouter) this.source);
    }

    /**
     * Kind 2 role, for AES-GCM; same checks and the same single-argument key construction.
     */
    public final aead.AesGcmKey buildAesGcmKey()
        throws GeneralSecurityException {
        AesGcmParameters params = (AesGcmParameters) this.target;
        AdCallbackRouter keyMaterial = (AdCallbackRouter) this.source;
        if (params == null || keyMaterial == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (params.keySizeBytes != keyMaterial.getCount()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        aead.AesGcmVariant no_id_required =
            aead.AesGcmVariant.NO_PREFIX;
        if (((AesGcmParameters) this.target).variant != no_id_required && (Integer) this.extra == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (((AesGcmParameters) this.target).variant == no_id_required && (Integer) this.extra != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        serializeVariant();
        return new aead.AesGcmKey((AdCallbackRouter) this.source);
    }

    /**
     * Base constructor that clears all three slots; marker is not read.
     */
    public TypedTaskHandler(int kind, int marker) {
        this.kind = kind;
        this.target = null;
        this.source = null;
        this.extra = null;
    }

    /**
     * Argument order differs from slot order: the first object goes to extra, the second to target
     * and the third to source.
     */
    public TypedTaskHandler(int kind, Object rawStyle, Object protocol, Object callback) {
        this.kind = kind;
        this.extra = rawStyle;
        this.target = protocol;
        this.source = callback;
    }

    /**
     * Kind 0 role for getVersionInfo; extra stays null.
     */
    public TypedTaskHandler(Context context,AppInfo url) {
        kind = 0;
        target = context;
        source = url;
    }

    /**
     * Kind 1: empty AES-EAX key builder.
     */
    public TypedTaskHandler() {
        this(1, 0);
    }

    /**
     * The argument is not read; only its type picks kind 3, and the next two overloads likewise
     * pick kinds 4 and 6.
     */
    public TypedTaskHandler(app.download.task.AppStateDispatcher marker) {
        this(3, 0);
    }

    public TypedTaskHandler(CmacKeyTag marker) {
        this(4, 0);
    }

    public TypedTaskHandler(HmacKeyTag marker) {
        this(6, 0);
    }

    /**
     * Being the least specific overload, this takes any single reference argument with no better
     * match and yields kind 2.
     */
    public TypedTaskHandler(Object marker) {
        this(2, 0);
    }

    /**
     * Delegates to the int constructor with 5, which presets the CMAC variant to NO_PREFIX.
     */
    public TypedTaskHandler(CmacParametersTag marker) {
        this(5);
    }

    /**
     * Kind 7 becomes a keyset builder with an empty list, default annotations and no primary ID;
     * any other value becomes a CMAC parameter builder with extra preset to NO_PREFIX.
     */
    public TypedTaskHandler(int rawStyle) {
        this.kind = rawStyle;
        if (rawStyle != 7) {
            this.target = null;
            this.source = null;
            this.extra = mac.AesCmacVariant.NO_PREFIX;
            return;
        }
        this.target = new ArrayList();
        this.source = keysets.KeysetAnnotations.DEFAULT;
        this.extra = null;
    }



         /**
          * Kind 14: delayed market open, handled by the default branch of onAppStateChanged.
          */
         public TypedTaskHandler(String str, modelinfo.AdModelInfo adModelInfo, JSONObject jSONObject) {
        this.kind = 14;
         this.target = str;
         this.source = adModelInfo;
         this.extra = jSONObject;
    }

    /**
     * Kind 8: extra holds the activity directly, while target wraps it in a WeakReference for
     * onConfirm and onDismiss; source is the open-from key for the listener registry.
     */
    public TypedTaskHandler(TTDelegateActivity tTDelegateActivity, String str) {
        this.kind = 8;
        this.extra = tTDelegateActivity;
        this.source = str;
        this.target = new WeakReference((TTDelegateActivity) this.extra);
    }





}
