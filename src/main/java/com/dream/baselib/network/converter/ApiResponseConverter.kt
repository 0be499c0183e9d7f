/*
 * Maps Retrofit outcomes to ApiResult: convert handles a received Response, convertException
 * handles a thrown error, and getGenericType reads a generic type's first argument. Each failure
 * becomes ApiResult.Error, with code -1 where no HTTP status applies, and details are logged only
 * in debug builds.
 */
package com.dream.baselib.network.converter

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.network.NetworkException
import com.orhanobut.logger.Logger

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import com.dream.baselib.BuildConfig

import retrofit2.Response

/**
 * Api响应转换器
 * 用于将Retrofit返回的Response转换为ApiResult
 */
object ApiResponseConverter {

    /**
     * 将Response<BaseResponse<T>>转换为ApiResult<T>
     */
    fun <T> convert(response: Response<BaseResponse<T>>): ApiResult<T> {
        // Exceptions thrown while reading the error body or converting the body are caught below
        // and returned as an Error with code -1.
        return try {
            if (!response.isSuccessful) {
                // HTTP错误
                val errorBody = response.errorBody()?.string() ?: "网络请求失败"
                val message = "HTTP错误: ${response.code()} - $errorBody"
                if (BuildConfig.DEBUG) {
                    Logger.e(message)
                }
                // Only the raw error body is returned, not the logged message; for example, a 500
                // with body "oops" gives Error("oops", 500).
                return ApiResult.Error(errorBody, response.code())
            }

            val body = response.body()
            if (body == null) {
                if (BuildConfig.DEBUG) {
                    Logger.e("响应体为空")
                }
                return ApiResult.Error("响应体为空", -1)
            }

            // 调用BaseResponse的转换方法
            body.toApiResult()
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                Logger.e(e, "响应转换异常")
            }
            ApiResult.Error(e.message ?: "响应转换失败", -1)
        }
    }

    /**
     * 将异常转换为ApiResult<T>
     */
    fun <T> convertException(throwable: Throwable): ApiResult<T> {
        // A NetworkException keeps its own message and code and is not logged.
        return when (throwable) {
            is NetworkException -> ApiResult.Error(throwable.message, throwable.code)
            else -> {
                if (BuildConfig.DEBUG) {
                    Logger.e(throwable, "网络请求异常")
                }
                ApiResult.Error(throwable.message ?: "网络请求失败", -1)
            }
        }
    }

    /**
     * 从泛型中提取实际类型
     */
    fun getGenericType(type: Type): Type? {
        // List<String> gives String, and any non-parameterized type gives null.
        return when (type) {
            is ParameterizedType -> type.actualTypeArguments.firstOrNull()
            else -> null
        }
    }
}
