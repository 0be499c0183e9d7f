package logging

import config.BuildConfig

object DebugConfig {
    val logEnabled get() = BuildConfig.DEBUG
}

object LogConfig {
    val isDebug get() = BuildConfig.DEBUG
}
