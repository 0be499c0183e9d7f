package com.dream.baselib.network.interceptor

import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request and its response (status, time, body) when debugging. */
class HttpLogInterceptor(private val isDebug: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Outside debugging, nothing is timed or logged.
        if (!isDebug) return chain.proceed(request)
        val start = System.nanoTime()
        Logger.t("Http").d("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        // Integer division truncates: 2_900_000 ns logs as 2 ms.
        val millis = (System.nanoTime() - start) / 1_000_000
        // peekBody copies at most 64 KiB without consuming the body, so the caller still reads the
        // whole response.
        Logger.t("Http").d("<-- ${response.code} ${request.url} (${millis}ms)\n${response.peekBody(64 * 1024).string()}")
        return response
    }
}
