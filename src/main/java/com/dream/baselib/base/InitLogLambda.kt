/*
 * In debug builds, logs the received string at error level under the activity's class name. It
 * then hands a non-empty string to ActivityNavigator.navigate with that activity.
 */
package com.dream.baselib.base

import androidx.viewbinding.ViewBinding
import com.dream.baselib.manager.ActivityNavigator
import com.dream.baselib.BuildConfig
import com.orhanobut.logger.Logger
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class InitLogLambda(private val activity: BaseActivity<ViewBinding>) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(it: String?) {
        val tag = activity.javaClass.simpleName
        val message = "onCreate: $it"
        if (BuildConfig.DEBUG) {
            Logger.t(tag).e(message)
        }
        // A null string is logged first and then fails the !! assertion with NullPointerException.
        // An empty string is only logged.
        if (it!!.isNotEmpty()) ActivityNavigator.navigate(it, activity)

    }
}
