package com.calleza.aichat.request

/**
 * 返回内容
 */

data class ResponseStatus(val success: Boolean, val content: String, val code: Int)
