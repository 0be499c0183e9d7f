package com.dream.common.manager

import android.content.Context
import android.content.SharedPreferences
import com.dream.baselib.utils.AppGlobals

/**
 * Fetched on every access; AppGlobals.globalContext must be set before the first read.
 */
object ServerConfig {
    /** Where the last ad config from the server is cached (SERVER_AD_CONFIG). */
    val sharedPreferences: SharedPreferences
        get() = AppGlobals.getGlobalContext().getSharedPreferences("server_config", Context.MODE_PRIVATE)
}
