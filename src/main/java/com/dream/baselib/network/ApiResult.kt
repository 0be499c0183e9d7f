/*
 * Wraps an outcome as either Success holding data or Error holding a message and a code.
 */
package com.dream.baselib.network

sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String?, val code: Int = -1) : ApiResult<Nothing>()

    val isSuccess get() = this is Success
    val dataOrNull get() = (this as? Success)?.data
    /**
     * A Success reports 200 here, the same code BaseResponse treats as success.
     */
    val errorCode get() = (this as? Error)?.code ?: 200
    val errorMessage get() = (this as? Error)?.message
}
