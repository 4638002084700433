/*
 * Holds a task number together with an integer status, with no behaviour.
 */
package com.calleza.aichat.base

data class WirtingSubmitState(
    val taskNo:String,
    val status:Int,
)
