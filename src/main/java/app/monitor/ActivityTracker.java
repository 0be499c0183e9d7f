/*
 * Records activity lifecycle data for the application. The constructor builds an
 * ActivityLifecycleListener over this object and registers it only when the given context is an
 * Application, so with any other context nothing is ever recorded. The listener fills the
 * latest-event fields, the counter and the created/destroyed lists; the two JSON getters later
 * turn the parallel name and time lists into arrays of {name, time} objects.
 */
package app.monitor;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.component.utils.mq;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker {

    public final Context context;

    public Application application;

    public String createdActivityName;
    public long createdTime;

    public String resumedActivityName;
    public long resumedTime;

    public String pausedActivityName;
    public long pausedTime;

    public String stoppedActivityName;
    public long stoppedTime;

    public String startedActivityName;
    public long startedTime;

    /**
     * Raw lists holding String names and Long times in step; the getters cast each element back to
     * those types.
     */
    public final ArrayList createdActivityNames = new ArrayList();
    public final ArrayList createdActivityTimes = new ArrayList();

    public final ArrayList destroyedActivityNames = new ArrayList();
    public final ArrayList destroyedActivityTimes = new ArrayList();

    /**
     * Raised on each resume and lowered on each pause; inForeground stays true only while it is
     * positive.
     */
    public int resumedCount = 0;
    public boolean inForeground = false;


    public ActivityTracker(Context context) {
        ActivityLifecycleListener listener = new ActivityLifecycleListener(this);
        this.context = context;
        if (context instanceof Application) {
            this.application = (Application) context;
        }
        if (application != null) {
            application.registerActivityLifecycleCallbacks(listener);
        }
    }


    public final JSONArray getDestroyedActivitiesJson() {
        JSONArray jsonArray = new JSONArray();

        try {
            // Any exception inside the loop is swallowed, so the caller gets the objects built so
            // far; if the times list were shorter, the array stops at the last shared index.
            if (destroyedActivityNames != null && !destroyedActivityNames.isEmpty()) {
                for (int i = 0; i < destroyedActivityNames.size(); ++i) {
                    String name = (String) destroyedActivityNames.get(i);
                    long time = ((Long) destroyedActivityTimes.get(i)).longValue();
                    JSONObject jsonObject = buildActivityJson(time, name);
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Throwable ignored) {
        }

        return jsonArray;
    }

    public final JSONArray getCreatedActivitiesJson() {
        JSONArray jsonArray = new JSONArray();

        try {
            // Same conversion as the destroyed list; this list holds only activities created and
            // not yet matched by a destroy.
            if (createdActivityNames != null && !createdActivityNames.isEmpty()) {
                for (int i = 0; i < createdActivityNames.size(); ++i) {
                    String name = (String) createdActivityNames.get(i);
                    long time = ((Long) createdActivityTimes.get(i)).longValue();
                    JSONObject jsonObject = buildActivityJson(time, name);
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Throwable ignored) {
        }

        return jsonArray;
    }

    /**
     * The time argument comes first. If a put throws JSONException, it is passed to mq.d and the
     * object is returned with whatever keys were already set.
     */
    public static JSONObject buildActivityJson(long time, String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("time", time);
        } catch (JSONException e) {
            mq.d(e);
        }

        return json;
    }


}
