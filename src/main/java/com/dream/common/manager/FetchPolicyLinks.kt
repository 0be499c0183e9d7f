/*
 * Fetches privacy-policy and agreement links from the shared API service, returning the
 * unprocessed Retrofit response.
 */
package com.dream.common.manager

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.PolicyLinksResponse

class FetchPolicyLinks {
    suspend operator fun invoke(): retrofit2.Response<BaseResponse<PolicyLinksResponse>> {
        return NetDataManager.apiService.getPolicyLinks()
    }
}
