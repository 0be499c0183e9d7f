package com.dream.baselib.manager

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * A predicate on weak references that is true only when the referent is this activity. A cleared
 * reference returns null and never matches.
 */
class ActivityMatcher(private val activity: Activity) : (WeakReference<Activity>) -> Boolean {
    override fun invoke(ref: WeakReference<Activity>): Boolean {
        return ref.get() == activity // 直接匹配原始Activity对象
    }
}
