/*
 * Base ViewModel that runs suspend work on the IO dispatcher within viewModelScope.
 */
package com.calleza.aichat.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel: ViewModel() {
    val TAG = this::class.java.name

    /**
     * 在IO线程中执行
     * @param block 耗时方法
     */
    fun viewModelLaunch( block: suspend () -> Unit) {
        viewModelScope.launch {
            // The work is tied to viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            withContext(Dispatchers.IO) {
                block()
            }
        }
    }
}
