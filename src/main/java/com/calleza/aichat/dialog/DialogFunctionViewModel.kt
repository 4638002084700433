/*
 * Holds the observable title text shown by the two-button dialog.
 */
package com.calleza.aichat.dialog

import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.State

class DialogFunctionViewModel: ViewModel() {
  val title = State<String>()
}
