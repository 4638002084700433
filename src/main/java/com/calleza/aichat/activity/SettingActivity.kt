/*
 * Settings screen whose bound ClickProxy handles back, about, the two policy pages and logout.
 * Both logout actions open LoginActivity when no one is logged in. Otherwise they ask for
 * confirmation, then clear the mmkv keys that MainActivity writes, post false to the app-wide
 * notifyUserInfo and close the screen. MainActivity observes that false and forwards it to
 * mainNotifyData.
 */
package com.calleza.aichat.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.app.getAppVersion
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.dialog.DoubleFunctionDialog
import com.calleza.aichat.reform.unLoginKf

class SettingActivity : BaseActivity() {
    lateinit var appViewModel: AppViewModel
    private val settingViewModel: SettingViewModel by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_setting, BR.settingViewModel, settingViewModel)
            .addBindinParam(BR.settingClick, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here so the logout handlers can post to notifyUserInfo.
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        // The version is shown with a V prefix, e.g. 1.2 becomes V1.2.
        settingViewModel.version.set("V${getAppVersion()}")
    }

    inner class ClickProxy {
        fun back() {
            this@SettingActivity.onBackPressed()
        }

        fun cacheText() {

        }

        fun aboutMine() {
            val intent = Intent(this@SettingActivity, AboutActivity::class.java)
            this@SettingActivity.intentValues(intent)
            this@SettingActivity.startActivity(intent)
        }

        fun clear() {

        }

        /**
         * Picks the page from the text of the clicked row's second child. The view must be a
         * ViewGroup whose child at index 1 is a TextView, or the casts throw. Text matching
         * neither label does nothing.
         */
        fun privacy(view: View) {
            val viewGroup = view as ViewGroup
            val childView = viewGroup.getChildAt(1) as TextView
            if (childView.text == "用户隐私") {
                val intent = Intent(this@SettingActivity, WebActivity::class.java)
                // Passes the page address and a title to WebActivity as intent extras.
                this@SettingActivity.intentValues(intent,arrayOf("url" to "https://www.company.example/docs/aichat_100.html","name" to "用户隐私"))
                this@SettingActivity.startActivity(intent)
            } else if (childView.text == "隐私协议") {
                val intent = Intent(this@SettingActivity, WebActivity::class.java)
                this@SettingActivity.intentValues(intent,arrayOf("url" to "https://www.company.example/docs/aichat_101.html","name" to "隐私协议"))
                this@SettingActivity.startActivity(intent)
            }
        }

        /**
         * Logout, when logged in, runs only after the user confirms; the second dialog callback
         * leaves everything as it is.
         */
        fun unlogin() {
            if (!isLogin()) {
                val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                this@SettingActivity.intentValues(intent)
                this@SettingActivity.startActivity(intent)
                return
            }
            DoubleFunctionDialog("确定要退出?", {
                unLoginKf()
                // Clears VipTest as well as the user keys, so no cached user state survives the
                // logout.
                mmkv.remove("VipTest")
                mmkv.remove("userInfoBean")
                mmkv.remove("userInfoId")
                // Posting false lets MainActivity's observer relay it to mainNotifyData before
                // this screen finishes.
                appViewModel.notifyUserInfo.postValue(false)
                this@SettingActivity.finish()
            }, {

            }).show(supportFragmentManager)
        }

        /**
         * Runs the same steps as unlogin, behind a different confirmation message.
         */
        fun unlogin1() {
            if (!isLogin()) {
                val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                this@SettingActivity.intentValues(intent)
                this@SettingActivity.startActivity(intent)
                return
            }
            DoubleFunctionDialog("注销账号将会失去所有的东西,是否继续", {
                unLoginKf()
                mmkv.remove("VipTest")
                mmkv.remove("userInfoBean")
                mmkv.remove("userInfoId")
                appViewModel.notifyUserInfo.postValue(false)
                this@SettingActivity.finish()
            }, {

            }).show(supportFragmentManager)
        }
    }
}
