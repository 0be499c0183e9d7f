/*
 * Converts a server envelope into an ApiResult, where code 200 means success.
 */
package com.dream.baselib.network

data class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
) {
    val isSuccess get() = code == 200

    fun toApiResult(): ApiResult<T> = when {
        // Code 200 with null data still becomes an Error.
        isSuccess -> data?.let { ApiResult.Success(it) } ?: ApiResult.Error("数据为空", code)
        else -> ApiResult.Error(msg ?: "请求失败", code)
    }
}
