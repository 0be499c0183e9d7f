package com.dream.baselib.manager

import android.app.Activity
import android.content.Intent

/**
 * The class name must belong to this app, because setClassName takes its package from the
 * activity.
 */
object ActivityNavigator {
    /** Opens the activity of the given class name. */
    fun navigate(className: String, activity: Activity) =
        activity.startActivity(Intent().setClassName(activity, className))
}
