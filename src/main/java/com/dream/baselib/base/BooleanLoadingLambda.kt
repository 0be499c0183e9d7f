/*
 * When invoked with a Boolean, calls initExtra on the held BaseActivity only for true; false is
 * ignored.
 */
package com.dream.baselib.base

import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BooleanLoadingLambda(private val activity: BaseActivity<ViewBinding>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.initExtra()
        }
    }
}
