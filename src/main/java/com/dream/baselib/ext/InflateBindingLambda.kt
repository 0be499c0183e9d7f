/*
 * Inflates a ViewBinding class by calling its static inflate(LayoutInflater) through reflection
 * with a null receiver. A class without that method makes getMethod throw NoSuchMethodException.
 */
package com.dream.baselib.ext

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class InflateBindingLambda(private val layoutInflater: LayoutInflater) : Lambda<ViewBinding>(1), Function1<Class<ViewBinding>, ViewBinding> {
    override fun invoke(clazz: Class<ViewBinding>): ViewBinding {
        return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewBinding
    }
}
