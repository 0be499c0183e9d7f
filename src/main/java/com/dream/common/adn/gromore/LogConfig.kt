package com.dream.common.adn.gromore

import config.BuildConfig

object LogConfig {
    object DebugConfig {
        val enabled get() = BuildConfig.DEBUG
        val DEBUG get() = BuildConfig.DEBUG
    }
}
