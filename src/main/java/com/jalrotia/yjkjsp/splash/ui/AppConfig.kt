package com.jalrotia.yjkjsp.splash.ui

import com.jalrotia.yjkjsp.BuildConfig

object AppConfig {
    val isEnableDebug get() = BuildConfig.DEBUG
}
