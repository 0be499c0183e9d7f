package com.dream.baselib.manager

import android.app.Activity
import android.content.Intent
import com.dream.baselib.utils.ToastUtils

object ActivityNavigator {
    /** Shows a message that outlives the activity, which may be finishing. */
    fun showPopup(message: String, activity: Activity) = ToastUtils.showToast(message, activity)

    /** Opens the activity of the given class name. */
    fun navigate(className: String, activity: Activity) =
        activity.startActivity(Intent().setClassName(activity, className))
}
