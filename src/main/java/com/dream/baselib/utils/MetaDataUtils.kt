package com.dream.baselib.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Non-text meta-data come back as their text; for example, an integer 5 reads as "5".
 */
object MetaDataUtils {
    /** A meta-data value of the application's manifest entry, as text; "" when it is absent. */
    fun getMetaData(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: ""
}
