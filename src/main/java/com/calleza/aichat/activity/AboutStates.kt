/*
 * Holds a single title State for the about screen's data binding.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.State

class AboutStates : ViewModel() {

    val title = State("关于我们")

}
