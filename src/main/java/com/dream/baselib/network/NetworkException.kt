/*
 * An exception carrying a numeric code, which is -1 when none is given.
 */
package com.dream.baselib.network

class NetworkException(
    message: String? = null,
    val code: Int = -1,
    cause: Throwable? = null
) : Exception(message, cause)
