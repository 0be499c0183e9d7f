/*
 * Produces CreationExtras for ViewModel creation. A given producer wins when it returns non-null;
 * otherwise the activity's default creation extras are used, so a null producer and a producer
 * returning null behave the same.
 */
package com.dream.baselib.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var invoke: CreationExtras?
        if (extrasProducer != null) {
            invoke = extrasProducer.invoke()
            if (invoke != null) return invoke
        }
        invoke = activity.defaultViewModelCreationExtras
        return invoke
    }
}
