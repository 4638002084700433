/*
 * Response envelope carrying a status code, sign, content and a paged payload.
 */
package com.calleza.aichat.base

data class BasePageBean<T>(
    val code: Int,
    val sign: String,
    val content: String,
    val data: PageBean<T>,
) {
}
