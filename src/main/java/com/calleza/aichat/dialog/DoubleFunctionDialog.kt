/*
 * Shows a two-button confirm dialog whose title is copied into its view model in onCreate. Each
 * button runs its callback before dismissing.
 */
package com.calleza.aichat.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseDialog

class DoubleFunctionDialog(val title: String = "", val _agree: () -> Unit = {}, val _refuse: () -> Unit = {},
) : BaseDialog() {

  private val viewModel by viewModels<DialogFunctionViewModel>()

  override fun canclable(): Boolean {
    return false
  }

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.dialogdoublefunction, BR.doubleViewModel, viewModel)
      .addBindinParam(BR.doubleClick, ClickProxy())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Copies the constructor title into the bound State so the layout can show it; the empty
    // default gives a blank title.
    viewModel.title.set(title)
  }

  inner class ClickProxy {
    fun refuse() {
      _refuse.invoke()
      dismiss()
    }

    fun agree() {
      _agree.invoke()
      dismiss()
    }
  }
}
