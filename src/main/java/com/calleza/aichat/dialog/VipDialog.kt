/*
 * Shows a VIP dialog with a countdown to the end of the current day. onCreate starts a
 * lifecycle-scoped coroutine that writes hour, minute and second strings into VipDialogViewModle
 * once per second, and dialog_vip binds to them. Tapping the action runs the caller's block, then
 * closes the dialog.
 */
package com.calleza.aichat.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseDialog
import com.calleza.aichat.reform.getTodayLastTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipDialog(
    val block: () -> Unit = {}
) : BaseDialog() {

    private val dialogVipViewModel: VipDialogViewModle by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_vip, BR.dialogVipViewModel, dialogVipViewModel)
            .addBindinParam(BR.dialogVipClick, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tehuiDownTime()
    }

    inner class ClickProxy {
        fun gotoVip() {
            block()
            dismiss()
        }
    }

    // Refreshes the remaining time until the end of the day once per second
    fun tehuiDownTime(): Job = lifecycleScope.launch {
        // The first refresh comes one second after creation, so the fields show their starting
        // "00" until then.
        delay(1000)
        while (true) {
            // The result is split on colons into hour, minute and second, so "05:12:09" gives 05,
            // 12 and 09. Any exception from the call falls back to zeros.
            val timeStr = try {
                getTodayLastTime().split(":")
            } catch (e: Exception) {
                "00:00:00".split(":")
            }
            dialogVipViewModel.hourTime.set(timeStr[0])
            dialogVipViewModel.minuteTime.set(timeStr[1])
            dialogVipViewModel.secondTime.set(timeStr[2])
            delay(1000)
        }
    }

    override fun canclable(): Boolean {
        return true
    }
}
