/*
 * Shows a bottom-anchored, full-width dialog with download and share buttons. Each button runs the
 * matching constructor callback, then dismisses the dialog, while back only dismisses it.
 */
package com.calleza.aichat.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseDialog

/**
 * Both callbacks default to no-ops, so a dialog built without arguments just closes on either
 * button.
 */
class DocDialog(val download:()->Unit={},val share:()->Unit={}
) : BaseDialog(Gravity.BOTTOM, width = WindowManager.LayoutParams.MATCH_PARENT) {
  private val docDialogViewMoel by viewModels<DocDialogViewModel>()
  override fun canclable(): Boolean {
    return true
  }

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.dialog_docx, BR.docxDialogViewModel, docDialogViewMoel)
      .addBindinParam(BR.docxDialogClick, ClickProxy())
  }

  inner class ClickProxy {
    fun download(){
      download.invoke()
      dismiss()
    }

    fun share(){
      share.invoke()
      dismiss()
    }
    fun back(){
      dismiss()
    }
  }
}
