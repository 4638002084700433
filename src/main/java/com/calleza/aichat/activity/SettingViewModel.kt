/*
 * Holds SettingActivity's bound title, cache text and version strings.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.State

class SettingViewModel : ViewModel() {
    val title = State("更多设置")
    //缓存
    val cacheText = State<String>()
    //版本号
    val version = State<String>()
}
