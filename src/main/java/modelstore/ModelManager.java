/*
 * Keeps in-memory registries of download models, keyed by id in concurrent maps, and finds,
 * renames and assembles them for other code. Native download models are looked up by download
 * info, name or id, and addModel also hands each one to ModelPersistence. The other maps feed
 * buildModelState, which bundles the entries that share one id.
 */
package modelstore;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.google.crypto.tink.internal.Oo0Oou183Oo0Ooude6u183_2;
import com.ss.android.socialbase.downloader.h.b;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import executor.TaskExecutor;

import org.json.JSONObject;

public final class ModelManager {
    public final ConcurrentHashMap<Long, downloadmodel.DownloadModel> nativeModels = new ConcurrentHashMap();
    public final ConcurrentHashMap<Long, downloadmodel.ExtraInfo> extraInfos = new ConcurrentHashMap();
    public final ConcurrentHashMap<Long, downloadmodel.ExtraModel> extraModels = new ConcurrentHashMap();
    public final ConcurrentHashMap<Long, nativemodel.NativeDownloadModel> models = new ConcurrentHashMap();
    public volatile boolean initialized = false;

    public ModelManager() {
    }

    // Matches by download id first, then by the id stored in the download's extra JSON, then by tag.
    public final nativemodel.NativeDownloadModel findModelByInfo(b info) {
        if (info == null) {
            return null;
        }
        // Values of a ConcurrentHashMap come in no fixed order, so if two models share a download
        // id, either may be returned.
        for (nativemodel.NativeDownloadModel model : this.models.values()) {
            if (model != null && model.downloadId == info.h()) {
                return model;
            }
        }

        if (!TextUtils.isEmpty(info.s())) {
            try {
                long extraId = Oo0Oou183Oo0Ooude6u183_2.O00ooťO00ooӂť("extra", new JSONObject(info.s()));
                // An id of 0 means the JSON gave none, so the lookup goes straight to tag
                // matching; a nonzero id with no model is reported and also falls through.
                if (extraId != 0L) {
                    for (nativemodel.NativeDownloadModel model : this.models.values()) {
                        if (model != null && model.id == extraId) {
                            return model;
                        }
                    }
                    app.monitor.ErrorReporter.reportMessage(true, "getNativeModelByInfo");
                }
            } catch (Exception e) {
                mq.d(e);
            }
        }

        for (nativemodel.NativeDownloadModel model : this.models.values()) {
            // TextUtils.equals treats two nulls as equal, so a model without a tag matches info
            // whose tag is null.
            if (model != null && TextUtils.equals(model.tag, info.tc())) {
                return model;
            }
        }
        return null;
    }

    public final nativemodel.NativeDownloadModel findModelByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (nativemodel.NativeDownloadModel model : this.models.values()) {
            // Calling equals on the argument keeps models with a null name from throwing.
            if (model != null && name.equals(model.name)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Synchronized so that concurrent adds cannot interleave between the map insert and
     * persistence; an existing model with the same id is replaced.
     */
    public final synchronized void addModel(nativemodel.NativeDownloadModel model) {
        if (model != null) {
            this.models.put(model.id, model);
            ModelPersistence.instance.store(model);
        }
    }

    public final HashMap<Long, nativemodel.NativeDownloadModel> renameModels(String tag, String name) {
        HashMap renamed = new HashMap();
        // A null or empty tag or name changes nothing and returns an empty map; renamed models are
        // not passed to ModelPersistence here.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(name)) {
            for (nativemodel.NativeDownloadModel model : this.models.values()) {
                if (model != null && TextUtils.equals(model.tag, tag)) {
                    model.name = name;
                    renamed.put(model.id, model);
                }
            }
        }

        return renamed;
    }

    public final void scheduleSync() {
        TaskExecutor.instance.execute(new tasks.TypedRunnable(this, 15), true);
    }

    public final void updateNameByTag(String tag, String name) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(name)) {
            // Unlike renameModels, this edits the nativeModels map, and only the entries that are
            // AdDownloadModel instances.
            for (downloadmodel.DownloadModel model : this.nativeModels.values()) {
                if (model instanceof admodel.AdDownloadModel && TextUtils.equals(((admodel.AdDownloadModel) model).tag, tag)) {
                    ((admodel.AdDownloadModel) model).name = name;
                }
            }

        }
    }

    public final downloadmodel.DownloadModel getNativeModel(long id) {
        return (downloadmodel.DownloadModel) this.nativeModels.get(id);
    }

    public final ModelState buildModelState(long id) {
        ModelState state = new ModelState();
        state.id = id;
        state.model = this.getNativeModel(id);
        state.extraInfo = (downloadmodel.ExtraInfo) this.extraInfos.get(id);
        // Missing extras are replaced by default objects so callers always get a non-null
        // extraInfo and extraModel; the model itself may still be null.
        if (state.extraInfo == null) {
            state.extraInfo = new downloadmodel.DefaultExtraInfo();
        }

        state.extraModel = (downloadmodel.ExtraModel) this.extraModels.get(id);
        if (state.extraModel == null) {
            state.extraModel = new downloadmodel.DefaultExtraModel();
        }

        return state;
    }

    public final nativemodel.NativeDownloadModel getModel(long id) {
        return (nativemodel.NativeDownloadModel) this.models.get(id);
    }
}
