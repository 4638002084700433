/*
 * Gathers a title and a word count for an article, sends the writing request through
 * WritingAViewModle, and follows the returned task number into a details request. The loading
 * indicator stays up from the tap on create until one of the following happens: a failure, a
 * failed analysis, or a finished document. A finished document opens DocxActivity. A failure shows
 * a toast, and the one quota-exhausted failure also offers VipDialog.
 */
package com.calleza.aichat.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.dialog.CreateFailDialog
import com.calleza.aichat.dialog.VipDialog
import com.calleza.aichat.reform.showToast

class WritingActivity :BaseActivity() {

    private val writingAViewModle by viewModels<WritingAViewModle>()

    /**
     * -1 marks "not yet read from the intent". After the first call the value is reused.
     */
    private var style = -1
    private fun getStyle(): Int {
        if(style ==-1){
         // A missing "style" extra falls back to style 1.
         style = intent.getIntExtra("style",1)
        }
        return style;
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_writing,BR.writingAViewModel,writingAViewModle)
            .addBindinParam(BR.writingAClick, ClickProxy())
            .addBindinParam(BR.writingEditListener,editTextListener)
    }

    private val editTextListener = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Produces a counter such as "12/100字" from the current text length on every edit.
            writingAViewModle.moreChangeCount.set("${s?.length}/100字")
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A successful submit does not hide loading, because the details request made with its
        // taskNo is still pending.
        writingAViewModle.wirtingSubmit.observe(this){
            if(!it.status.success){
                hideLoading()
                // Only this code together with this exact content counts as the free creation
                // quota being used up. Every other failure just shows the server's content.
                if(it.status.code == 130 && it.status.content =="次数已用完"){
                    showToast(this,"免费创作次数已用完")
                    VipDialog {
                        val vipIntent = Intent(this, VipActivity::class.java)
                        intentValues(vipIntent)
                        startActivity(vipIntent)
                    }.show(supportFragmentManager)
                    return@observe
                }
                showToast(this,it.status.content)
                return@observe
            }
            writingAViewModle.queustWiritingDetails(it.result.taskNo)
        }

        writingAViewModle.writingBeanDetails.observe(this){
            if(!it.status.success){
                hideLoading()
                showToast(this,it.status.content)
                return@observe
            }

            // analysisDetails reports a state to the callback. -1 shows the failure dialog and 2
            // opens the document. Any other value leaves loading shown and does nothing here.
            writingAViewModle.analysisDetails(it.result){ i: Int ->
                when(i){
                    -1 ->{
                        CreateFailDialog().show(supportFragmentManager)
                        hideLoading()
                    }
                    2->{
                        hideLoading()
                        val docIntent = Intent(this,DocxActivity::class.java)
                        // The whole details result travels to DocxActivity under the "doc" key.
                        intentValues(docIntent,arrayOf("doc" to it.result))
                        startActivity(docIntent)
                    }
                }
            }
        }


    }

    inner class ClickProxy{
        fun back(){
            finish()
        }


        /**
         * This only raises the clearEdit flag. The actual clearing is left to whatever reacts to
         * that flag.
         */
        fun clear(){
            writingAViewModle.clearEdit.set(true)
        }

        fun create(){
            val title = writingAViewModle.contentText.value
            if(title.isNullOrEmpty()){
                showToast(this@WritingActivity,"请填写标题")
                return
            }
            // This must hold digits, because toInt() is applied to it unchecked.
            val count = writingAViewModle.contentTextLength.value
            if(count.isNullOrEmpty()){
                showToast(this@WritingActivity,"请标明字数")
                return
            }

            showLoading()
            // The fourth argument is 1 for non-VIP users and 0 for VIP users. The last argument is
            // the "VipTest" flag read from MMKV.
            writingAViewModle.createWirting(
                title,count.toInt(),getStyle(),
                if(!isVip())1 else 0,
                mmkv.decodeBool("VipTest"))
        }
    }
}
