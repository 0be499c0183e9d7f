/*
 * Holds process-wide static services for the download code: application context, task executor,
 * event logs, session, queue, install prompter and config source. Four getters create their object
 * on first call and keep it in a static field, so later calls return that same instance. The two
 * init methods fill event-log fields in the same create-once way. initContext must run before
 * getContext or getSaveDir, since getContext throws while no context is stored.
 */
package app.ads.download;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import org.json.JSONObject;

import api.ConfigProvider;
import api.DownloadSender;
import api.Notifier;
import api.PermissionPrompter;
import api.SessionStore;
import api.StatusListener;
import api.TaskExecutor;
import executor.DefaultTaskExecutor;
import queue.TaskQueue;
import session.SessionConfig;
import tracker.EventLog;
import ui.DefaultPermissionPrompter;

public abstract class AppHolder {

    public static Context appContext;//上下文
    public static TaskExecutor threadPool;
    public static EventLog executorService;
    public static TaskContext listHelper;
    public static final JSONObject emptyJson = new JSONObject();//配置空json
    public static SessionConfig taskSession;
    public static TaskQueue handlerQueue;
    public static StatusListener statusListener;
    public static DownloadSender downloadSender;
    public static PermissionPrompter installListeners;
    public static EventLog networkListener;
    public static SessionStore sessions;
    public static EventLog eventLogSink;
    public static Notifier notifier;
    public static EventLog eventLogger;
    public static ConfigProvider configHolder;//配置

    /**
     * Fills eventLogSink, not executorService, and only when it is still null, so repeated calls
     * keep the first instance.
     */
    public static void initExecutorService(){
        if (eventLogSink == null) {
            eventLogSink = new EventLog(25);
        }
    }

    /**
     * Fills eventLogger, not networkListener; a second call leaves the existing instance
     * untouched.
     */
    public static void initNetworkListener() {
        if (eventLogger == null) {
            eventLogger = new EventLog(21);
        }
    }

    /**
     * 初始化上下文
     * @param ctx 上下文
     */
    public static void initContext(Context ctx) {
        // Keeps only the first usable application context; later calls are ignored, and a null
        // context or null application context stores nothing.
        if (appContext == null) {
            if (ctx != null && ctx.getApplicationContext() != null) {
                appContext = ctx.getApplicationContext();
            }
        }
    }

    /**
     * 应用上下文
     */
    public static Context getContext() {
        if (appContext == null) {
            // Reached when initContext never stored a context; getSaveDir relies on this throw
            // being caught.
            throw new IllegalArgumentException("Context is null");
        }
        return appContext;
    }

    public static TaskExecutor getThreadPool() {
        if (threadPool == null) {
            // Built once on first request; assigning threadPool beforehand replaces this default.
            threadPool = new DefaultTaskExecutor(12, 0);
        }
        return threadPool;
    }


    /**
     * 获取配置信息json对象
     */
    public static JSONObject getConfig() {
        // Falls back to the shared emptyJson, so callers get a non-null object but should not put
        // values into it, since every caller shares it.
        return configHolder != null && configHolder.getConfig() != null
                ? configHolder.getConfig()
                : emptyJson;
    }

    /**
     * 下载保存目录
     */
    public static String getSaveDir() {
        // Any Throwable, including the missing-context exception or a null from
        // getExternalFilesDir, makes this return null, so callers must handle null.
        try {
            int targetVer = AppHolder.getContext().getApplicationInfo().targetSdkVersion;
            String saveDir;

            // Android 10 及以上分区存储时使用应用专属下载目录
            boolean isTargeting29 = Build.VERSION.SDK_INT >= 29 &&
                    targetVer == 29 && !Environment.isExternalStorageLegacy();

            // Example: device SDK 30 with target 30 takes the app-specific path; SDK 29 with
            // target 29 and legacy storage still on, or any device below 29, takes the
            // external-storage root path.
            boolean isSave = isTargeting29
                    || (Build.VERSION.SDK_INT >= 29 && targetVer > 29);

            if (isSave) {
                saveDir = AppHolder.getContext()
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath();
            } else {
                // The folder name comes from the config key default_save_dir_name, else the
                // built-in default name.
                saveDir = Environment.getExternalStorageDirectory().getPath()
                        + File.separator
                        + getConfig().optString("default_save_dir_name", "ByteDownload");
            }
            return saveDir;
        } catch (Throwable e) {
            return null;
        }

    }

    public static SessionConfig getSession() {
        if (taskSession == null) {
            // The default session carries no controller and no listener until a caller sets them.
            SessionConfig builder = new SessionConfig();
            builder.controller = null;
            builder.listener = null;
            taskSession = builder;
        }
        return taskSession;
    }

    public static TaskQueue getNetworkListener() {
        if (handlerQueue == null) {
            // Stores an EventLog as the TaskQueue, so handlerQueue and this getter share that
            // single lazily made instance.
            handlerQueue = new EventLog(24);
        }
        return handlerQueue;
    }

    public static PermissionPrompter getInstallListeners() {
        if (installListeners == null) {
            installListeners = new DefaultPermissionPrompter();
        }
        return installListeners;
    }

}
