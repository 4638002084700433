/*
 * Generic wrapper pairing a code, sign and content with a nullable payload.
 */
package com.calleza.aichat.base

data class BaseBean<T>(
    val code: Int,
    val sign: String,
    val content: String,
    val data: T?
)
