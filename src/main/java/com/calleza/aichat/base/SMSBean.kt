/*
 * Data class wrapping a single integer status, compared by value.
 */
package com.calleza.aichat.base

data class SMSBean(
    val status: Int
)
