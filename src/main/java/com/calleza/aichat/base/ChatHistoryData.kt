/*
 * One stored question-and-answer exchange of a chat, with status and time.
 */
package com.calleza.aichat.base

data class ChatHistoryData(
    val id: Int,
    val status: Int,
    val question: String,
    val answer: String,
    val chatNo: String,
    val createTime: String,
    ) {
}
