/*
 * Immutable entry pairing a question with its answer and a thumbNum count.
 */
package com.calleza.aichat.base

data class HotState(val id:Int,val question:String,val answer:String,val thumbNum:Int)
