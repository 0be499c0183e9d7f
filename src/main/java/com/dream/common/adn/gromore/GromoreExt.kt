package com.dream.common.adn.gromore

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.orhanobut.logger.Logger
import com.dream.baselib.utils.MetaDataUtils
import com.dream.common.BuildConfig

/**
 * Identical to debugLogd, so it logs only in debug builds of this module.
 */
fun String.logd(tag: String) = debugLogd(tag)

fun String.debugLogd(tag: String) {
    // Uses this module's BuildConfig, not the app's.
    if (BuildConfig.DEBUG) Logger.t(tag).d(this)
}

fun String.debugLoge(tag: String) {
    if (BuildConfig.DEBUG) Logger.t(tag).e(this)
}

fun Context.getMetaValue(key: String): String = MetaDataUtils.getMetaData(this, key)

private const val AD_CONTAINER = "ad_container"

/** The full-screen layer above the activity's content that ads without a container of their own show in. */
fun Activity.createViewContainer(): ViewGroup {
    val content = findViewById<ViewGroup>(android.R.id.content)
    // Reuses the tagged layer if one exists, so repeated calls add only one container.
    return content.findViewWithTag(AD_CONTAINER) ?: FrameLayout(this).also {
        it.tag = AD_CONTAINER
        // Added as the last child, so it draws above the existing content.
        content.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
