/*
 * Holds the settings NetworkClient.init fills in, then reads when building its default clients.
 */
package com.dream.baselib.network

import okhttp3.Interceptor
import retrofit2.Retrofit

object NetworkConfig {
    var baseUrl: String = ""
    var okHttpInterceptors: List<Interceptor> = emptyList()
    var retrofitBuilderBlock: (Retrofit.Builder.() -> Unit)? = null

}
