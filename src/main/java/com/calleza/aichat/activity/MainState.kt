/*
 * Holds MainActivity's page and user state. The user-info request posts its result to requestUser,
 * which MainActivity observes, caches and turns into a mainNotifyData signal.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.MutableLiveData
import com.calleza.aichat.app.State
import com.calleza.aichat.base.BaseViewModel
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class MainState : BaseViewModel() {
    val center = State(true)

    //当前导航栏位置
    val pagerIndex = State<Int>()

    //更新在home的问题
    val changeHomeFragmentQuestiontoMainSatte = MutableLiveData<String>()
    /**
     * MainActivity fills this from the first question channel after it switches to page 0.
     */
    val changeHomeFragmentQuestiontoHomeFragment = MutableLiveData<String>()
    val changePageIndex = State<Int>()

    //更新用户数据
    val requestUser = MutableResult<ApiResult<UserInfoState>>()
    /**
     * Set to true after a successful user load; also relays each value from
     * AppViewModel.notifyUserInfo.
     */
    val mainNotifyData = MutableResult<Boolean>()
    /**
     * Runs the repository call in viewModelLaunch and posts every ApiResult, success or failure,
     * to requestUser.
     */
    fun requestMyInfo() {
      viewModelLaunch {
          DataRepository.instance.requestUserInfo(ApiResult.ResultCallback { requestUser.postValue(it) })
      }
    }
}
