/*
 * Passes every ConnectivityManager network event on to NetworkMonitor.refreshNetworkState, which
 * reads the active network again and decides whether the connected state changed. The callback
 * keeps no state of its own. Each handler calls the superclass first, then logs in debug builds,
 * then asks for a refresh. The network argument of the event is only used in the log.
 */
package com.dream.baselib.manager

import com.dream.baselib.BuildConfig
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.orhanobut.logger.Logger

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        val msg = "网络连接可用: $network"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
        NetworkMonitor.refreshNetworkState()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        val msg = "网络连接断开: $network"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
        NetworkMonitor.refreshNetworkState()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // This value is only used in the log. Wi-Fi is checked first, so a network with both Wi-Fi
        // and cellular transports shows 1, and any other transport shows 0.
        val transport = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 0
        }
        val msg = "网络类型变化: $transport, 网络: $network"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
        NetworkMonitor.refreshNetworkState()
    }

    override fun onUnavailable() {
        super.onUnavailable()
        val msg = "网络不可用"
        if (BuildConfig.DEBUG) { Logger.d(msg) }
        NetworkMonitor.refreshNetworkState()
    }
}
