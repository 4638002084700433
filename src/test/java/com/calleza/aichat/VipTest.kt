/*
 * Exercises the VIP purchase screen: plan prices, plan and payment choices, the WeChat and Alipay
 * prepay paths, the login and already-VIP gates, the long-press trial, and how WXPayEntryActivity
 * answers each payment result. Each test starts the server, usually logs in a fresh phone, and
 * opens VipActivity through openVip(). Orders the screen placed are read back from the server with
 * orders(), and screen state is read from the activity's VipStates view model. The user stored in
 * MMKV is edited between steps to move the screen through its gates.
 */
package com.calleza.aichat

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calleza.aichat.activity.LoginActivity
import com.calleza.aichat.activity.VipActivity
import com.calleza.aichat.activity.VipStates
import com.calleza.aichat.activity.WebActivity
import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.ViewModelScope
import com.calleza.aichat.base.PurchaseInfo
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.request.DataRepository
import com.calleza.aichat.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val mmkv get() = MMKV.defaultMMKV()!!
    /**
     * ViewModelProvider on the activity hands back the VipStates instance already held by that
     * activity.
     */
    private val VipActivity.states get() = ViewModelProvider(this)[VipStates::class.java]
    private fun storedUser() = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
    /**
     * Asks the server for the logged-in user's orders. The list stays empty if the callback never
     * sets it.
     */
    private fun orders(): List<PurchaseInfo> = runBlocking {
        var list: List<PurchaseInfo> = emptyList()
        DataRepository.instance.requestVipInfo { list = it.result }
        list
    }
    /**
     * Clicks the view holding the text when it is clickable, otherwise its parent. find!! throws
     * when the text is absent.
     */
    private fun View.click(text: String) = (find(text)!!.let { if (it.isClickable) it else it.parent as View }).performClick()

    private fun openVip(): VipActivity {
        val c = Robolectric.buildActivity(VipActivity::class.java).setup()
        // Waits up to 20 s until the plans load into foreverState or a toast appears. The result
        // is not checked, so a timeout still returns the activity.
        waitFor { c.get().states.foreverState.get() != null || ShadowToast.getTextOfLatestToast() != null }
        return c.get()
    }

    @Test
    fun goodsShownThenWechatPrepaySentForChosenPlan() {
        TestApi.server
        loginAs("13500000001")
        val vip = openVip()
        val texts = vip.root.texts()
        // The collected texts double as the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("13500000001", "月度会员", "¥28", "0.93元/天",
            "年度会员", "¥98", "0.27元/天", "永久会员", "¥198", "0.05元/天")))
        // Chooses the yearly plan before paying.
        vip.root.click("年度会员")
        vip.root.click("立即开通")
        // the PayReq reaches the real SDK's sendReq, which stops there: WeChat isn't installed
        assertTrue(waitFor { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq failed") } })
        val order = orders().single()
        // The order records the chosen plan, a WeChat APP payment still unpaid, and the amount in
        // fen: ¥98 is stored as 9800.
        assertEquals(listOf("年度会员", "wechat", "APP", "NOTPAY", 9800),
            listOf(order.good, order.payType, order.tradeType, order.payCode, order.amount))
        // The prepay id starts with wx.
        assertTrue(order.prepayId.startsWith("wx"))
        // nothing is toasted, the order and the user stay unpaid
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(vip.isFinishing)
        assertEquals(0, storedUser()!!.vipGrade)
    }

    @Test
    fun planAndPayChoiceThenAlipayOpensPayPage() {
        TestApi.server
        loginAs("13500000002")
        val vip = openVip()
        val s = vip.states
        // prices converted from fen: actual and original price, per-day price to two decimals
        assertEquals(listOf(1, 28, 58, 0.93), s.monthState.get()!!.run { listOf(id, actualPrice, price, amountPerDay) })
        assertEquals(listOf(3, 198, 398, 0.05), s.foreverState.get()!!.run { listOf(id, actualPrice, price, amountPerDay) })
        // Defaults: the permanent plan is checked and WeChat is the payment.
        assertEquals(listOf(false, false, true, true), listOf(s.monthCheck.get(), s.yearCheck.get(), s.foreverCheck.get(), s.isWxPay.get()))
        vip.root.click("月度会员")
        assertEquals(listOf(true, false, false), listOf(s.monthCheck.get(), s.yearCheck.get(), s.foreverCheck.get()))
        vip.root.click("支付宝支付")
        assertFalse(s.isWxPay.get()!!)
        vip.root.click("立即开通")
        var next: android.content.Intent? = null
        // The intent is captured inside the wait, because nextStartedActivity removes it from the
        // queue.
        assertTrue(waitFor { shadowOf(vip).nextStartedActivity?.also { next = it } != null })
        val order = orders().single()
        assertEquals(listOf("月度会员", "alipay", 2800), listOf(order.good, order.payType, order.amount))
        assertEquals(WebActivity::class.java.name, next!!.component!!.className)
        // The Alipay page is the server's pay/ali/ path followed by the order's tradeNo, passed in
        // the url extra.
        assertEquals(TestApi.server.baseUrl() + "pay/ali/" + order.tradeNo, next!!.getStringExtra("url"))
        vip.root.click("微信支付")
        // Switching back to WeChat only flips isWxPay.
        assertTrue(s.isWxPay.get()!!)
    }

    @Test
    fun openVipGatesAndExpiredTrial() {
        TestApi.server
        // logged out: open goes to login, the trial long press does nothing
        var vip = openVip()
        // With no stored user, the screen shows a placeholder user whose nickName is the login
        // prompt.
        assertEquals("点击登录", vip.states.userInfo.get()!!.nickName)
        vip.root.click("立即开通")
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)
        // performLongClick returns true, so the long press is consumed even though it records
        // nothing.
        assertTrue(vip.root.find("立即开通")!!.performLongClick())
        assertFalse(mmkv.decodeBool("VipTest", false))

        // the trial's date check (2023-03-03) has passed: it only records VipTest
        loginAs("13500000003")
        vip = openVip()
        vip.root.find("立即开通")!!.performLongClick()
        waitFor(1) { false }
        assertTrue(mmkv.decodeBool("VipTest", false))
        assertEquals(0, storedUser()!!.vipGrade)
        assertFalse(vip.isFinishing)

        // an existing VIP is told so, no order is made
        mmkv.encode("userInfoBean", storedUser()!!.apply { vipGrade = 1 })
        vip.root.click("立即开通")
        assertEquals("您已是尊贵的vip", ShadowToast.getTextOfLatestToast())
        // The two seconds give any request time to reach the server before the orders are checked.
        waitFor(2) { false }
        assertTrue(orders().isEmpty())

        // a prepay the server refuses toasts its message
        mmkv.encode("userInfoBean", storedUser()!!.apply { vipGrade = 0 })
        // An id the server does not know makes it refuse the prepay.
        mmkv.encode("userInfoId", 999999)
        vip.root.click("立即开通")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" })
        vip.root.click("支付宝支付")
        // The toast record is reset, so the Alipay attempt has to produce its own toast with the
        // same text.
        ShadowToast.reset()
        vip.root.click("立即开通")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" })
        // A refused Alipay prepay starts no pay page.
        assertNull(shadowOf(vip).nextStartedActivity)
    }

    @Test
    fun payAnswersByErrorCode() {
        TestApi.server
        val user = loginAs("13500000004")
        val vip = openVip()
        var notified = false
        // Observed with the VIP screen as the owner, so notified changes only on values that
        // arrive while that screen is active.
        ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java).notifyUserInfo.observe(vip) { notified = it }
        // Each answer builds a fresh WXPayEntryActivity and calls onResp on it directly with a
        // PayResp carrying the given errCode.
        fun answer(code: Int): WXPayEntryActivity {
            val c = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
            c.get().onResp(PayResp().apply { errCode = code })
            waitFor(1) { false }
            return c.get()
        }
        // cancel (-2) and failure (-1) close the answer page and leave the user as they were
        for (code in listOf(-2, -1)) {
            assertTrue(answer(code).isFinishing)
            assertFalse(vip.isFinishing)
            assertEquals(0, storedUser()!!.vipGrade)
        }
        assertNull(ShadowToast.getTextOfLatestToast())
        // an unlisted code is not handled
        assertFalse(answer(-3).isFinishing)
        assertFalse(vip.isFinishing)
        // paid (delivered by this test only): VIP marked, user info notified, pay event sent, page closed
        assertTrue(answer(0).isFinishing)
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, storedUser()!!.vipGrade)
        assertTrue(notified)
        assertTrue(vip.isFinishing)
        // The Mountain log must name the stored user's id and the amount 198.
        assertTrue(ShadowLog.getLogsForTag("Mountain").any { it.msg == "onPay userId=${user.userId} amount=198" })
    }
}
