/*
 * Requests ad configuration for the constructor's OAID through the shared API service, returning
 * the raw Retrofit response.
 */
package com.dream.common.manager

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.AdConfigResponse

class FetchAdConfig(private val oaid: String) {
    suspend operator fun invoke(): retrofit2.Response<BaseResponse<AdConfigResponse>> {
        return NetDataManager.apiService.getAdConfig(oaid)
    }
}
