/*
 * Groups prepay id, trade number, partner id and an InWxPay signature.
 */
package com.calleza.aichat.base

data class WXPayBean(
    val prepayId: String,
    val tradeNo: String,
    val partnerId: String,
    val signature: InWxPay
)
