package debug

import config.BuildConfig

object DebugConfig {
    val enabled get() = BuildConfig.DEBUG
}

val isDebug get() = BuildConfig.DEBUG
