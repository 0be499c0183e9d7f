/*
 * Declares Retrofit suspend endpoints for ad config, policy links, ad income, login logs, OSS
 * tokens and feedback. Each call returns a Retrofit Response, so callers check the HTTP status
 * before reading the body. All but postLoginLogList wrap the payload in BaseResponse. Paths start
 * with a slash, so Retrofit resolves them from the base URL's host root.
 */
package com.dream.common.api

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.api.model.LoginLogItemRequest
import com.dream.common.api.model.OpinionFeedbackRequest
import com.dream.common.api.model.OssToken
import com.dream.common.api.model.PolicyLinksResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    @GET("/config/app/ad/info")
    suspend fun getAdConfig(@Query("guid") guid: String): Response<BaseResponse<AdConfigResponse>>

    @GET("/config/app/ad/policy/link")
    suspend fun getPolicyLinks(): Response<BaseResponse<PolicyLinksResponse>>

    @POST("/adincome/app/ad-income/collect")
    suspend fun collect(@Body request: EarningsInfoRequest): Response<BaseResponse<Boolean>>


    @POST("/config/app/login_log/list")
    suspend fun postLoginLogList(@Body logs: List<LoginLogItemRequest>): Response<Any>

    @GET("/resource/app/auth/app_oss")
    suspend fun app_oss(@Query("productDir") productDir: String,@Query("filename") filename: String): Response<BaseResponse<OssToken>>

    @POST("/config/app/opinion_feedback/add")
    suspend fun addOpinionFeedback(@Body request: OpinionFeedbackRequest): Response<BaseResponse<Boolean>>




}
