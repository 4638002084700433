package com.calleza.aichat.activity

import androidx.activity.viewModels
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
     * The getter builds a new ClickProxy on each read, so every binding gets a fresh handler bound
     * to this activity.
     */
    override val dataBindingConfig: DataBindingConfig
        get() = DataBindingConfig(R.layout.about_activity, 2, aboutStates).addBindinParam(
            1, ClickProxy()
        )

}
