/*
 * Parcelable record of a submitted writing task; typeString turns its numeric tType into a display
 * label.
 */
package com.calleza.aichat.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WiritingSubmitDetailsState(
    val id: Int,
    val text: String,
    val tType: Int,
    val result: String,
    val status: Int,
    val title: String,
    val docx: String,
    val subtitle: String,
    val taskNo: String,
    val createTime: String
) : Parcelable {
    val typeString: String
        get() = when (tType) {
            1 -> "作业"
            2 -> "演讲稿"
            3 -> "活动策划"
            4 -> "电影剧本"
            5 -> "小说"
            6 -> "合作协议"
            7 -> "工作总结"
            8 -> "情感问答"
            9 -> "作文"
            10 -> "广告文案"
            else -> ""
        }
}
