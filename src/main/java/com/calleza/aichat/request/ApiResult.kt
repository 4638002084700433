/*
 * Wraps a request's result together with its ResponseStatus; the cast is unchecked, so a null
 * result is stored as is.
 */
package com.calleza.aichat.request

/**
 * 请求结果
 */
class ApiResult<T>(result: T? = null, val status: ResponseStatus = ResponseStatus(true, "", 200)) {

    @Suppress("UNCHECKED_CAST")
    val result: T = result as T

    fun interface ResultCallback<T> {
        fun onResult(t: ApiResult<T>)
    }
}
