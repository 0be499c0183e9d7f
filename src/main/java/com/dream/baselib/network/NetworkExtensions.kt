/*
 * Wraps Retrofit calls that return Response<BaseResponse<T>> into ApiResult values and adds
 * chaining helpers for those results. safeApiCall does the work on the IO dispatcher: it checks
 * NetworkMonitor.connected, runs the call and converts the response or exception through
 * ApiResponseConverter. When isShowHint is true, error messages are toasted on the main thread.
 * apiCall and apiCallOrNull build on safeApiCall.
 */
package com.dream.baselib.network

import android.util.Log

import com.dream.baselib.manager.NetworkMonitor
import com.dream.baselib.network.converter.ApiResponseConverter
import com.dream.baselib.utils.AppGlobals
import com.orhanobut.logger.Logger

import com.dream.baselib.BuildConfig

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

import com.dream.baselib.ext.showToast

import retrofit2.Response

/**
 * Result 扩展函数
 */

/**
 * 获取数据或默认值
 */
inline fun <T> ApiResult<T>.getOrDefault(defaultValue: T): T {
    return when (this) {
        is ApiResult.Success -> data
        is ApiResult.Error -> defaultValue
    }
}

/**
 * 获取数据或抛出异常
 */
fun <T> ApiResult<T>.getOrThrow(): T {
    // An Error becomes a NetworkException carrying the same message and code.
    return when (this) {
        is ApiResult.Success -> data
        is ApiResult.Error -> throw NetworkException(message, code)
    }
}

fun <T> ApiResult<T>.onSuccess(action: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.Success) {
        this.let { action(it.data) }
    }
    // Returns the receiver unchanged so calls can chain, as in result.onSuccess { }.onError { }.
    return this
}
/**
 * 错误处理
 */
inline fun <T> ApiResult<T>.onError(action: (message: String, code: Int) -> Unit): ApiResult<T> {
    if (this is ApiResult.Error) {
        // A null message is replaced by the fixed fallback text, so the action always gets a
        // non-null String.
        action(this.message ?: "请求失败", this.code)
    }
    return this
}

inline fun <T> ApiResult<T>.onError(action: (String) -> Unit): ApiResult<T> {
    if (this is ApiResult.Error) {
        action(this.message ?: "请求失败")
    }
    return this
}

/**
 * 协程扩展：执行API调用
 */
suspend fun <T> safeApiCall(
    isShowHint:Boolean = true,
    apiCall: suspend () -> Response<BaseResponse<T>>
): ApiResult<T> {
    return withContext(Dispatchers.IO) {
        try {
            // The offline check throws inside the try, so it is caught below and returned as an
            // Error result instead of propagating.
            if (!NetworkMonitor.connected.get()) {
                if (BuildConfig.DEBUG) {
                    Logger.t("safeApiCall").e("safeApiCall: NetworkManager.isNetworkEnable")
                }
                throw NetworkException("网络不可用，请检查网络连接")
            }
            val response = apiCall()
            val apiResult = ApiResponseConverter.convert(response)
            if (apiResult is ApiResult.Error && isShowHint) {
                // The enclosing block runs on IO, so the toast is shown after switching to Main.
                withContext(Dispatchers.Main) {
                    apiResult.message?.let { it.showToast(AppGlobals.globalContext) }
                }
            }
            apiResult
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not turned into an Error
            // result.
            throw e
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                Logger.e(e,"网络请求异常" )
            }
            // Any other exception, including the offline NetworkException above, is mapped to an
            // ApiResult by the converter.
            val apiResult = ApiResponseConverter.convertException<T>(e)
            Log.d("convertException", "safeApiCall: ${apiResult}")
            if (apiResult is ApiResult.Error && isShowHint) {
                withContext(Dispatchers.Main) {
                    apiResult.message?.let { it.showToast(AppGlobals.globalContext) }
                }
            }
            apiResult
        }
    }
}




/**
 * 协程扩展：执行API调用并直接返回数据
 */
suspend fun <T> apiCall(
    isShowHint:Boolean = true,
    apiCall: suspend () -> Response<BaseResponse<T>>
): T {
    // On failure the toast, when enabled, has already been shown before this throws.
    return when (val result = safeApiCall(isShowHint,apiCall)) {
        is ApiResult.Success -> result.data
        is ApiResult.Error -> throw NetworkException(result.message, result.code)
    }
}

/**
 * 协程扩展：执行API调用，返回可空数据
 */
suspend fun <T> apiCallOrNull(
    isShowHint:Boolean = true,
    apiCall: suspend () -> Response<BaseResponse<T>>
): T? {
    return safeApiCall(isShowHint,apiCall).dataOrNull
}
