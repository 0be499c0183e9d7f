/*
 * A function object that fills in a NetworkConfig by setting the base URL and adding a
 * HeaderInterceptor after the interceptors already in the list.
 */
package com.dream.common

import com.dream.baselib.network.interceptor.HeaderInterceptor

import com.dream.baselib.network.NetworkConfig

object NetworkConfigInit : (NetworkConfig) -> Unit {
    override fun invoke(c: NetworkConfig) {
        c.baseUrl = "https://app-v1.example/"

        c.apply {
            okHttpInterceptors = okHttpInterceptors + HeaderInterceptor()
        }
    }
}
