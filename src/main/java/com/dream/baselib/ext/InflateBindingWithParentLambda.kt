/*
 * Inflates a ViewBinding class through its static inflate(LayoutInflater, ViewGroup, boolean) by
 * reflection, passing the stored parent and attach flag. Boolean::class.java is the primitive
 * boolean type, which matches that signature.
 */
package com.dream.baselib.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class InflateBindingWithParentLambda(
    private val layoutInflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val attachToParent: Boolean
) : Lambda<ViewBinding>(1), Function1<Class<ViewBinding>, ViewBinding> {
    override fun invoke(clazz: Class<ViewBinding>): ViewBinding {
        return clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, layoutInflater, parent, attachToParent) as ViewBinding
    }
}
