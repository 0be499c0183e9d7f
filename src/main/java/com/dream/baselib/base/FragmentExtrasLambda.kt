/*
 * Produces CreationExtras for ViewModel creation. A given producer wins when it returns non-null;
 * otherwise the fragment's host activity supplies its default extras.
 */
package com.dream.baselib.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var invoke: CreationExtras?
        if (extrasProducer != null) {
            invoke = extrasProducer.invoke()
            if (invoke != null) return invoke
        }
        // requireActivity throws IllegalStateException if the fragment is not attached. The extras
        // come from the activity, not the fragment itself.
        invoke = fragment.requireActivity().defaultViewModelCreationExtras
        return invoke
    }
}
