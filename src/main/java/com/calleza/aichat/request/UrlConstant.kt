/*
 * Holds the server base URL and the relative endpoint paths for login, chat, writing, VIP and
 * payment calls; with no leading slash, Retrofit resolves each path under the base URL.
 */
package com.calleza.aichat.request

interface UrlConstant {

    companion object {
        //BaseUrl
        const val BASE_URL = "https://api.service.example"

        //登录
        const val WX_LOGIN = "v1/user/login/" //微信登录
        /**
         * Paths ending in a slash keep it when resolved, so the trailing slash is part of the
         * route and must match the server.
         */
        const val GET_SMS_CODE = "v1/verification/code/issue/" //验证码
        const val JFast_Phone = "v2/jg/token/verify/" //一键登录
        const val SMS_PHONE_LOGIN = "v5/user/login/" //短信登录

        //chat
        const val CHART_CREATE = "v1/chatgpt/conversation/submit" //创建chat 会话
        const val CHART_HOT_LIST = "v1/chatgpt/hot/list" //用户当前热门列表
        const val CHART_HOT_ID = "v1/chatgpt/hot/chat/list" //chat 热门列表
        const val CHART_SUBMIT = "v1/chatgpt/chat/submit" //发送消息给GPT
        const val CHART_QUERY_ANSWER = "v1/chatgpt/chat/info" //查询chat回复
        const val CHART_LIST_HISTORY = "v1/chatgpt/chat/list" //历史chat列表
        //写作
        val ARTICLE_CREATE = "v1/ait2i/t2t/task/submit" //创建任务
        /**
         * The writing paths are plain vals, not const, so they cannot be used in annotations.
         */
        val ARTICLE_DETAILS = "v1/ait2i/t2t/task/info" //任务详情
        val ARTICLE_LIST = "v1/ait2i/t2t/user/tasks" //历史写作列表

        //VIP 商品信息
        const val GET_GOODS = "v2/good/virtual/" //获取VIP商品
        const val QUERY_VIPINFO = "v1/balance/order/all" //获取用户VIP购买信息列表
        const val QUERY_EXMAINE = "v1/product/info"
        const val QUERY_USERINFO = "v1/user/info" //查询用户信息
        const val WX_PAY = "v1/wechat/pay/prepay/" //微信支付
        const val ALI_PAY = "v1/ali/pay/prepay/" //支付宝支付


    }

}
