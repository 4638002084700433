/*
 * One question and its answer, with status, chat number and creation time.
 */
package com.calleza.aichat.base

data class AnswerState(
    val id: Int,
    val status: Int,
    val question: String,
    val answer: String,
    val chatNo: String,
    val createTime: String,
    val vType: Int
)
