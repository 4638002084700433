/*
 * Data class pairing one question with its answer and related chat fields.
 */
package com.calleza.aichat.base

data class SendMessage(
    val id: Int,
    val status: Int,
    val answer: String,
    val question: String,
    val chatNo: String,
    val createTime: String,
    val vType: Int
)
