/*
 * Holds the state behind MyFragment: the fixed menu entries, the current user info and the result
 * of the VIP info request. The menu is built once in init and published through submit. userInfo
 * starts at Constants.unLoginState until the fragment sets it. requestVipInfo posts its ApiResult
 * to vipInfo, which the fragment observes.
 */
package com.calleza.aichat.fragment

import com.calleza.aichat.R
import com.calleza.aichat.app.Constants
import com.calleza.aichat.app.State
import com.calleza.aichat.base.BaseViewModel
import com.calleza.aichat.base.PurchaseInfo
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class MyState : BaseViewModel() {


    /**
     * Set once in init with five entries, in the order they are added.
     */
    val submit = State<List<MyFragment.Companion.MyViewState>>()
    val userInfo = State<UserInfoState>(Constants.unLoginState)

    /**
     * Filled by postValue from the repository callback.
     */
    val vipInfo = MutableResult<ApiResult<List<PurchaseInfo>>>()

    /**
     * Each title is the key MyFragment.onClickMyAdapterItem matches on, so renaming one here
     * changes which action it triggers.
     */
    init {
        val myViewStates = ArrayList<MyFragment.Companion.MyViewState>()
        myViewStates.add(
            MyFragment.Companion.MyViewState(
                R.drawable.icon_my_vip,
                "会员中心", ""
            )
        )
        myViewStates.add(
            MyFragment.Companion.MyViewState(
                R.drawable.icon_my_write,
                "我的创作", ""
            )
        )
        myViewStates.add(MyFragment.Companion.MyViewState(R.drawable.icon_my_service, "人工客服", ""))
        myViewStates.add(MyFragment.Companion.MyViewState(R.drawable.icon_about, "关于我们", ""))
        myViewStates.add(MyFragment.Companion.MyViewState(R.drawable.icon_my__settings, "个人设置", ""))
        submit.set(myViewStates)

    }

    /**
     * Whatever result the callback receives, success or failure, is posted, so the fragment can
     * always hide its loading indicator.
     */
    fun requestVipInfo() {
        viewModelLaunch {
            DataRepository.instance.requestVipInfo(ApiResult.ResultCallback<List<PurchaseInfo>> {
                vipInfo.postValue(it)
            })

        }
    }

}
