/*
 * Installs MultiDex as soon as the base context is attached, and in debug builds logs low-memory
 * and trim-memory callbacks. All of its lifecycle overrides are final, so subclasses cannot
 * replace this handling.
 */
package com.dream.baselib.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import com.orhanobut.logger.Logger
import com.dream.baselib.BuildConfig

abstract class BaseApplication : Application() {

    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // 初始化Multidex支持
        MultiDex.install(this)
    }


    /**
     * 监听应用程序配置发生变化的回调
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    final override fun onLowMemory() {
        super.onLowMemory()
        if (BuildConfig.DEBUG) { Logger.w("Application onLowMemory")  }

    }
    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // level is the platform's trim level, logged as its raw integer.
        if (BuildConfig.DEBUG) { Logger.w("Application onTrimMemory: $level")  }
    }
}
