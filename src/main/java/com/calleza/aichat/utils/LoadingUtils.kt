/*
 * Wraps LoadingDialog creation and dismissal. The dialog returned by showLoading is the handle
 * that hideLoading needs later.
 */
package com.calleza.aichat.utils

import android.content.Context

import k2.LoadingDialog

object LoadingUtils {

    /**
     * A null dialog is ignored.
     */
    fun hideLoading(loadingDialog: LoadingDialog?){
        loadingDialog?.dismiss()
    }

    fun showLoading(context: Context,msg:String,
                    cancelable:Boolean = false,
                    outside:Boolean = false,
                    listener: LoadingDialog.Listener? = null): LoadingDialog {
        val loadingDialog = LoadingDialog.Builder(context)
        loadingDialog.setCancelable(cancelable)
        loadingDialog.setCanceledOnTouchOutside(outside)
        val dialog = loadingDialog.build()
        dialog.show()
        // The message is applied after show() has been called on the built dialog.
        dialog.setMessage(msg)
        return dialog
    }
}
