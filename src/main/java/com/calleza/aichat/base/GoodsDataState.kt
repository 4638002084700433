/*
 * Holds one goods entry as an immutable value whose equality covers all eleven fields.
 */
package com.calleza.aichat.base

data class GoodsDataState(val id:Int,val desc:String,val description:String,val price:Int,val isRecommendation:Int,val payPercentage:Int,val actualPrice:Int,
                                 val duration:Int,val product_id:String,val amountPerDay:Double,val gIdx:Int)
