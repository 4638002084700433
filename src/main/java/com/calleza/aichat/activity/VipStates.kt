/*
 * Holds the VIP screen's observable state and the network calls behind it. Goods data arrives
 * through vipGoods and is split by setViewData into month, year and forever plans. The check flags
 * pick one plan and isWxPay picks the payment channel. payFunction turns them into one request,
 * and the result is posted to wxPay or aliPay for the activity to observe.
 */
package com.calleza.aichat.activity

import com.calleza.aichat.app.State
import com.calleza.aichat.base.AliPayBean
import com.calleza.aichat.base.BaseViewModel
import com.calleza.aichat.base.GoodsDataState
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.base.VipDataState
import com.calleza.aichat.base.WXPayBean
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult
import java.math.BigDecimal

class VipStates : BaseViewModel() {
    val vipGoods = MutableResult<ApiResult<VipDataState>>()
    val wxPay = MutableResult<ApiResult<WXPayBean>>()
    val aliPay = MutableResult<ApiResult<AliPayBean>>()
    val userInfo=State<UserInfoState>()
    val monthCheck=State<Boolean>(false)
    val yearCheck=State<Boolean>(false)
    /**
     * Forever starts checked and WeChat starts selected, so payFunction has a plan and a channel
     * before any click.
     */
    val foreverCheck=State<Boolean>(true)
    val monthState =State<GoodsDataState>()
    val yearState =State<GoodsDataState>()
    val foreverState =State<GoodsDataState>()
    val isWxPay=State(true)

    fun aliPays(goodId:Int) {
        viewModelLaunch {
            DataRepository.instance.aliPay(goodId,  ApiResult.ResultCallback({ aliPay.postValue(it) }))
        }
    }
    fun getGoodsDatas(){
        viewModelLaunch {
            DataRepository.instance.requestVipGoods(ApiResult.ResultCallback{vipGoods.postValue(it)})
        }
    }
    /**
     * Month wins over year, and any other case falls through to forever, so if all flags are false
     * the forever plan is bought. The chosen plan's id goes to wxPays when isWxPay is true, else
     * to aliPays.
     */
    fun payFunction(){
        val payId: Int
        if (monthCheck.notN){
            //月开通
          payId=monthState.notN.id
        }
        else if(yearCheck.notN){
            //年开通
          payId=yearState.notN.id
        }
        else {
          payId=foreverState.notN.id
        }
        if (isWxPay.notN){
            wxPays(payId)
        }else{
            aliPays(payId)
        }

    }
    /**
     * Uses fixed positions: goods[0] is month, goods[1] is year and goods[2] is forever, so fewer
     * than three goods throws IndexOutOfBoundsException. actualPrice is an Int, so dividing by 10
     * twice truncates: 2990 becomes 29. amountPerDay 123.0 becomes 1.23, rounded half-up to two
     * places.
     */
    fun setViewData(it:VipDataState){
        // 价格从分换算成元，日均价保留两位小数
        it.goods[2].run {
            // copy keeps every other field and replaces only the converted amounts.
            this@VipStates.foreverState.set(copy(
                actualPrice = this.actualPrice/10/10,
                price = this.price/10/10,
                amountPerDay = BigDecimal(this.amountPerDay / 10.0 / 10.0).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            ))
        }
        it.goods[1].run {
            this@VipStates.yearState.set(copy(
                actualPrice = this.actualPrice/10/10,
                price = this.price/10/10,
                amountPerDay = BigDecimal(this.amountPerDay / 10.0 / 10.0).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            ))
        }
        it.goods[0].run {
            this@VipStates.monthState.set(copy(
                actualPrice = this.actualPrice/10/10,
                price = this.price/10/10,
                amountPerDay = BigDecimal(this.amountPerDay / 10.0 / 10.0).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            ))
        }
    }
    fun wxPays(goodId:Int){
        viewModelLaunch {
            DataRepository.instance.wxPay(
                goodId,
                ApiResult.ResultCallback({ wxPay.postValue(it) }))
        }
    }
}
