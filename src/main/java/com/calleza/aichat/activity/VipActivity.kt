/*
 * Shows the VIP purchase screen and drives payment through VipStates. onCreate fills in the cached
 * user, registers its observers, then requests the goods list, whose result fills the three plan
 * prices. ClickProxy is bound into the layout; it flips the plan and payment-method flags and, for
 * a logged-in user who is not yet VIP, asks VipStates to start payment. A WeChat order result
 * becomes a PayReq sent to the WeChat SDK, while an Alipay result opens WebActivity on the
 * returned URL. The application-scoped wxPaySuccess signal then marks the stored user as VIP,
 * reports the price and closes the screen.
 */
package com.calleza.aichat.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.Constants
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.reform.MountainSendPayEvent
import com.calleza.aichat.reform.changeYMDHMSTimeToLong
import com.calleza.aichat.reform.showToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.jessyan.autosize.internal.CustomAdapt

class VipActivity:BaseActivity(),CustomAdapt {
    private val vipStates:VipStates by viewModels()
    private lateinit var appViewModel:AppViewModel
    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout gets vipStates for its data and a ClickProxy as vipClick, so the methods of
        // ClickProxy are the layout's click handlers.
        return DataBindingConfig(R.layout.activity_vip, BR.vipStates,vipStates)
            .addBindinParam(BR.vipClick,ClickProxy())
    }

    /**
     * With isBaseOnWidth returning false, AutoSize scales this screen so that its height counts as
     * 812dp.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to Constants.unLoginState when no user is cached, so userInfo is never left
        // unset for the layout.
        vipStates.userInfo.set(mmkv.decodeParcelable("userInfoBean",UserInfoState::class.java) ?: Constants.unLoginState)
        appViewModel= getApplicatiionScopeViewModel(AppViewModel::class.java)
        appViewModel.wxPaySuccess.observe(this){

                // Loading is hidden on every result, but a failed payment leaves the screen open
                // with no message.
                hideLoading()
                if(it.status.success){
                    showToast(this,"购买成功")
                    // Re-reads the stored user instead of using vipStates.userInfo; if nothing is
                    // stored, null is written back under the same key.
                    val userInfo=mmkv.decodeParcelable("userInfoBean",UserInfoState::class.java)
                    userInfo?.vipGrade=1
                    mmkv.encode("userInfoBean",userInfo)
                    appViewModel.notifyUserInfo.postValue(true)
                    // Reports the price of whichever plan flag is true at this moment.
                    paySuccess()
                    finish()
                }

        }
        vipStates.vipGoods.observe(this){
            if(it.status.success){
                vipStates.setViewData(it.result)
            }else{
                showToast(this,"商品获取失败,请稍后再试")
            }
        }
        // The vipGoods observer is registered just above, so the posted goods result reaches
        // setViewData.
        vipStates.getGoodsDatas()
        vipStates.wxPay.observe(this){
            if(it.status.success){
                var msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                val request = PayReq()
                request.appId=it.result.signature.appid//应用id
                request.partnerId=it.result.partnerId//商户id
                request.prepayId=it.result.prepayId//预支付id
                // Sign=WXPay is the fixed package value the WeChat SDK expects for app payments;
                // the other fields are copied from the server's prepay result.
                request.packageValue = "Sign=WXPay"
                request.nonceStr=it.result.signature.noncestr
                request.timeStamp=it.result.signature.timestamp.toString()
                request.sign=it.result.signature.sign//签名

                // sendReq only hands the order to WeChat, so this observer never sees the payment
                // outcome.
                msgApi.sendReq(request);
            }else{
                showToast(this,it.status.content)
            }
        }
        vipStates.aliPay.observe(this){
            // Alipay is paid in WebActivity, which is given the server's payUrl and a page title.
            if(it.status.success) gotoActivity<WebActivity>("url" to it.result.payUrl, "name" to "支付宝支付")
            else showToast(this,it.status.content)
        }
    }
    inner class ClickProxy() {
        fun selectAliPay() {
            vipStates.isWxPay.set(false)
        }

        /**
         * Returns true on every path. For a logged-in user it sets VipTest. If the current time is
         * not past the fixed end time, it also sets vipGrade 1 on the stored user, posts
         * notifyUserInfo and closes the screen.
         */
        fun testVipLong() :Boolean{
            if (!isLogin()){
                return true
            }
            mmkv.encode("VipTest",true)//表示正在测时间
            //更新用户信息，并关闭当前页面
            val endTime = changeYMDHMSTimeToLong("2023-03-03 00:00:00")
            val nowTime = System.currentTimeMillis()
            Log.i("VipDebug","nowTime=$nowTime ----- endTime=$endTime")
            if (nowTime > endTime){
                //vip时长过了
                return  true
            }else{
                val userInfo=mmkv.decodeParcelable("userInfoBean",UserInfoState::class.java)
                userInfo?.vipGrade=1
                mmkv.encode("userInfoBean",userInfo)
                appViewModel.notifyUserInfo.postValue(true)
                finish()
            }
            return true
        }
        fun selectWxPay() {
            vipStates.isWxPay.set(true)
        }

        /**
         * The three select methods keep exactly one plan flag true, which payFunction reads in
         * month, year, forever order.
         */
        fun selectPayMonthGoods() {
            vipStates.monthCheck.set(true)
            vipStates.yearCheck.set(false)
            vipStates.foreverCheck.set(false)
        }
        fun selectPayYearGoods() {
            vipStates.monthCheck.set(false)
            vipStates.yearCheck.set(true)
            vipStates.foreverCheck.set(false)
        }
        fun selectPayForeverGoods() {
            vipStates.monthCheck.set(false)
            vipStates.yearCheck.set(false)
            vipStates.foreverCheck.set(true)
        }


        fun back() {
            finish()
        }

        /**
         * The order matters: login comes first, with this screen's values passed on through
         * intentValues; then the VIP check; and only then payment.
         */
        fun openVip() {
            if (!isLogin()){
                val intent = Intent(this@VipActivity,LoginActivity::class.java)
                intentValues(intent)
                startActivity(intent)
                return
            }
            if (isVip()){
                showToast(this@VipActivity,"您已是尊贵的vip")
                return
            }
            vipStates.payFunction()
        }


    }

    /**
     * price stays 1 only when no plan flag is true. Otherwise it takes actualPrice after
     * setViewData's conversion, so a plan stored as 2990 reports 29.
     */
    private fun paySuccess() {
        var price = 1
        if (vipStates.monthCheck.notN){
            //月
            price=vipStates.monthState.notN.actualPrice
        }
        else if(vipStates.yearCheck.notN){
            //年
            price=vipStates.yearState.notN.actualPrice
        }
        else if (vipStates.foreverCheck.notN){
            price=vipStates.foreverState.notN.actualPrice
        }
        // Sends the stored userInfoId, as text, together with that price.
        MountainSendPayEvent(mmkv.decodeInt("userInfoId").toString(),price)
    }
}
