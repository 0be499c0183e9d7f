package com.jalrotia.yjkjsp.splash.ui

import config.BuildConfig

object AppConfig {
    val isEnableDebug get() = BuildConfig.DEBUG
}
