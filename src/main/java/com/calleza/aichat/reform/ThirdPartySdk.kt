/*
 * Thin wrappers over three SDKs: JVerificationInterface for one-tap login, Mountain for
 * attribution and TalkingDataSDK for analytics. MountainInit and initTalkingData take the
 * Application from Utils, so Utils.init has to run before them. Login data reaches the SDKs
 * through MountaionInitLoginSetUserId and talkingLogin.
 */
package com.calleza.aichat.reform

import android.app.Application
import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.VerifyListener
import com.calleza.aichat.app.getChannel
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.utils.Utils
import com.tendcloud.tenddata.TalkingDataProfile
import com.tendcloud.tenddata.TalkingDataSDK
import mountain.Mountain

/**
 * 一键登录初始化
 */
fun Jginit(application: Application) {
    JVerificationInterface.init(application)
}

/**
 * 一键登录是否可用, 1 为可用
 */
fun JgCheck(context: Context): Int {
    // The boolean check is turned into 1 or 0 for callers that compare an Int.
    return if (JVerificationInterface.checkVerifyEnable(context)) 1 else 0
}

/**
 * 一键登录, block(code, token, operator), code 6000 时 token 为登录令牌
 */
fun JgFastLogin(context: Context, block: (Int, String, String) -> Unit) {
    // code, content and operator are forwarded unchanged to block.
    JVerificationInterface.loginAuth(context, VerifyListener { code, content, operator ->
        block(code, content, operator)
    })
}

/**
 * 归因统计初始化, 已登录时带上用户id
 */
fun MountainInit(userId: Int) {
    val context = Utils.getApp()
    Mountain.init(context, "YOUR_MOUNTAIN_APP_ID", context.getChannel())
    // An id of 0 counts as logged out, so no user id is set; a later login can call
    // MountaionInitLoginSetUserId directly.
    if (userId != 0) {
        MountaionInitLoginSetUserId(userId)
    }
}

fun MountaionInitLoginSetUserId(userId: Int) {
    // The id is sent as its decimal string.
    Mountain.setUserId(userId.toString())
}

fun MountainSendPayEvent(userId: String, price: Int) {
    Mountain.onPay(userId, price)
}

fun initTalkingData() {
    val context = Utils.getApp()
    TalkingDataSDK.init(context, "YOUR_TALKINGDATA_APP_ID", context.getChannel(), "")
}

fun talkingLogin(user: UserInfoState) {
    // The login is reported with the user id as a string and a profile that carries only the
    // nickname.
    TalkingDataSDK.onLogin(user.userId.toString(), TalkingDataProfile.createProfile().setName(user.nickName))
}
