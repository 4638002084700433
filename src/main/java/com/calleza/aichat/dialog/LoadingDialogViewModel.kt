/*
 * Holds the loading message; starts with a default that changeText replaces.
 */
package com.calleza.aichat.dialog

import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.State

class LoadingDialogViewModel:ViewModel() {
  val content=State("加载中")
}
