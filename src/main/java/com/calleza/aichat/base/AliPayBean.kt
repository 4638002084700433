/*
 * Holds a payment URL together with its trade number.
 */
package com.calleza.aichat.base

data class AliPayBean(
    val payUrl: String,
    val tradeNo: String
)
