/*
 * Shows the user's menu page: a data-bound list of entries plus the current user's info, and sends
 * taps on the entries to other activities. getDataBindingConfig binds MyState, a ClickProxy and a
 * MyAdapter into the layout. onCreateView fills the user info from the stored userInfoBean and
 * reloads it whenever the activity-scoped MainState emits. The "人工客服" entry checks login, then
 * calls MyState.requestVipInfo; its reply arrives on vipInfo and is turned into a Unicorn user
 * profile. mainState is only assigned in initViewModel, so that must run before onCreateView reads
 * it.
 */
package com.calleza.aichat.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.activity.AboutActivity
import com.calleza.aichat.activity.DownLoadHistoryActivity
import com.calleza.aichat.activity.LoginActivity
import com.calleza.aichat.activity.MainState
import com.calleza.aichat.activity.SettingActivity
import com.calleza.aichat.activity.VipActivity
import com.calleza.aichat.adapter.MyAdapter
import com.calleza.aichat.app.Constants
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseFragment
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.reform.SetKFUserInfoCallback
import com.calleza.aichat.reform.showToast
import com.calleza.aichat.reform.toKFString
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo

class MyFragment : BaseFragment() {


    /**
     * Fragment-scoped, so the menu list and user info are kept across configuration changes but
     * not shared with other fragments.
     */
    private val myViewModel: MyState by viewModels()

    /**
     * Shared with the host activity; its mainNotifyData is the signal to reload the stored user
     * info.
     */
    private lateinit var mainState: MainState

    /**
     * Bound into the layout as myClick, so the layout's click bindings call these methods
     * directly.
     */
    inner class ClickProxy {
        fun goVip() {
            val intent = Intent(context, VipActivity::class.java)
            intentValues(intent, arrayOf())
            startActivity(intent)
        }

        /**
         * Opens LoginActivity only when isLogin() is false; a tap while logged in does nothing.
         */
        fun goLogin() {
            if (!isLogin()) {
                val intent = Intent(context, LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

    }

    /**
     * Builds a new adapter on each call, routes its item clicks to onClickMyAdapterItem and binds
     * it as BR.adapter next to the view model and click proxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val adapter = MyAdapter(requireActivity())
        adapter.setOnItemClickListener { view, myViewState, position ->
            onClickMyAdapterItem(view, myViewState, position)
        }
        return DataBindingConfig(R.layout.fragment_my, BR.myViewModel, myViewModel)
            .addBindinParam(BR.myClick, ClickProxy())
            .addBindinParam(BR.adapter, adapter)
    }

    override fun initViewModel() {
        mainState = getActivityScopeViewModel(MainState::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates and binds the view before the user state below is filled in.
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        // Falls back to Constants.unLoginState when no user is stored, so userInfo is never set to
        // null here.
        myViewModel.userInfo.set(
            mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                ?: Constants.unLoginState
        )
        // Each notification rereads the stored user instead of using the emitted value, which is
        // ignored.
        mainState.mainNotifyData.observe(viewLifecycleOwner) {
            myViewModel.userInfo.set(
                mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                    ?: Constants.unLoginState
            )
        }
        // Handles the reply to requestVipInfo from the "人工客服" entry; the loading shown there is
        // hidden first, whether the request succeeded or failed.
        myViewModel.vipInfo.observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (!result.status.success) {
                requireActivity().showToast(result.status.content)
                return@observe
            }
            val userInfoState =
                mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
            val userInfoId = mmkv.decodeInt("userInfoId", 0)
            // Both a stored user and a nonzero userInfoId are required; 0 is the default decodeInt
            // returns when the key is absent.
            if (userInfoState == null || userInfoId == 0) {
                requireActivity().showToast("当前本人信息发生错误,请重新登录再试一次")
                return@observe
            }
            val context = requireContext()
            val kfUserInfo =
                YSFUserInfo().apply {
                    this.userId = userInfoId.toString()
                    this.authToken = "auth-token-from-user-server"
                    // toKFString combines the purchase list with the stored user into the profile
                    // data sent to Unicorn.
                    this.data = result.result.toKFString(userInfoState)
                }
            Unicorn.setUserInfo(kfUserInfo, SetKFUserInfoCallback(true, context))



        }
        return onCreateView
    }

    /**
     * Dispatches on the entry's title string, so these titles must match the ones built in MyState
     * exactly; a title with no branch here does nothing.
     */
    private fun onClickMyAdapterItem(view: View, bean: MyViewState, position: Int) {
        when (bean.title) {
            "会员中心" -> {
                val intent = Intent(context, VipActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)

            }
            "我的创作" -> {
                // Without login this opens LoginActivity and returns instead of opening the
                // history screen.
                if (!isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    intentValues(intent, arrayOf())
                    startActivity(intent)

                    return
                }
                val intent = Intent(context, DownLoadHistoryActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)

            }
            "分享好友" -> {
            }
            "个人设置" -> {
                val intent = Intent(context, SettingActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)


            }
            "关于我们" -> {
                val intent = Intent(context, AboutActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)


            }
            "人工客服" -> {
                if (!isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    intentValues(intent, arrayOf())
                    startActivity(intent)
                    return
                }
                // The loading indicator shown here is dismissed in the vipInfo observer, on both
                // success and failure.
                showLoading()
                myViewModel.requestVipInfo()

            }
            "给个好评" -> {
            }
        }
    }

    /**
     * MyViewState sits in the companion, so MyState builds entries as
     * MyFragment.Companion.MyViewState.
     */
    companion object {
        data class MyViewState(
            @DrawableRes val img: Int,
            val title: String,
            val content: String
        )
    }
}
