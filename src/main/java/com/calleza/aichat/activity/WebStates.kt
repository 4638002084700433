/*
 * Holds the address and title that WebActivity's layout binds to.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.State

class WebStates : ViewModel() {

    val url: State<String> = State()
    val name: State<String> = State()

}
