/*
 * Shows a loading dialog with a replaceable message. The isShowing flag is raised in show and
 * cleared in dismiss, so dismiss acts once per show.
 */
package com.calleza.aichat.dialog

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseDialog

class LoadingDialog(
): BaseDialog() {
  /**
   * True from show until the next dismiss; public so callers can check it.
   */
  var isShowing=false
  private val loadingDialogViewModel by viewModels<LoadingDialogViewModel>()
  override fun canclable(): Boolean {
      return false
  }
  /**
   * Replaces the message shown by the layout through the view model's content State.
   */
  fun changeText(content:String){
    loadingDialogViewModel.content.set(content)
  }
    // Only dismiss when shown through show(), so repeated calls are ignored
    override fun dismiss() {
      if (isShowing){
        isShowing=false
        super.dismiss()
      }
    }
  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.dialog_loading,BR.loadingViewModel,loadingDialogViewModel)
  }

  override fun show(fragmentManager: FragmentManager) {
    isShowing=true
    super.show(fragmentManager)
  }
}
