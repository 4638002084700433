package com.calleza.aichat.request

import com.calleza.aichat.base.AliPayBean
import com.calleza.aichat.base.AnswerState
import com.calleza.aichat.base.BaseBean
import com.calleza.aichat.base.BasePageBean
import com.calleza.aichat.base.ChatHistoryData
import com.calleza.aichat.base.HotState
import com.calleza.aichat.base.PurchaseInfo
import com.calleza.aichat.base.SMSBean
import com.calleza.aichat.base.SendMessage
import com.calleza.aichat.base.SessionState
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.base.VipDataState
import com.calleza.aichat.base.WXPayBean
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.base.WirtingSubmitState

import java.util.ArrayList
import java.util.HashMap
import java.util.List

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 请求URL拼接接口
 */
interface ApiService {
    //  *****************登录********************************

    //微信登录
    @POST
    @FormUrlEncoded
    suspend fun wxLogin(
        @Url url: String,
        @FieldMap body: HashMap<String, String>
    ): BaseBean<UserInfoState?>

    //获取验证码
    @POST
    @FormUrlEncoded
    suspend fun getSmsCode(
        @Url url: String,
        @FieldMap body: HashMap<String, String>
    ): BaseBean<SMSBean?>

    //一键登录
    @POST
    @FormUrlEncoded
    suspend fun fastLogin(
        @Url url: String,
        @FieldMap body: HashMap<String, String>
    ): BaseBean<UserInfoState?>

    //短信登录
    @POST
    @FormUrlEncoded
    suspend fun smsPhoneLogin(
        @Url url: String,
        @FieldMap body: HashMap<String, String>
    ): BaseBean<UserInfoState?>

    //创建 Chat
    @GET
    suspend fun createSession(
        @Url url: String,
    ): BaseBean<SessionState?>

    //用户当前热门列表
    @GET
    suspend fun getHotList(
        @Url url: String,
    ): BaseBean<ArrayList<HotState?>>


    //历史 chat 列表
    @GET
    suspend fun requestChatHistory(
        @Url url: String,
        @Query("conversationNo") chatNo: String
    ): BaseBean<ArrayList<ChatHistoryData?>>


    //发送消息给 GPT
    @POST
    @FormUrlEncoded
    suspend fun sendMessage(
        @Url url: String,
        @FieldMap body: HashMap<String, Any>
    ): BaseBean<SendMessage?>


    //查询当前chatId 回复结果
    @GET
    suspend fun getAnswer(
        @Url url: String,
        @Query("chatNo") chatNo: String
    ): BaseBean<AnswerState?>


    //*************写作**************************************

    //提交写作
    @POST
    @FormUrlEncoded
    suspend fun getSubmitStatus(
        @Url url: String,
        @FieldMap body: HashMap<String, Any>
    ): BaseBean<WirtingSubmitState?>


    //过去写作列表
    @GET
    suspend fun getHistoryDataList(
        @Url url: String,
        @Query("pageIdx") pageIdx: Int,
        @Query("needShuffle") needShuffle: Int,
    ): BasePageBean<ArrayList<WiritingSubmitDetailsState?>>?


    //查询任务状态
    @GET
    suspend fun getSubmitDetailsStatus(
        @Url url: String,
        @Query("taskNo") taskNo: String,
    ): BaseBean<WiritingSubmitDetailsState?>


    //*************内购*************************

    //获取VIP商品信息
    @GET
    suspend fun getGoods(
        @Url url: String,
    ): BaseBean<VipDataState?>?


    //获取VIP购买信息
    @POST
    suspend fun queryVipInfo(
        @Url url: String,
    ): BaseBean<List<PurchaseInfo>>?

    //*************用户信息*************************

    //获取用户信息
    @GET
    suspend fun queryUserInfo(
        @Url url: String,
    ): BaseBean<UserInfoState?>?


    //*************支付*************************

    // 微信支付
    @POST
    @FormUrlEncoded
    suspend fun wxPay(@Url url: String,
        @FieldMap body: HashMap<String, String>
    ): BaseBean<WXPayBean?>?

    // 支付宝支付
    @POST
    @FormUrlEncoded
    suspend fun aliPay(@Url url: String,
                      @FieldMap body: HashMap<String, String>
    ): BaseBean<AliPayBean?>?
}
