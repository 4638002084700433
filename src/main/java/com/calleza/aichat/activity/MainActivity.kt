/*
 * Shows a four-page pager with a bottom bar and keeps the cached user data in step with login
 * changes. Both adapters and MainState are handed to the layout through data binding. A bottom-bar
 * click and a home question both move the current page by writing MainState.pagerIndex. Creation
 * requests the user info, caches a successful result in mmkv and signals mainNotifyData. Login
 * changes posted to the app-wide notifyUserInfo are also forwarded to mainNotifyData.
 */
package com.calleza.aichat.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.adapter.MainButtomAdapter
import com.calleza.aichat.adapter.MainPagerAdapter
import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.fragment.HomeFragment
import com.calleza.aichat.fragment.MyFragment
import com.calleza.aichat.fragment.ToolFragment
import com.calleza.aichat.fragment.WritingFragment

class MainActivity : BaseActivity() {
    /**
     * Assigned in initViewModel, which must run before onCreate observes it, or reading this
     * lateinit field throws.
     */
    lateinit var appViewModel: AppViewModel
    private val mainViewModel: MainState by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        // HomeFragment is first here, at position 0, the index set when a home question arrives.
        val fragments = arrayListOf<Fragment>(
            HomeFragment(),
            WritingFragment(),
            ToolFragment(),
            MyFragment()
        )
        return DataBindingConfig(R.layout.activity_main, BR.mainViewModel, mainViewModel)
            .addBindinParam(BR.mainAdapter, MainPagerAdapter(supportFragmentManager, fragments))
            .addBindinParam(BR.mainBmAdapter, MainButtomAdapter().apply {
                // The clicked index goes into pagerIndex, the shared current-page state.
                clickitem = {
                    mainViewModel.pagerIndex.set(it)
                }
            })
    }

    override fun initViewModel() {
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches to page 0 first, then passes the same question on to the channel meant for
        // HomeFragment.
        mainViewModel.changeHomeFragmentQuestiontoMainSatte.observe(this) {
            mainViewModel.pagerIndex.set(0)
            mainViewModel.changeHomeFragmentQuestiontoHomeFragment.postValue(it)
        }
        appViewModel.notifyUserInfo.observe(this) {
            mainViewModel.mainNotifyData.postValue(it)
        }
        mainViewModel.requestUser.observe(this) {
            // A failed status returns early, so nothing is cached and no notification is sent.
            if (!it.status.success) return@observe
            // These keys are the same ones SettingActivity removes on logout.
            mmkv.encode("userInfoBean", it.result)
            mmkv.encode("userInfoId", it.result.userId)
            mainViewModel.mainNotifyData.postValue(true)
        }
        mainViewModel.requestMyInfo()
    }

    override fun onDestroy() {
        mmkv.remove("VipTest")
        super.onDestroy()
    }
}
