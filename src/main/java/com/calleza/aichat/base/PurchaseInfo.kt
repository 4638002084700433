/*
 * Data class holding one purchase record; every field is read-only except payCode, which can be
 * reassigned.
 */
package com.calleza.aichat.base

data class PurchaseInfo(
    val id: Int,
    val amount: Int,
    val createTime: String,
    var payCode: String?,
    val tradeNo: String,
    val transactionId: String?,
    val payType: String,
    val ip: String,
    val prepayId: String,
    val tradeType: String,
    val good: String,
    val merchantNo: String
)
