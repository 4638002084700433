/*
 * Chat message whose content and flags can change after creation while isMe and createTime stay
 * fixed.
 */
package com.calleza.aichat.base

data class HomeChatBean(
    var content: String,
    val isMe: Boolean,
    val createTime: String,
    var showMoreFunction: Boolean,
    var isSuccess: Boolean
)
