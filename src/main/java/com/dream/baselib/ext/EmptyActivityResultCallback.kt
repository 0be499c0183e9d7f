/*
 * An ActivityResultCallback that also implements FunctionAdapter but wraps no function.
 * getFunctionDelegate yields null, and equals accepts only another callback-and-FunctionAdapter
 * whose delegate is null.
 */
package com.dream.baselib.ext

import androidx.activity.result.ActivityResultCallback
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * ActivityResultCallback的包装类
 * 为lambda表达式提供equals/hashCode实现
 */
class EmptyActivityResultCallback : ActivityResultCallback<Any>, FunctionAdapter {
    override fun onActivityResult(result: Any) {
        throw NullPointerException()
    }

    /**
     * Objects of any other type compare unequal, including callbacks that do not implement
     * FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean {
        // 检查other是否是ActivityResultCallback的包装类
        if (other !is ActivityResultCallback<*> || other !is FunctionAdapter) {
            return false
        }
        // 获取原始的函数对象
        val otherFunction = other.getFunctionDelegate()

        // 比较原始的函数对象
        return null == otherFunction
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    // 没有被包装的函数对象，返回null
    override fun getFunctionDelegate(): Function<*> {
        return noFunction()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> noFunction(): T = null as T
}
