/*
 * Shows a privacy consent dialog whose body text has two tappable agreement titles, each opening
 * its web page through an ACTION_VIEW intent. getDataBindingConfig builds the styled text and
 * passes it, with a ClickProxy and the app name, to the dialog_privacy layout through data
 * binding. The layout's agree and refuse actions go through ClickProxy, which closes the dialog
 * and then calls the matching constructor callback.
 */
package com.calleza.aichat.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.app.getAppName
import com.calleza.aichat.base.BaseDialog

/**
 * Both callbacks default to no-ops, so callers can pass only the one they need.
 */
class PrivacyDialog(val _agree:()->Unit = {},val _refuse:()->Unit = {}) : BaseDialog() {
    private val viewModel: PrivacyViewModel by viewModels()

    class PrivacyAgreementSpan(val context: Context,val url:String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Sets the blue tint and removes the underline after super's default link styling, so
            // these values take effect.
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#4368F1")
            ds.isUnderlineText = false
        }
    }

    class UserAgreementSpan(val context: Context,val url:String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#4368F1")
            ds.isUnderlineText = false
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The span offsets below are fixed character indices into this literal, with the end
        // excluded, so any change to the wording means recomputing them; 23 to 29 covers the first
        // bracketed title, brackets included.
        val str = SpannableString("为了更好的保障您的个人权益,请您使用前务必审读《用户协议》与《隐私协议》,以帮助您了解我们的对您个人信息的处理情况以及您享有的相关权利")
        // Character ranges of the two bracketed agreement titles in the text above
        str.setSpan(PrivacyAgreementSpan(requireContext(),"https://docs.example/docs/aichat_100.html"), 23, 29, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        str.setSpan(UserAgreementSpan(requireContext(),"https://docs.example/docs/aichat_101.html"), 30, 36, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // requireContext() above needs the dialog to be attached when this config is built.
        return DataBindingConfig(R.layout.dialog_privacy, BR.privacyViewModel, viewModel)
            .addBindinParam(BR.privacyClick, ClickProxy())
            .addBindinParam(BR.privacyTexts, str)
            .addBindinParam(BR.appChannelName, getAppName())
    }

    inner class ClickProxy {
        fun agree() {
            dismiss()
            _agree()
        }
        fun refuse() {
            dismiss()
            _refuse()
        }
    }

    override fun canclable(): Boolean {
        return false
    }
}
