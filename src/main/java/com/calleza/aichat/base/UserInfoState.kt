/*
 * Parcelable record of a user's profile, token, VIP grade and VIP expiry, which can be passed
 * through Android bundles; vipGrade and vipExpireDate can be reassigned.
 */
package com.calleza.aichat.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoState(
    val userId: Int,
    val nickName: String,
    val openId: String,
    val headUrl: String?,
    val createTime: String,
    val createTimeTimestamp: String,
    val updateTime: String,
    val phoneNum: String?,
    val token: String,
    val status: String,
    var vipGrade: Int,
    var vipExpireDate: Long
) : Parcelable {
    val vipInfoTitle: String
        get() {
            // Shows phoneNum when it is set; null or empty falls back to nickName.
            return if (phoneNum.isNullOrEmpty()) {
                nickName
            } else {
                phoneNum
            }
        }
}
