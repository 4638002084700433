/*
 * Holds the three countdown fields, each starting at "00", that VipDialog updates every second.
 */
package com.calleza.aichat.dialog

import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.State

class VipDialogViewModle : ViewModel() {
    val hourTime = State("00")
    val minuteTime = State("00")
    val secondTime = State("00")
}
