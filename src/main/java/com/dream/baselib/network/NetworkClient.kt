package com.dream.baselib.network

import com.dream.baselib.network.interceptor.HttpLogInterceptor
import com.orhanobut.logger.Logger
import com.dream.baselib.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

object NetworkClient {

    // Internal instances
    private var retrofitInstance: Retrofit? = null
    private var okHttpInstance: OkHttpClient? = null

    // Multi-environment support
    private const val DEF_KEY = "default"
    private val retrofitMap = mutableMapOf<String, Retrofit>()
    private val okHttpMap = mutableMapOf<String, OkHttpClient>()

    /**
     * Initialize the network client
     */
    fun init(isDebug: Boolean = true, config: NetworkConfig.() -> Unit) {
        if (BuildConfig.DEBUG) Logger.t("aaa").d("preInit: 2 ")
        // Apply configuration
        config.invoke(NetworkConfig)

        // Build the OkHttpClient
        buildClient(isDebug)

        if (BuildConfig.DEBUG) Logger.t("aaa").d("preInit: 3 ")
    }

    /**
     * Create the OkHttpClient and Retrofit instances.
     */
    private fun buildClient(isDebug: Boolean) {
        val builder = OkHttpClient.Builder()


        // Add custom interceptors
        NetworkConfig.okHttpInterceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }
        if (BuildConfig.DEBUG) Logger.t("aaa").d("preInit: 3 $isDebug ")
        // Add the logging interceptor
        builder.addInterceptor(HttpLogInterceptor(isDebug))

        // Build the OkHttpClient
        okHttpInstance = builder.build()

        // Build the Retrofit instance
        retrofitInstance = Retrofit.Builder().apply {
            // Retrofit rejects an empty or invalid base URL, so NetworkConfig.baseUrl must be set
            // in the config block.
            baseUrl(NetworkConfig.baseUrl)
            client(okHttpInstance!!)
            addConverterFactory(GsonConverterFactory.create())
            // Runs after the defaults, so the block can add converters or override the client.
            NetworkConfig.retrofitBuilderBlock?.invoke(this)

        }.build()

        if (BuildConfig.DEBUG) Logger.d("NetworkClient初始化完成: ${NetworkConfig.baseUrl}")
    }



    /**
     * Clear the OkHttp cache, if one is configured.
     */
    @Throws(IOException::class)
    fun clearCache() {
        // No-op when init has not run or no cache was configured.
        okHttpInstance?.cache?.evictAll()
        if (BuildConfig.DEBUG) Logger.d("网络缓存已清除")
    }

    // Get the internal Retrofit instance
    val retrofit: Retrofit
        get() = retrofitInstance
            ?: throw IllegalStateException("NetworkClient未初始化")

    val okHttpClient: OkHttpClient
        get() = okHttpInstance
            ?: throw IllegalStateException("NetworkClient未初始化")

    /**
     * Create a new service instance.
     */
    inline fun <reified T> createApiService(): T {
        // Throws IllegalStateException if init has not run, since retrofit has no fallback.
        return retrofit.create(T::class.java)
    }

    /**
     * Register an additional environment for multi-environment usage.
     *
     * @param isDebug Whether to enable logging
     * @param key Environment key
     * @param baseUrl Base URL
     * @param okHttpBuilderBlock Customize the OkHttpClient.Builder
     * @param retrofitBuilderBlock Customize the Retrofit.Builder
     */
    fun register(
        isDebug: Boolean,
        key: String = DEF_KEY,
        baseUrl: String,
        okHttpBuilderBlock: (OkHttpClient.Builder.() -> Unit)? = null,
        retrofitBuilderBlock: (Retrofit.Builder.() -> Unit)? = null
    ) {
        // Interceptors from NetworkConfig are not applied here; only the block and the log
        // interceptor are.
        val builder = OkHttpClient.Builder()
        okHttpBuilderBlock?.invoke(builder)
        // Added after the caller's block, so the log interceptor always runs last in the
        // application chain.
        builder.addInterceptor(HttpLogInterceptor(isDebug))
        val okHttp = builder.build()

        // Re-registering a key replaces its client and Retrofit; the default key is separate from
        // init's instances.
        okHttpMap[key] = okHttp

        val retrofit = Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(okHttp)
            addConverterFactory(GsonConverterFactory.create())
            retrofitBuilderBlock?.invoke(this)
        }.build()

        retrofitMap[key] = retrofit

        if (BuildConfig.DEBUG) Logger.d("网络环境注册成功: $key -> $baseUrl")
    }

    /**
     * Get a service instance for a specific environment.
     */
    fun <T> getApiService(key: String, service: Class<T>): T {
        // Only environments added through register are looked up; init's instance is not in this
        // map.
        val retrofit = retrofitMap[key]
            ?: throw IllegalStateException("请先注册$key 环境")
        return retrofit.create(service)
    }
}
