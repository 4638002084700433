/*
 * Holds the login screen's input and flag state and starts each login request. The SMS code fetch,
 * loginWx, phone-plus-code login and token fast login each run in viewModelLaunch and post the
 * repository callback result to a result holder. Phone and fast logins share loginInfomationBean,
 * loginWx posts to codeResult, and the SMS code goes to smsBean.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.MutableLiveData
import com.calleza.aichat.app.State
import com.calleza.aichat.base.BaseViewModel
import com.calleza.aichat.base.SMSBean
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class LoginViewModel : BaseViewModel() {
    val agree = State<Boolean>(false)
    val phoneEditText = MutableLiveData<String>()
    val codeEditText = MutableLiveData<String>()
    /**
     * The button starts labelled and enabled; SmsState's fields are var, so they can be changed in
     * place.
     */
    val smsState = State<SmsState>(SmsState("获取验证码", true))
    val showWxLogin = State<Boolean>(true) //是否显示微信登录
    val isCanLogin = State<Boolean>(false)
    data class SmsState(var buttonText:String,var enabled:Boolean)
    val loginInfomationBean by lazy {
        MutableResult<ApiResult<UserInfoState>>()
    }
    val smsBean by lazy {
        MutableResult<ApiResult<SMSBean>>()
    }
    /**
     * Created eagerly, unlike the lazy holders above; it receives only the loginWx result.
     */
    val codeResult = MutableResult<ApiResult<UserInfoState>>()


    //获取短信验证码
    fun getLoginCode(phone: String) {
        viewModelLaunch {
            // postValue lets the callback deliver from any thread; smsState is not touched here.
            DataRepository.instance.getSmsCode(phone,
                ApiResult.ResultCallback { smsCode ->
                    smsBean.postValue(smsCode)
                })
        }
    }
    //登录微信 获取登录信息
    fun loginWx(code: String) {
        viewModelLaunch {
            DataRepository.instance.requestWxLogin(code,
                ApiResult.ResultCallback { result ->
                    codeResult.postValue(result)
                })
        }
    }

    /**
     * 手机号【短信验证码】登录
     */
    fun phoneAndCodeLogin(phone: String, code: String) {
        viewModelLaunch {
            DataRepository.instance.smsPhoneLogin(phone, code,
                ApiResult.ResultCallback { login ->
                    loginInfomationBean.postValue(login)
                })
        }
    }


    /**
     * Posts to the same loginInfomationBean as phoneAndCodeLogin, so one observer handles both
     * logins and cannot tell them apart by holder.
     */
    fun phoneJGFastLogin(loginToken: String) {
        viewModelLaunch {
            DataRepository.instance.fastLogin(loginToken,
                ApiResult.ResultCallback { login ->
                    loginInfomationBean.postValue(login)
                })
        }
    }
}
