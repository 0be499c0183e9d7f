/*
 * A coroutine exception handler tied to one BaseViewModel. An uncaught failure is logged in debug
 * builds and the loading flag is reset to false. The message is then published to errorMessage
 * unless the failure is a cancellation.
 */
package com.dream.baselib.base

import com.dream.baselib.network.NetworkException
import com.dream.baselib.BuildConfig
import com.orhanobut.logger.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ViewModelExceptionHandler(val viewModel: BaseViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Writes LiveData.value, which must happen on the main thread. Loading is cleared even on
     * cancellation. A null message falls back to a fixed text, which differs between
     * NetworkException and other errors.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        val message = "ViewModel异常: ${e.message}"
        if (BuildConfig.DEBUG) {
            Logger.e(e, message)
        }

        // 设置加载状态为false
        viewModel.loadingState.value = false

        // 处理异常
        when (e) {
            is CancellationException -> {
                // 协程被取消，不需要显示错误
            }
            is NetworkException -> {
                // 网络异常
                viewModel.errorMessage.value = e.message ?: "网络请求失败"
            }
            else -> {
                // 其他异常
                viewModel.errorMessage.value = e.message ?: "未知错误"
            }
        }
    }
}
