/*
 * Shows a screen driven by the launching intent's "url" and "name" extras. onCreate copies them
 * into WebStates, which the layout binds as webVM, and ClickProxy gives the layout a back action
 * that calls onBackPressed.
 */
package com.calleza.aichat.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity

class WebActivity : BaseActivity() {

    private val webViewViewModel: WebStates by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {

        return DataBindingConfig(
            R.layout.activity_web,
            BR.webVM,
            webViewViewModel
        ).addBindinParam(BR.webClick, ClickProxy())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent extras fall back to empty strings, so the states never hold null.
        val url = intent.getStringExtra("url") ?: ""
        val name = intent.getStringExtra("name")?:""
        webViewViewModel.url.set(url)
        webViewViewModel.name.set(name)
    }


    inner class ClickProxy {
        fun back() {
            onBackPressed()
        }
    }

}
