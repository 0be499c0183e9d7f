package com.dream.baselib.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value store of the app (MMKV, initialised by the Application).
 */
object MmkvUtils {
    /**
     * Looked up on every access, not cached; every caller treats null by skipping the write or
     * returning the default.
     */
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    /** Stores a Boolean or a String; any other value is stored as its text. */
    @JvmStatic
    fun putValue(value: Any, key: String) {
        // Numbers stored here come back only through getString, as text.
        when (value) {
            is Boolean -> mmkv?.encode(key, value)
            else -> mmkv?.encode(key, value.toString())
        }
    }

    /** An absent key reads as "". */
    @JvmStatic
    fun getString(key: String): String = mmkv?.decodeString(key, "") ?: ""

    /**
     * def is also returned when the store is null.
     */
    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = mmkv?.decodeBool(key, def) ?: def
}
