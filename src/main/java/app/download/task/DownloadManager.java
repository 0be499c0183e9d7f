/*
 * Builds the process-wide download manager. The constructor stores the application context in
 * GlobalInfo and configures the DownloadSdk singleton with an HTTP service, an event handler and a
 * main-thread event poster. It runs one-time SDK registration guarded by DownloadSdk.initialized,
 * registers monitor and hook listeners, and attaches a shared interceptor chain. getInstance
 * creates a single manager lazily under a lock, and getConfig lazily links it to a shared
 * DownloadConfig. The static query methods look up existing download info by URL through the SDK.
 */
package app.download.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.download.AdEventHandler;
import app.ads.download.GlobalInfo;

import bootstrap.SdkBootstrap;

import com.ss.android.socialbase.downloader.downloader.b;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.hc.u;
import com.ss.android.socialbase.downloader.impls.yo;

import downloadapi.DownloadConfigApi;
import downloadhooks.DownloadHook;
import downloadimpl.DefaultHttpService;
import downloadimpl.DownloadMonitor;
import downloadsdk.DownloadRetryScheduler;
import downloadsdk.DownloadSdk;


import interceptor.Interceptor;
import interceptor.InterceptorChain;

import java.util.ArrayList;

import org.json.JSONObject;

import sdkcomponents.ComponentProvider;

public final class DownloadManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * manager to other threads.
     */
    public static volatile DownloadManager instance;

    /**
     * Shared dispatcher singleton; the Runnable tasks in this package reach dispatch, enqueue and
     * the handler map through this field.
     */
    public final DownloadDispatcher dispatcher;
    public final DownloadResolver resolver;
    public final DownloadSession session;

    /**
     * Filled lazily by getConfig and null until its first call.
     */
    public DownloadConfig config;
    /**
     * Wall-clock milliseconds taken when the constructor runs.
     */
    public long createTime;


    public DownloadManager(Context context) {


        dispatcher = DownloadDispatcher.getInstance();
        resolver = new DownloadResolver();
        createTime = System.currentTimeMillis();

        JSONObject settings = GlobalInfo.settings;
        // A null context, or one with no application context, aborts construction with
        // IllegalArgumentException before GlobalInfo.appContext or DownloadSdk is modified.
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("Context is null");
        }
        // Set here, ahead of every GlobalInfo.getContext() call that follows in this constructor.
        GlobalInfo.appContext = context.getApplicationContext();
        h.hc(GlobalInfo.getContext());
        SdkBootstrap.instance.init();

        //检查下载初始化
        DownloadSdk downloadConfig = DownloadSdk.getInstance();
        Context appContext = GlobalInfo.getContext();

        //设置网络请求处理器
        DefaultHttpService iHttpService = new DefaultHttpService();
        //设置事件处理器
        AdEventHandler newDownloadEventListener = new AdEventHandler(context, 14);
        //设置处理事件队列
        DownloadEventPoster iDownloadHandlerEventListener = new DownloadEventPoster();
        // Bound to the main looper, so anything posted through this handler runs on the main
        // thread.
        iDownloadHandlerEventListener.mainHandler = new Handler(Looper.getMainLooper());

        //设置网络处理器
        downloadConfig.httpService = iHttpService;
        //设置事件处理器
        downloadConfig.eventHandler = newDownloadEventListener;
        //将处理事件设置到事件处理器中
        downloadConfig.eventPoster = iDownloadHandlerEventListener;

        //仅首次初始化下载组件
        if (appContext != null && !DownloadSdk.initialized) {
            u.d("application/vnd.android.package-archive");
            b.d(appContext);
            b.d(new ComponentProvider(19, 0));
            //设置自定义网络客户端
            downloadConfig.setupNetworkClient();
            yo.d(new DownloadRetryScheduler());
            DownloadSdk.initialized = true;
        }


        //下载监听器注册
        //添加下载监听
        DownloadMonitor monitorRegister = new DownloadMonitor();
        // One monitor object is both kept on the SDK and passed to h.hc(context).d, so both refer
        // to the same instance.
        DownloadSdk.getInstance().monitor = monitorRegister;
        h.hc(context).d(monitorRegister);


        DownloadSdk.getInstance();
        DownloadHook downloadListener = new DownloadHook(20);
        h.hc(b.tr()).d(downloadListener);

        //增加下载监听
        b.d((com.ss.android.socialbase.downloader.gb.b) new DownloadHook(27));

        //创建预处理器工厂
        DownloadSdk interceptorConfig = DownloadSdk.getInstance();
        // Double-checked locking on InterceptorChain.class builds the chain once, and every later
        // manager reuses it; the list holds Interceptor(1) first, then Interceptor(0).
        if (InterceptorChain.instance == null) {
            synchronized (InterceptorChain.class) {
                if (InterceptorChain.instance == null) {
                    InterceptorChain chain = new InterceptorChain();
                    ArrayList list = new ArrayList<>();
                    chain.interceptors = list;
                    list.add(new Interceptor(1));
                    list.add(new Interceptor(0));
                    InterceptorChain.instance = chain;
                }
            }
        }
        interceptorConfig.interceptorChain = InterceptorChain.instance;

        this.session = DownloadSession.getInstance();

    }

    public static com.ss.android.socialbase.downloader.h.b queryTask(String url) {
        com.ss.android.socialbase.downloader.h.b result = null;
        // A null or empty URL returns null without consulting the SDK.
        if (!TextUtils.isEmpty(url)) {
            DownloadSdk.getInstance();
            result = DownloadSdk.getDownloadInfo(GlobalInfo.getContext(), url);
        }

        return result;
    }

    public static com.ss.android.socialbase.downloader.h.b queryTaskFallback(String url) {
        com.ss.android.socialbase.downloader.h.b result = null;
        String extra = null;
        // extra is null at this point, so this branch is taken and the result equals
        // queryTask(url).
        if (TextUtils.isEmpty(extra)) {
            result = queryTask(url);
        } else {
            result = h.hc(GlobalInfo.getContext()).hc(url, extra);
        }

        return result;
    }


    /**
     * 获取DownloadManager单例
     */
    public static DownloadManager getInstance(Context context) {
        // Only the first call's context is used; later calls return the existing manager and
        // ignore the argument.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取配置
     */
    public final DownloadConfigApi getConfig() {
        // Caches the shared DownloadConfig in this instance. The config's manager comes from
        // getInstance.
        if (this.config == null) {
            if (DownloadConfig.instance == null) {
                synchronized (DownloadConfig.class) {
                    if (DownloadConfig.instance == null) {
                        DownloadConfig newConfig = new DownloadConfig();
                        newConfig.manager = getInstance(GlobalInfo.getContext());
                        DownloadConfig.instance = newConfig;
                    }
                }
            }
            // Every manager that calls this ends up holding the single DownloadConfig.instance.
            this.config = DownloadConfig.instance;
        }
        return this.config;
    }
}
