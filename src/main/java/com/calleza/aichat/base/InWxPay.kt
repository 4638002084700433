/*
 * Immutable payment parameters; packageValue is nullable and defaults to "Sign=WXPay" when
 * omitted.
 */
package com.calleza.aichat.base

data class InWxPay(
    val appid: String,
    val partnerid: String,
    val packageValue: String?="Sign=WXPay",
    val noncestr: String,
    val prepayid: String,
    val timestamp: Long,
    val sign: String
)
