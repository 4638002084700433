/*
 * Robolectric tests of LoginActivity's ways in: SMS code, the agreement and phone-number checks,
 * WeChat's auth answer delivered to WXEntryActivity, and one-tap login driven by the shadow SIM.
 * Success is read back from MMKV's "userInfoBean" and "userInfoId", the app-wide notifyUserInfo
 * and the Mountain log tag. Each opened activity's controller is recorded so close() can tear it
 * down after the test.
 */
package com.calleza.aichat

import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import com.calleza.aichat.activity.LoginActivity
import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.ViewModelScope
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.dialog.LoadingDialog
import com.calleza.aichat.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Returns null until a login has stored a user, which the failure tests assert.
     */
    private fun user() = MMKV.defaultMMKV()!!.decodeParcelable("userInfoBean", UserInfoState::class.java)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Activities observe the JVM-wide AppViewModel: close them after each test. */
    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    private fun <T : android.app.Activity> open(c: Class<T>, i: Intent? = null) =
        Robolectric.buildActivity(c, i).also { opened += it }.setup().get()

    private fun login(agree: Boolean = true): LoginActivity {
        TestApi.server
        return open(LoginActivity::class.java).also { if (agree) it.tap(R.id.login_agree) }
    }

    private fun LoginActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // One frame lets the click's posted work run before assertions.
        waitFor(1) { false }
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    @Test
    fun smsCodeLogsInStoresUserAndNotifies() {
        val phone = "13900000011"
        val a = login()
        val notified = mutableListOf<Boolean>()
        // The observer is tied to the activity's lifecycle, so it stops with the activity.
        ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java).notifyUserInfo.observe(a) { notified += it }
        a.tap(R.id.login_style)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.sms_login_view).visibility)
        a.type(R.id.login_sms_phone_edit, phone)
        a.tap(R.id.login_sms_bt)
        assertTrue(waitFor { toast() == "发送成功" })
        val smsButton = a.findViewById<TextView>(R.id.login_sms_bt)
        // After a send the button shows a countdown ending in "s再次获取" and is disabled.
        assertTrue(smsButton.text.endsWith("s再次获取") && !smsButton.isEnabled)
        a.type(R.id.login_sms_code_edit, TestApi.server.lastCode(phone))
        waitFor(1) { false }
        assertEquals(1f, a.findViewById<View>(R.id.login_button).alpha) // isCanLogin
        a.tap(R.id.login_button)
        assertTrue(waitFor { a.isFinishing })
        val id = user()!!.userId
        assertEquals(phone, user()!!.phoneNum)
        assertEquals(id, MMKV.defaultMMKV()!!.decodeInt("userInfoId", -1))
        // Exactly one notification, carrying true.
        assertEquals(listOf(true), notified)
        // The Mountain log shows setUserId was called with the new user's id.
        assertTrue(ShadowLog.getLogsForTag("Mountain").any { it.msg == "setUserId $id" })
    }

    @Test
    fun agreementPhonePatternAndWrongCodeStopLogin() {
        val a = login(agree = false)
        for (id in listOf(R.id.login_button, R.id.login_wx, R.id.login_sms_bt_fast)) {
            // Resetting means a stale toast from the previous button cannot pass the check.
            ShadowToast.reset()
            a.tap(id)
            assertEquals("请仔细阅读并同意隐私政策", toast())
        }
        a.tap(R.id.login_agree)
        // This number fails the phone pattern, so no code is ever sent for it.
        a.type(R.id.login_sms_phone_edit, "14612345678")
        a.tap(R.id.login_sms_bt)
        assertEquals("请输入正确的手机号码", toast())
        assertNull(TestApi.server.lastCode("14612345678"))
        a.type(R.id.login_sms_phone_edit, "13900000012")
        a.tap(R.id.login_sms_bt)
        assertTrue(waitFor { toast() == "发送成功" })
        // Chooses a code that surely differs from the one actually sent.
        a.type(R.id.login_sms_code_edit, if (TestApi.server.lastCode("13900000012") == "000000") "111111" else "000000")
        a.tap(R.id.login_button)
        assertTrue(waitFor { toast() == "验证码错误" })
        assertFalse(a.isFinishing)
        assertNull(user())
    }

    /** WeChat's answer as WeChat sends it: the response bundle inside the SDK's checked message envelope. */
    private fun deliver(err: Int, code: String? = null): WXEntryActivity {
        val bundle = Bundle().also { SendAuth.Resp().apply { errCode = err; this.code = code }.toBundle(it) }
        val content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        // sum is derived from the same content, version number and package that the intent carries
        // in its other extras.
        val sum = com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm")
        return open(WXEntryActivity::class.java, Intent().putExtras(bundle)
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            .putExtra(ConstantsAPI.CONTENT, content).putExtra(ConstantsAPI.SDK_VERSION, 0x28000000)
            .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm").putExtra(ConstantsAPI.CHECK_SUM, sum))
    }

    @Test
    fun weChatAnswerHandledByErrorCode() {
        val a = login()
        // A LoadingDialog is shown while the app waits for WeChat's answer.
        val loading = { a.supportFragmentManager.fragments.any { it is LoadingDialog } }
        a.tap(R.id.login_wx)
        assertTrue(loading())
        // refused: WXEntryActivity closes, the loading clears, no login
        assertTrue(deliver(ErrCode.ERR_AUTH_DENIED).isFinishing)
        assertTrue(waitFor { !loading() })
        assertFalse(a.isFinishing)
        // an unlisted code: WXEntryActivity stays open
        assertFalse(deliver(ErrCode.ERR_UNSUPPORT).isFinishing)
        // success: the open LoginActivity logs in with the code
        assertTrue(deliver(ErrCode.ERR_OK, "wx-code-13900000013").isFinishing)
        assertTrue(waitFor { a.isFinishing })
        assertTrue(user()!!.openId.startsWith("wx-"))
    }

    @Test
    fun oneTapFollowsTheSimAndItsResultCode() {
        val a = login()
        // The shadow TelephonyManager lets the test set the SIM state, number and permission that
        // one-tap login sees.
        val tm = shadowOf(a.getSystemService(TelephonyManager::class.java))
        tm.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        a.tap(R.id.login_sms_bt_fast)
        assertEquals("检测是否插入SIM卡,或者网络异常", toast())
        // SIM ready but its number unreadable: code 6001
        tm.setSimState(TelephonyManager.SIM_STATE_READY)
        tm.setLine1Number("13900000014")
        tm.setReadPhoneStatePermission(false)
        a.tap(R.id.login_sms_bt_fast)
        assertEquals("一键登录出现异常,请使用短信登录或者微信登录", toast())
        tm.setReadPhoneStatePermission(true)
        a.tap(R.id.login_sms_bt_fast)
        // With the permission granted the one-tap login succeeds and stores the SIM's number.
        assertTrue(waitFor { a.isFinishing })
        assertEquals("13900000014", user()!!.phoneNum)
    }
}
