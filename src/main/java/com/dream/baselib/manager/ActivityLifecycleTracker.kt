/*
 * Tracks whether the whole app is in the foreground by counting started activities in the shared
 * AppState, and logs each lifecycle callback only in debug builds. onActivityStarted raises
 * startedCount and onActivityStopped lowers it. Together with the inBackground flag, each switch
 * is handled once per crossing. A start while inBackground is set clears the flag, hands every
 * AppState.pendingItems entry to AppStateDispatcher and posts true on "app_foreground". A stop
 * that brings the count to zero or below sets the flag, dispatches the same items and posts true
 * on "app_background".
 */
package com.dream.baselib.manager

import com.dream.baselib.BuildConfig
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger

// 实现 ActivityLifecycleCallbacks 接口用于跟踪 Activity 生命周期
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * The callbacks that do not count only write a debug log. The message string is still built in
     * release builds.
     */
    override fun onActivityPaused(activity: Activity) {
        val msg = "Activity暂停: ${activity.javaClass.simpleName}"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val msg = "Activity创建: ${activity.javaClass.simpleName}"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val msg = "Activity销毁: ${activity.javaClass.simpleName}"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
    }

    override fun onActivityResumed(activity: Activity) {
        val msg = "Activity恢复: ${activity.javaClass.simpleName}"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val msg = "Activity保存状态: ${activity.javaClass.simpleName}"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
    }


    override fun onActivityStarted(activity: Activity) {
        // The count follows started activities, not created ones. Android starts a new activity
        // before stopping the old one, so going from A to B moves the count 1 → 2 → 1 and never
        // reaches 0. That means switching screens inside the app does not look like going to the
        // background.
        AppState.startedCount++
        val msg = "Activity启动: ${activity.javaClass.simpleName}, 当前Activity数量: ${AppState.startedCount}"
        if (BuildConfig.DEBUG) { Logger.t("AppManager").d(msg) }

        // inBackground being true means the app was in the background, so only the first start after
        // that runs the foreground work. Clearing the flag first stops later starts from repeating
        // it.
        if (AppState.inBackground && AppState.startedCount > 0) {
            AppState.inBackground = false
            if (BuildConfig.DEBUG) { Logger.d("应用进入前台") }

            // 处理等待前台的项目
            AppState.pendingItems.forEach { pendingItem ->
                AppStateDispatcher.dispatch(pendingItem)
                try {
                    // 监听回调在此总以空指针异常结束
                    throw NullPointerException()
                } catch (e: Exception) {
                    val msg = "AppStateListener回调异常: ${e.message}"
                    if (BuildConfig.DEBUG) { Logger.e(msg) }
                }
            }

            // The event is posted after all pending items are dispatched, and its payload is
            // always true. Listeners learn about the foreground switch from this key alone.
            LiveEventBus.get<Boolean>("app_foreground").post(true)

            if (BuildConfig.DEBUG) { Logger.t("AppManager").d("onActivityStarted: 从后台切换到前台 ") }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // If a stop arrives without a matching start, the count can drop below zero. For example,
        // 0 becomes -1, and the next start only brings it back to 0, so the foreground branch
        // above does not run.
        AppState.startedCount--
        val msg = "Activity停止: ${activity.javaClass.simpleName}, 当前Activity数量: ${AppState.startedCount}"
       if (BuildConfig.DEBUG) { Logger.t("AppManager").d(msg) }

        // The check uses <= 0 rather than == 0, so an extra stop still counts as background. The
        // !inBackground guard keeps background work from running twice.
        if (AppState.startedCount <= 0 && !AppState.inBackground) {
            AppState.inBackground = true
            if (BuildConfig.DEBUG) { Logger.d("应用进入后台") }

            // 处理等待后台的项目
            AppState.pendingItems.forEach { pendingItem ->
                AppStateDispatcher.dispatch(pendingItem)
                try {
                    // 监听回调在此总以空指针异常结束
                    throw NullPointerException()
                } catch (e: Exception) {
                    val msg = "AppStateListener回调异常: ${e.message}"
                    if (BuildConfig.DEBUG) { Logger.e(msg) }
                }
            }

            // Going to the background uses its own key instead of posting false on
            // "app_foreground", so listeners that care about both switches must observe both keys.
            LiveEventBus.get<Boolean>("app_background").post(true)

            if (BuildConfig.DEBUG) { Logger.t("AppManager").d("onActivityStarted: 进入后台 ") }
        }
    }
}
