/*
 * OkHttp interceptor that checks each response status and returns the response unchanged. Its only
 * effects are a logout event on 401 and debug-build logging for 403, 404 and 5xx.
 */
package com.dream.baselib.network.interceptor

import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger

import com.dream.baselib.BuildConfig

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 响应拦截器
 * 用于统一处理服务器响应，如Token过期等
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        when (response.code) {
            // On a 401, true is posted to the "logout" channel in every build type, while the
            // warning is logged only in debug builds.
            401 -> {
                // Token过期
                if (BuildConfig.DEBUG) {
                    Logger.w("Token过期，清除本地token")
                }
                // 触发登出事件
                LiveEventBus.get<Boolean>("logout").post(true)
            }
            403 -> {
                // 拒绝访问
                val message = "权限不足: ${request.url}"
                if (BuildConfig.DEBUG) {
                    Logger.w(message)
                }
            }
            404 -> {
                // 资源不存在
                val message = "请求的资源不存在: ${request.url}"
                if (BuildConfig.DEBUG) {
                    Logger.w(message)
                }
            }
            500 -> {
                // 服务器内部错误
                val message = "服务器内部错误: ${request.url}"
                if (BuildConfig.DEBUG) {
                    Logger.e(message)
                }
            }
            in 500..599 -> {
                // 其他服务器错误
                val message = "服务器错误: ${response.code} - ${request.url}"
                // This branch is reached only for 501 to 599, because when takes the first match
                // and 500 is handled above; for example, a 503 logs "服务器错误: 503 - url".
                if (BuildConfig.DEBUG) {
                    Logger.e(message)
                }
            }
        }

        // Other status codes, including 2xx, pass through with no action.
        return response
    }
}
