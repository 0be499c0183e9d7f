package com.dream.common.adn

enum class AdVendor { VENDOR_GRO, VENDOR_GOOGLE }

/** Holds the ad network that AdManager hands its calls to. */
object AdnRegistry {
    private const val DEFAULT_ADN = "com.dream.common.adn.gromore.GromoreAdnManager"
    /**
     * Set before the lookup runs, so a failed default lookup is never retried and delegate stays
     * null.
     */
    private var initialized = false
    var delegate: IAdvertising? = null

    /** Before the first use, falls back to the default network when none was chosen. */
    fun ensureAdnInitialized() {
        if (initialized) return
        initialized = true
        // A delegate assigned before the first call takes precedence over the default.
        if (delegate == null) delegate = createDelegate(DEFAULT_ADN)
    }

    /** The network's singleton (its companion's getInstance()), or null for an unknown class name. */
    fun createDelegate(className: String): IAdvertising? = runCatching {
        // Expects a Kotlin class whose companion has getInstance(); any reflection failure or
        // wrong type yields null.
        val companion = Class.forName(className).getField("Companion").get(null)
        companion.javaClass.getMethod("getInstance").invoke(companion) as IAdvertising
    }.getOrNull()
}
