/*
 * Runs the login screen, which offers three ways to sign in: phone number plus SMS code, WeChat
 * authorization, and a one-tap login through JgFastLogin. Layout variables, the ClickProxy
 * handlers, two text watchers and the agreement link text are all supplied through
 * getDataBindingConfig. Each attempt ends in a LoginViewModel LiveData or in
 * appViewModel.wxLoginSuccess. Successful results go to loginCallBack, which stores the user and
 * closes the activity. appViewModel is lateinit, so initViewModel must have run before onCreate
 * registers the wxLoginSuccess observer.
 */
package com.calleza.aichat.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.dialog.PrivacyDialog
import com.calleza.aichat.reform.JgCheck
import com.calleza.aichat.reform.JgFastLogin
import com.calleza.aichat.reform.MountaionInitLoginSetUserId
import com.calleza.aichat.reform.showToast
import com.calleza.aichat.reform.talkingLogin
import com.calleza.aichat.request.ApiResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import me.jessyan.autosize.internal.CustomAdapt

/**
 * CustomAdapt with getSizeInDp 812 and isBaseOnWidth false makes AutoSize scale this screen
 * against a design height of 812dp rather than a width.
 */
class LoginActivity : BaseActivity(), CustomAdapt {
    private lateinit var appViewModel: AppViewModel
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Created and registered in onCreate; wxLogin sends its authorization request through it.
     */
    lateinit var wxApi: IWXAPI

    override fun getSizeInDp(): Float = 812f
    override fun isBaseOnWidth(): Boolean = false

    /**
     * Wires the layout to loginViewModel, the click handlers, both edit watchers and a clickable
     * agreement sentence.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // The link text below is indexed by UTF-16 position: the privacy span covers 7..12 and the
        // terms span covers 14..19, each a bracketed title. End offsets are exclusive, so editing
        // the sentence means recounting all four numbers.
        return DataBindingConfig(R.layout.activity_login, BR.loginViewModel, loginViewModel)
            .addBindinParam(BR.loginClick, ClickProxy())
            .addBindinParam(BR.phoneEditListener, phoneEditListener)
            .addBindinParam(BR.codeEditListener, codeEditListener)
            .apply {
                val spannableString = SpannableString(
                    "登录即表明同意《隐私政策》和《服务协议》"
                )
                // Tapping a span is handled by PrivacyDialog's span class, which is given the
                // activity and the document URL to show.
                spannableString.setSpan(
                    PrivacyDialog.PrivacyAgreementSpan(this@LoginActivity, "https://www.company.example/docs/privacy_101.html"),
                    7,
                    13,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    PrivacyDialog.UserAgreementSpan(this@LoginActivity, "https://www.company.example/docs/terms_100.html"),
                    14,
                    20,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                addBindinParam(BR.privacyTexts, spannableString)
            }
    }

    /**
     * Application scope gives this screen the same AppViewModel instance that carries
     * wxLoginSuccess and notifyUserInfo.
     */
    override fun initViewModel() {
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        wxApi.registerApp("YOUR_WX_APP_ID")

        // A failed request shows the server's status text. A successful request whose
        // result.status is not 1 shows a send-failed message; status 1 shows a success toast.
        loginViewModel.smsBean.observe(this) {
            showToast(
                this, if (!it.status.success) it.status.content else {
                    if (it.result.status != 1) "验证码发送失败,请重新发送" else "发送成功"
                }
            )
        }
        // Two separate result streams from LoginViewModel share one handler, so both end the same
        // way on success or failure.
        loginViewModel.loginInfomationBean.observe(this) {
            loginCallBack(it)
        }
        loginViewModel.codeResult.observe(this) {
            loginCallBack(it)
        }


        // Loading is hidden before the null check, so the spinner started in wxLogin clears even
        // when no result arrives.
        appViewModel.wxLoginSuccess.observe(this) {

            hideLoading()
            it.result ?: return@observe
            loginViewModel.loginWx(it.result!!)
        }

    }

    /**
     * On failure the server message is shown and the screen stays open. On success the whole
     * UserInfoState is stored under "userInfoBean" and its id under "userInfoId" before
     * notifyUserInfo is posted, then the activity finishes.
     */
    private fun loginCallBack(dataResult: ApiResult<UserInfoState>) {
        hideLoading()
        if (!dataResult.status.success) {
            showToast(this, dataResult.status.content)
            return
        }
        mmkv.encode("userInfoBean", dataResult.result)
        mmkv.encode("userInfoId", dataResult.result.userId)
        appViewModel.notifyUserInfo.postValue(true)
        MountaionInitLoginSetUserId(dataResult.result.userId)
        talkingLogin(dataResult.result)
        finish()
    }

    inner class ClickProxy {
        fun checkLoginStyle() {
            // A null value counts as false, so the first press sets showWxLogin to true.
            val showWxLogin = loginViewModel.showWxLogin.notN?: false
            loginViewModel.showWxLogin.set(!showWxLogin)
        }


        fun phoneSmsLogin() {
            if (!loginViewModel.agree.notN!!) {
                showToast(this@LoginActivity, "请仔细阅读并同意隐私政策")
                return
            }
            // A missing phone or code returns silently, before any loading indicator is shown.
            val phone = loginViewModel.phoneEditText.value ?: return
            val code = loginViewModel.codeEditText.value ?: return
            showLoading()
            loginViewModel.phoneAndCodeLogin(phone, code)
        }

        fun getSms() {
            val phone = loginViewModel.phoneEditText.value ?: ""
            // Accepts 11 digits starting with 13x, 15x, 17x, 18x, 19x, 145 or 147. For example,
            // 13812345678 passes and 16012345678 fails.
            if (!Pattern.matches("^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9])|(19[0-9])|(147)|(145))\\d{8}\$", phone)) {
                showToast(this@LoginActivity, "请输入正确的手机号码")
                return
            }
            // The countdown starts right after the request is issued, whatever the SMS outcome
            // turns out to be.
            loginViewModel.getLoginCode(phone)

            // 30-second countdown before a new code may be requested
            lifecycleScope.launch {
                // Emits 30 down to 0, which is 31 values one second apart. The last delay after 0
                // means completion comes at about 31 seconds. Emission runs on Dispatchers.Default
                // while collection stays in lifecycleScope, so the flow is cancelled when the
                // activity is destroyed. onCompletion also runs on that cancellation. Each update
                // copies the current smsState, so fields that are not named keep their values.
                flow {
                    for (i in 30 downTo 0) {
                        emit(i)
                        delay(1000)
                    }
                }
                    .flowOn(Dispatchers.Default)
                    .onStart {
                        loginViewModel.smsState.set(loginViewModel.smsState.notN.copy(enabled = false))
                    }
                    .onCompletion {
                        loginViewModel.smsState.set(loginViewModel.smsState.notN.copy(buttonText = "重新获取", enabled = true))
                    }
                    .collect {
                        loginViewModel.smsState.set(loginViewModel.smsState.notN.copy(buttonText = "${it}s再次获取", enabled = false))
                    }
            }
        }

        fun wxLogin() {
            if (!loginViewModel.agree.notN!!) {
                showToast(this@LoginActivity, "请仔细阅读并同意隐私政策")
                return
            }
            showLoading()
            // The loading indicator shown above stays visible until the wxLoginSuccess observer
            // hides it.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            wxApi.sendReq(req)
        }

        fun JgLogin() {
            if (!loginViewModel.agree.notN!!) {
                showToast(this@LoginActivity, "请仔细阅读并同意隐私政策")
                return
            }
            // Any JgCheck result other than 1 stops here with a SIM or network message, before
            // loading is shown.
            if (JgCheck(this@LoginActivity) != 1) {
                showToast(this@LoginActivity, "检测是否插入SIM卡,或者网络异常")
                return
            }
            showLoading()
            // Loading is hidden for every callback code; the token is used only for the success
            // code.
            JgFastLogin(this@LoginActivity) { code, token, _ ->
                hideLoading()
                // 6000 delivers a login token; 6002 is ignored without a message
                when (code) {
                    6000 -> loginViewModel.phoneJGFastLogin(token)
                    6002 -> {}
                    else -> showToast(this@LoginActivity, "一键登录出现异常,请使用短信登录或者微信登录")
                }
            }
        }
    }


    /**
     * Login is enabled only when this field holds a valid 11-digit number and the code field
     * already holds 6 characters.
     */
    private val phoneEditListener = object : TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, count: Int) {
            // Checks only at exactly 11 characters; any other length disables login. Login is
            // enabled here or in the code watcher, whichever field is completed last.
            if (sequence?.length == 11) {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // HIDE_NOT_ALWAYS toggles the keyboard. At this point it is normally open, so
                // completing the field closes it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                if (!Pattern.matches(
                        "^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9])|(19[0-9])|(147)|(145))\\d{8}$",
                        sequence.toString()
                    )
                ) {
                    showToast(this@LoginActivity, "请输入正确的手机号码")
                    // A rejected number returns without touching isCanLogin.
                    return
                }
                val code = loginViewModel.codeEditText.value?:""
                if (code.length == 6){
                    loginViewModel.isCanLogin.set(true)
                }
            } else loginViewModel.isCanLogin.set(false)
        }
        override fun afterTextChanged(p0: Editable?) {}
    }


    private val codeEditListener = object : TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Mirrors the phone watcher, except that the phone is checked only for length 11, not
        // against the number pattern.
        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, count: Int) {
            if (sequence?.length == 6) {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                val phone = loginViewModel.phoneEditText.value?:""
                if (phone.length == 11){
                    loginViewModel.isCanLogin.set(true)
                }
            } else loginViewModel.isCanLogin.set(false)
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }
}
