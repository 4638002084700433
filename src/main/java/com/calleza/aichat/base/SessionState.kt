/*
 * Data class holding a conversation's title, number and creation time as strings.
 */
package com.calleza.aichat.base

data class SessionState(
    val title: String,
    val conversationNo: String,
    val createTime: String
)
