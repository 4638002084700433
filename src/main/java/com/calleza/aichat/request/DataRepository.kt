/*
 * Wraps the app's backend calls (login, VIP goods, chat, writing tasks, payment, SMS codes and
 * history lists) as suspend functions on one shared instance. Every method builds its request
 * parameters, calls the matching apiService endpoint inside tryCache(result), then passes the
 * response and the block's receiver to send, so results reach the caller only through the
 * ResultCallback and never as a return value. apiService, tryCache and send are inherited from
 * BaseDataRepository. Maps are HashMap<String, String> unless a numeric field forces
 * HashMap<String, Any>.
 */
package com.calleza.aichat.request

import com.calleza.aichat.app.getAppPackage
import com.calleza.aichat.base.AliPayBean
import com.calleza.aichat.base.AnswerState
import com.calleza.aichat.base.BaseDataRepository
import com.calleza.aichat.base.ChatHistoryData
import com.calleza.aichat.base.HotState
import com.calleza.aichat.base.PageBean
import com.calleza.aichat.base.PurchaseInfo
import com.calleza.aichat.base.SMSBean
import com.calleza.aichat.base.SendMessage
import com.calleza.aichat.base.SessionState
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.base.VipDataState
import com.calleza.aichat.base.WXPayBean
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.base.WirtingSubmitState

/**
 * The private constructor means the only instance is the one created in the companion, reached
 * through instance.
 */
class DataRepository private constructor() : BaseDataRepository() {
    companion object {
        /**
         * The custom getter reads S_REQUEST_MANAGER on each access, so declaring it above that
         * field is fine: the field is set when the companion initializes, before any getter runs.
         */
        val instance: DataRepository
            get() = S_REQUEST_MANAGER
        private val S_REQUEST_MANAGER = DataRepository()
    }

    suspend fun requestWxLogin(code: String, result: ApiResult.ResultCallback<UserInfoState>) {
        val map = hashMapOf("code" to code)
        tryCache(result) {
            val value = apiService.wxLogin("v1/user/login/", map)
            send(value, this)
        }
    }

    suspend fun smsPhoneLogin(phone: String, code: String, result: ApiResult.ResultCallback<UserInfoState>) {
        tryCache(result) {
            val map = hashMapOf("phoneNum" to phone, "code" to code)
            val value = apiService.smsPhoneLogin("v5/user/login/", map)
            send(value, this)
        }
    }

    suspend fun fastLogin(loginToken: String, result: ApiResult.ResultCallback<UserInfoState>) {
        val map = hashMapOf("loginToken" to loginToken)
        tryCache(result) {
            val value = apiService.fastLogin("v2/jg/token/verify/", map)
            send(value, this)
        }
    }

    suspend fun requestVipGoods(result: ApiResult.ResultCallback<VipDataState>) {
        tryCache(result) {
            val value = apiService.getGoods("v2/good/virtual/")
            send(value, this)
        }
    }

    suspend fun requestSession(result: ApiResult.ResultCallback<SessionState>) {
        tryCache(result) {
            val value = apiService.createSession("v1/chatgpt/conversation/submit")
            send(value, this)
        }
    }

    /**
     * The result is delivered through result, not as a response to the question.
     */
    suspend fun sendMessage(conversationNo: String, question: String, vType: Int, isTestVip: Boolean, result: ApiResult.ResultCallback<SendMessage>) {
        tryCache(result) {
            val map = HashMap<String, Any>()
            map["conversationNo"] = conversationNo
            map["question"] = question
            // vType is sent only for non-test VIP, so with isTestVip = true and vType = 3 the map
            // holds just conversationNo and question.
            if (!isTestVip) {
                map["vType"] = vType
            }
            val value = apiService.sendMessage("v1/chatgpt/chat/submit", map)
            send(value, this)
        }
    }

    suspend fun requestAnswer(chatNo: String, result: ApiResult.ResultCallback<AnswerState>) {
        tryCache(result) {
            val value = apiService.getAnswer("v1/chatgpt/chat/info", chatNo)
            send(value, this)
        }
    }

    /**
     * length becomes seqLen and content becomes text.
     */
    suspend fun createWriting(content: String, length: Int, tType: Int, vType: Int, isTestVip: Boolean, result: ApiResult.ResultCallback<WirtingSubmitState>) {
        tryCache(result) {
            val map = HashMap<String, Any>()
            map["text"] = content
            map["seqLen"] = length
            // Here isTestVip gates tType, while vType is always sent. For example, isTestVip =
            // true, tType = 1, vType = 2 sends text, seqLen and vType = 2.
            if (!isTestVip) {
                map["tType"] = tType
            }
            map["vType"] = vType
            // Paths for the writing endpoints come from UrlConstant, while the other methods pass
            // literal paths.
            val value = apiService.getSubmitStatus(UrlConstant.ARTICLE_CREATE, map)
            send(value, this)
        }
    }

    /**
     * taskNo is passed as its own argument rather than in a map; how it is encoded depends on the
     * apiService declaration.
     */
    suspend fun quertWritingState(taskNo: String, result: ApiResult.ResultCallback<WiritingSubmitDetailsState>) {
        tryCache(result) {
            val value = apiService.getSubmitDetailsStatus(UrlConstant.ARTICLE_DETAILS, taskNo)
            send(value, this)
        }
    }

    suspend fun requestUserInfo(result: ApiResult.ResultCallback<UserInfoState>) {
        tryCache(result) {
            val value = apiService.queryUserInfo("v1/user/info")
            send(value, this)
        }
    }

    suspend fun requestVipInfo(result: ApiResult.ResultCallback<List<PurchaseInfo>>) {
        tryCache(result) {
            val value = apiService.queryVipInfo("v1/balance/order/all")
            send(value, this)
        }
    }

    /**
     * Because needShuffle has a default and sits before result, a caller leaving it at 0 must name
     * the callback, e.g. requestHistoryData(1, result = cb).
     */
    suspend fun requestHistoryData(pageIdx:Int, needShuffle:Int = 0, result: ApiResult.ResultCallback<PageBean<ArrayList<WiritingSubmitDetailsState>>>) {
        tryCache(result) {
            val value = apiService.getHistoryDataList(UrlConstant.ARTICLE_LIST, pageIdx, needShuffle)
            send(value, this)
        }
    }

    suspend fun wxPay(goodId: Int, result: ApiResult.ResultCallback<WXPayBean>) {
        // goodId is turned into text by the template (7 becomes "7"), and the three contact fields
        // are always sent as empty strings.
        val map = hashMapOf("goodId" to "$goodId", "contactsName" to "", "contactsPhone" to
                "", "contactsAddress" to "")

        tryCache(result) {
            val value = apiService.wxPay("v1/wechat/pay/prepay/", map)
            send(value, this)
        }
    }

    suspend fun aliPay(goodId: Int, result: ApiResult.ResultCallback<AliPayBean>) {
        // Unlike wxPay, the Alipay request carries only goodId.
        val map = hashMapOf("goodId" to "$goodId")

        tryCache(result) {
            val value = apiService.aliPay("v1/ali/pay/prepay/", map)
            send(value, this)
        }
    }

    suspend fun getSmsCode(phone: String, result: ApiResult.ResultCallback<SMSBean>) {
        tryCache(result) {
            // getAppPackage() goes with the phone number so the code request carries the app's package
            // name.
            val map = hashMapOf("phoneNum" to phone, "packageName" to getAppPackage())
            val value = apiService.getSmsCode("v1/verification/code/issue/", map)
            send(value, this)
        }
    }

    /**
     * No parameters are sent; the callback receives an ArrayList of HotState.
     */
    suspend fun requestHotDataTitle(result: ApiResult.ResultCallback<ArrayList<HotState>>) {
        tryCache(result) {
            val value = apiService.getHotList("v1/chatgpt/hot/chat/list")
            send(value, this)
        }
    }

    /**
     * conversationNo is passed directly, as requestAnswer passes chatNo, and the callback receives
     * an ArrayList of ChatHistoryData.
     */
    suspend fun requestChatGptHistory(conversationNo: String,result: ApiResult.ResultCallback<ArrayList<ChatHistoryData>>) {
        tryCache(result) {
            val value = apiService.requestChatHistory("v1/chatgpt/chat/list",conversationNo)
            send(value, this)
        }
    }
}
