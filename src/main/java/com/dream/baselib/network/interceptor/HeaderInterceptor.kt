package com.dream.baselib.network.interceptor

import com.dream.baselib.utils.AppGlobals
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers that every request to the app's backend carries: which app and version sends it. */
class HeaderInterceptor : Interceptor {
    /**
     * Read once per interceptor, so AppGlobals.globalContext must already be set or lateinit
     * throws.
     */
    private val packageName = AppGlobals.getGlobalContext().packageName
    /**
     * versionName can be null; the header then carries an empty value.
     */
    private val version = AppGlobals.getGlobalContext().packageManager.getPackageInfo(packageName, 0).versionName ?: ""

    /**
     * header() replaces any value a caller already set under these names instead of adding a
     * second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("App-Package", packageName)
            .header("App-Version", version)
            .build()
    )
}
