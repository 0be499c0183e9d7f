/*
 * Calls the shared API service's ad-config endpoint with the OAID given at construction.
 */
package com.dream.common.manager

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.AdConfigResponse

/**
 * 广告配置拉取使用指定 OAID
 */
class FetchAdConfigOaid(private val oaid: String) {
    /**
     * Callers must check the raw Retrofit response and its body themselves.
     */
    suspend operator fun invoke(): retrofit2.Response<BaseResponse<AdConfigResponse>> {
        return NetDataManager.apiService.getAdConfig(oaid)
    }
}
