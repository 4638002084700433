/*
 * Receives WeChat SDK payment callbacks and reports the result through the application-scoped
 * AppViewModel.wxPaySuccess. The SDK delivers each result to onResp through handleIntent, from
 * both onCreate and onNewIntent.
 */
package com.calleza.aichat.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.ViewModelScope
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.ResponseStatus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI
    lateinit var appViewModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appViewModel = ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")

        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in line with the intent just handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        // Transition animations are set to none when this activity finishes.
        overridePendingTransition(0, 0);
        when (resp.errCode) {
            // On success, the result carries true as its data.
            BaseResp.ErrCode.ERR_OK -> //支付成功

                appViewModel.wxPaySuccess.postValue(ApiResult(true))

            // Cancelling posts a null result with status false and code -1.
            BaseResp.ErrCode.ERR_USER_CANCEL -> //用户主动取消
                appViewModel.wxPaySuccess.postValue(
                        ApiResult(null,
                                ResponseStatus(false, "", -1)))

            // This result is identical to the cancel result, so observers cannot distinguish a
            // failure from a cancellation.
            BaseResp.ErrCode.ERR_COMM -> { // 支付失败
                appViewModel.wxPaySuccess.postValue(
                        ApiResult(null,
                                ResponseStatus(false, "", -1)))

            }
            else -> return
        }
        // This point is reached only for the three handled codes; any other code returns before
        // finish and the activity stays open.
        finish()
        }

    }
