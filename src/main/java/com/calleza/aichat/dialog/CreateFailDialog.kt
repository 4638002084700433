/*
 * Shows a data-bound failure dialog whose only action, back, dismisses it. The layout gets an
 * empty view model and a click proxy as binding variables.
 */
package com.calleza.aichat.dialog

import androidx.fragment.app.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseDialog

class CreateFailDialog(): BaseDialog(
) {
  private val createFailViewModle by viewModels<CreateFailViewModel>()

  /**
   * Returns false to BaseDialog's cancelable check.
   */
  override fun canclable(): Boolean {
    return false
  }

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.dialog_create_fail, BR.failDialogViewModel, createFailViewModle)
      .addBindinParam(BR.failDialogClick, ClickProxy())
  }

  inner class ClickProxy{
    fun back(){
      dismiss()
    }
  }
}
