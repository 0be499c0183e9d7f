package DebugConfig

import config.BuildConfig

/** Open, because OkHttpGlideModule extends it. */
open class DebugConfig {
    companion object {
        val debug get() = BuildConfig.DEBUG
        val isDebug get() = BuildConfig.DEBUG
    }
}
