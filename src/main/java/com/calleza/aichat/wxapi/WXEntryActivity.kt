/*
 * Receives WeChat SDK callbacks for an authorization request and passes the outcome to the
 * application-scoped AppViewModel through wxLoginSuccess.
 */
package com.calleza.aichat.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.ViewModelScope
import com.calleza.aichat.request.ApiResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI
    lateinit var appViewModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel = ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")

        api.handleIntent(intent, this)
    }

    /**
     * setIntent keeps getIntent current, and handleIntent hands the new intent to onReq or onResp.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {//成功
                // The code assumes that a successful response is a SendAuth.Resp; any other
                // response type throws ClassCastException.
                val msg = (resp as SendAuth.Resp).code
                appViewModel.wxLoginSuccess.postValue(ApiResult(msg))
            }
            // Cancel, send failure and denial all post ApiResult(null), so observers cannot tell
            // them apart.
            BaseResp.ErrCode.ERR_USER_CANCEL,
            BaseResp.ErrCode.ERR_SENT_FAILED,
            BaseResp.ErrCode.ERR_AUTH_DENIED -> //拒绝授权, 取消授权, 发送失败
                appViewModel.wxLoginSuccess.postValue(ApiResult(null))
            else -> return
        }
        // Only the handled error codes reach finish; other codes return early and leave the
        // activity open.
        finish()
    }
}
