package config

/**
 * The build's debug switch, as Android's generated BuildConfig holds it; every debug flag of the app reads
 * this one.
 */
object BuildConfig {
    const val DEBUG = true
}

object DebugConfig {
    val isDebug get() = BuildConfig.DEBUG
}
