/*
 * A single shared UserInfoState, built once and reused wherever needed.
 */
package com.calleza.aichat.app

import com.calleza.aichat.base.UserInfoState

object Constants {
    /**
     * 未登录时的用户信息
     */
    val unLoginState = UserInfoState(0, "点击登录", "", null, "", "", "", null, "", "", 0, 0)
}
