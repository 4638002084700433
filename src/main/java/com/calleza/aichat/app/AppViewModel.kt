/*
 * Holds app-wide event channels for login results, payment results, logout and user-info
 * refreshes, which screens share when they get this ViewModel from the application scope.
 */
package com.calleza.aichat.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calleza.aichat.request.ApiResult
import com.kunminx.architecture.domain.message.MutableResult

class AppViewModel : ViewModel() {

    val wxLoginSuccess = MutableResult<ApiResult<String>>()
    val wxPaySuccess = MutableResult<ApiResult<Boolean>>()
    val exitUserSuccess = MutableLiveData<Boolean>()
    val notifyUserInfo = MutableResult<Boolean>()

}
