package com.jalrotia.yjkjsp

import android.net.ConnectivityManager
import com.jalrotia.yjkjsp.splash.SplashStarter
import com.dream.baselib.base.BaseApplication
import com.dream.baselib.manager.ActivityLifecycleTracker
import com.dream.baselib.manager.NetworkChangeCallback
import com.dream.baselib.manager.NetworkMonitor
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppGlobals
import com.dream.common.DeferredBuilder
import com.dream.common.NetworkConfigInit
import com.dream.common.adn.AdManager
import com.dream.common.manager.NetDataManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Must come first, because reading AppGlobals.globalContext before it is set throws.
        AppGlobals.globalContext = this
        // MMKV must be initialised before MmkvUtils reads or writes anything.
        MMKV.initialize(this)
        // Clearing first leaves this adapter as the only one, so every log line depends on the
        // app's BuildConfig.DEBUG.
        Logger.clearLogAdapters()
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?) = BuildConfig.DEBUG
        })

        NetworkClient.init(BuildConfig.DEBUG) {
            NetworkConfigInit(this)
            // The setting api.baseUrl points the app at a backend on this machine (the stand-in in stubs/).
            System.getProperty("api.baseUrl")?.let { baseUrl = it }
        }
        // Runs after init, so the service is created from the configured client.
        NetDataManager.apiService = NetworkClient.createApiService()

        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        NetworkMonitor.connectivityManager = connectivityManager
        NetworkMonitor.networkCallback = NetworkChangeCallback().also {
            // Tracks whichever network the system currently uses by default, not a specific
            // network.
            connectivityManager.registerDefaultNetworkCallback(it)
        }
        NetworkMonitor.refreshNetworkState()
        // The policy links, which the privacy popup's text and the privacy list open, are fetched at start.
        AppGlobals.launch { DeferredBuilder.build(this) }

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // Back from the background: the splash (with its ad) shows again when the server switches it on.
        LiveEventBus.get<Boolean>("app_foreground").observeForever { SplashStarter(this, 0)() }

        // The advertiser is created before preInit runs.
        AdManager.createAdvertiser()
        AdManager.preInit(this)
    }
}
