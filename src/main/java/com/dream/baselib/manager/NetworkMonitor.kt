/*
 * Keeps one process-wide connected flag and posts its new value on the "network_changed"
 * LiveEventBus key whenever a refresh finds it changed. NetworkChangeCallback triggers a refresh
 * on each network event. While connectivityManager is null, every refresh computes false.
 */
package com.dream.baselib.manager

import com.dream.baselib.BuildConfig
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {

    var connectivityManager: ConnectivityManager? = null

     var networkCallback: NetworkChangeCallback? = null

    // 原子变量跟踪网络状态
    val connected = AtomicBoolean(false)


    fun refreshNetworkState() {
        // The result is compared with the value read here, so repeated events with no change post
        // nothing. Because the flag starts false, the first refresh that finds a connection posts
        // true.
        val lastState = connected.get()
        val newState = try {
            var isConnected = false
            connectivityManager?.let { cm ->
                val network = cm.activeNetwork
                network?.let {
                    val capabilities = cm.getNetworkCapabilities(it)
                    capabilities?.let {
                        if (!it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            if (BuildConfig.DEBUG) {
                                Logger.d("网络无互联网连接能力")
                            }
                            return@let
                        }
                        // Connected means the active network has both INTERNET and VALIDATED. A
                        // network that has INTERNET but is not yet validated reads false, and a
                        // later refresh from onCapabilitiesChanged can turn it true.
                        isConnected = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        if (!isConnected && BuildConfig.DEBUG) {
                            Logger.d("网络未验证")
                        }
                    }
                }
            }
            isConnected
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                Logger.e(e, "检查网络连接状态失败")
            }
            // Any exception from the system queries counts as disconnected. If the flag was true,
            // this posts false.
            false
        }

        // 只有状态变化时才发送事件
        if (lastState != newState) {
            connected.set(newState)
            val msg = "网络状态更新: $newState"
            if (BuildConfig.DEBUG) {
                Logger.d(msg)
            }
            LiveEventBus.get<Boolean>("network_changed").post(newState)
        }
    }


}
