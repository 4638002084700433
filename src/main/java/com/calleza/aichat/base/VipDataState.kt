/*
 * Wraps a mutable ArrayList of GoodsDataState entries in one value.
 */
package com.calleza.aichat.base

data class VipDataState(
    val goods: ArrayList<GoodsDataState>
)
