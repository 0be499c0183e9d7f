/*
 * Fetches server data through apiService and routes the results. Policy links go to a success or
 * an error handler. Earnings reports are normalized before upload. The ad config is requested with
 * one retry, falls back to a cached JSON copy and refreshes that copy before being handed to
 * AdManager.
 */
package com.dream.common.manager

import android.util.Base64
import com.dream.baselib.network.onError
import com.dream.baselib.network.onSuccess
import com.dream.baselib.network.safeApiCall
import com.dream.baselib.utils.GsonUtils
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.ApiService
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.EarningsInfoRequest
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

object NetDataManager {

    /**
     * Assigned from outside; calling any method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: ApiService

    suspend fun getPolicyLinks() {
        if (BuildConfig.DEBUG) Logger.t("NetDataManager").d("getPolicyLinks:  ")
        safeApiCall(false) {
            apiService.getPolicyLinks()
        }.onSuccess(StorePolicyLinks).onError(LoadStoredPolicyLinks)

    }
    /**
     * Mutates the caller's request in place, so uploading the same object twice divides amount
     * twice.
     */
    suspend fun uploadEarningsInfo(earningsInfoRequest: EarningsInfoRequest){
        if (earningsInfoRequest.adPlatform == "pangle"){
            earningsInfoRequest.adPlatform = "csj"
        }
         // For example, an amount of 300000 becomes 3.
         earningsInfoRequest.amount = earningsInfoRequest.amount / 100_000
        safeApiCall(false) {
            apiService.collect(earningsInfoRequest)
        }.onSuccess {

        }.onError { msg ->
            if (BuildConfig.DEBUG) Logger.t("NetDataManager").e("earningsInfo: $msg")
        }
    }

    suspend fun getAdConfig() {
        // Read the locally cached config first
        val cached =
            ServerConfig.sharedPreferences.getString("SERVER_AD_CONFIG", "") ?: ""

        val localCache: AdConfigResponse?
        if (cached.isNotEmpty()) {
            // A corrupt cached string is logged and treated as no cache, so it never stops the
            // network fetch.
            localCache = try {
                if (GsonUtils.gson == null) {
                    GsonUtils.gson = GsonBuilder().create()
                }
                GsonUtils.gson!!.fromJson(cached, AdConfigResponse::class.java)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) Logger.e(e, "\u89e3\u6790\u5bf9\u8c61\u5931\u8d25: SERVER_AD_CONFIG")
                null
            }
        } else {
            localCache = null
        }
        var oaidEncode: String = MmkvUtils.getString("OAID")
        // An empty OAID is sent as a fixed fallback string without encoding; a present one is
        // Base64 encoded with NO_WRAP so no line break enters the request.
        if (oaidEncode.isEmpty()) {
            oaidEncode = "0000-0000-0000-0000"
        } else {
            oaidEncode = Base64.encodeToString(oaidEncode.toByteArray(), Base64.NO_WRAP)
        }

        var adConfig: AdConfigResponse? =
            safeApiCall(false) {
                apiService.getAdConfig(oaidEncode)
            }.dataOrNull
        if (BuildConfig.DEBUG) Logger.t("NetDataManager").d("getAdConfig: $adConfig ")
        // The request is made a second time only when the first one yields no data.
        if (adConfig == null) {
            adConfig =
                safeApiCall(false) {
                    apiService.getAdConfig(oaidEncode)
                }.dataOrNull
        }
        // If both attempts fail, the cached config is used, possibly null, and the stored copy is
        // left as it is.
        if (adConfig == null) {
            adConfig = localCache
        } else if (adConfig != localCache) {
            // Overwrite the cache only when the config changed
            if (GsonUtils.gson == null) {
                GsonUtils.gson = GsonBuilder().create()
            }
            val json = GsonUtils.gson!!.toJson(adConfig)
            ServerConfig.sharedPreferences.edit()
                .putString("SERVER_AD_CONFIG", json).apply()
        }
        // Runs on every path, so AdManager can receive null when both the network and the cache
        // yield nothing.
        AdManager.adConfig = adConfig

    }

}
