/*
 * Receives Application lifecycle callbacks and writes each event into the shared ActivityTracker's
 * public fields. For started, resumed, paused, stopped and created it stores the latest class name
 * and wall-clock time. Created activities go into parallel name and time lists that destroy events
 * trim and mirror into destroyed lists. A resumed counter decides the tracker's foreground flag.
 */
package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public final ActivityTracker tracker;

    public ActivityLifecycleListener(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String className = activity.getClass().getName();
        tracker.createdActivityName = className;
        tracker.createdTime = System.currentTimeMillis();
        // Names and times are appended together, so index i in both lists describes the same
        // activity.
        tracker.createdActivityNames.add(tracker.createdActivityName);
        tracker.createdActivityTimes.add(tracker.createdTime);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String className = activity.getClass().getName();

        // 从 created 列表里移除（对应“未销毁的 Activity 列表”）
        int index = tracker.createdActivityNames.indexOf(className);
        if (index >= 0 && index < tracker.createdActivityNames.size()) {
            tracker.createdActivityNames.remove(index);
            // remove(int) removes by position, which keeps the times list aligned with the names
            // list.
            tracker.createdActivityTimes.remove(index);
        }

        // 记录到 destroyed 列表
        tracker.destroyedActivityNames.add(className);
        tracker.destroyedActivityTimes.add(System.currentTimeMillis());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String className = activity.getClass().getName();
        tracker.pausedActivityName = className;
        tracker.pausedTime = System.currentTimeMillis();

        // Resuming A gives 1; pausing A before B resumes gives 0 and marks background until B's
        // resume sets it back. Using <= 0 also covers a pause with no matching resume.
        tracker.resumedCount--;
        if (tracker.resumedCount <= 0) {
            // 没有 Resume 状态的界面，判定为后台
            tracker.inForeground = false;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String className = activity.getClass().getName();
        tracker.resumedActivityName = className;
        tracker.resumedTime = System.currentTimeMillis();

        tracker.inForeground = true;
        tracker.resumedCount++;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String className = activity.getClass().getName();
        tracker.startedActivityName = className;
        tracker.startedTime = System.currentTimeMillis();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String className = activity.getClass().getName();
        tracker.stoppedActivityName = className;
        tracker.stoppedTime = System.currentTimeMillis();
    }

}
