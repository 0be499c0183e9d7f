/*
 * Finds the ViewBinding class named as a generic argument in the receiver's superclass chain and
 * inflates it by reflection. withGenericBindingClass resolves the class and hands it to a
 * callback. The bindGenericClass overloads supply callbacks that call the binding's static
 * inflate, with or without a parent.
 */
package com.dream.baselib.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

fun <VB : ViewBinding> Any.withGenericBindingClass(function: (Class<VB>) -> VB): VB {
    return javaClass.genericSuperclass.let { superType ->
        var tempSuperType = superType
        var tempSuperClass: Class<*>? = javaClass.superclass

        // 沿父类链查找带泛型参数的父类，父类为null时跳出循环
        while (!(tempSuperClass == null || tempSuperType is ParameterizedType)) {
            // Walks upward through the chain. For B : A() with A : BaseActivity<XBinding>(), B's
            // generic superclass A is a plain Class, so the loop moves on to A and stops at
            // BaseActivity<XBinding>.
            tempSuperType = tempSuperClass.genericSuperclass
            tempSuperClass = tempSuperClass.superclass
        }

        // 如果找到了泛型类型，则执行function函数获取VB对象，否则抛出IllegalArgumentException异常
        if (tempSuperType is ParameterizedType) {
            // Only argument index 0 is used, so the binding must be the first type parameter of
            // the nearest parameterized superclass. An argument that is not a Class fails this
            // cast with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            function(tempSuperType.actualTypeArguments[0] as Class<VB>)
        } else {
            // Reached when no superclass up to Object carries type arguments.
            throw IllegalArgumentException("There is no generic of ViewBinding.")
        }
    }
}

/** Inflates the ViewBinding class that the receiver's class names as its generic argument. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.bindGenericClass(inflater: LayoutInflater): VB =
    withGenericBindingClass { InflateBindingLambda(inflater).invoke(it as Class<ViewBinding>) as VB }

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.bindGenericClass(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
    withGenericBindingClass {
        // Calls the three-argument inflate, which uses the parent for layout params and may attach
        // the root to it.
        InflateBindingWithParentLambda(inflater, parent, attachToParent).invoke(it as Class<ViewBinding>) as VB
    }
