package com.calleza.aichat.activity

import androidx.activity.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity

class AboutActivity :BaseActivity() {

    private val aboutStates:AboutStates by viewModels()

    inner class ClickProxy {

        fun click() {

        }

        fun back() {
            finish()
        }


    }

    /**
     * Each call builds a new ClickProxy, so every binding gets a fresh handler bound
     * to this activity.
     */
    override fun getDataBindingConfig(): DataBindingConfig
        = DataBindingConfig(R.layout.activity_about, BR.aboutStates, aboutStates).addBindinParam(
            BR.aboutClick, ClickProxy()
        )

}
