/*
 * Entry screen that first runs ComplianceGuidelinesService's guidellines. If the first callback
 * fires, it goes straight to the delayed main-screen launch. Otherwise a PrivacyDialog is shown:
 * accepting records consent and then launches, while declining closes this screen.
 */
package com.calleza.aichat.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.dialog.PrivacyDialog
import com.calleza.aichat.reform.ComplianceGuidelinesService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirstActivity : BaseActivity() {
    private val firstImageStates by viewModels<FirstViewModel>()

    // opens the main screen two seconds after the job is started
    private fun startLazyMainActivity() = lifecycleScope.launch(start = CoroutineStart.LAZY) {
        // The job belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // during the delay.
        delay(2000)
        val intent = Intent(this@FirstActivity, MainActivity::class.java)
        intentValues(intent, arrayOf())
        startActivity(intent)
        // Finishing here means Back from MainActivity does not return to this screen.
        finish()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_first, BR.firstViewModel, firstImageStates)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComplianceGuidelinesService().guidellines(nonConfigListener = {
            startLazyMainActivity().start()
        }) {
            PrivacyDialog({
                // this@guidellines is the receiver of the lambda passed to guidellines, not the
                // activity.
                this@guidellines.initPrivacy()
                this@guidellines.setPrivacy(true)
                startLazyMainActivity().start()
            }) {
                // Declining leaves without starting MainActivity.
                finish()
            }.show(supportFragmentManager)
        }
    }
}
