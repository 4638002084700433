/*
 * Shows document details passed in the "doc" intent extra and lets the user save or share its docx
 * file. onCreate stores the extra in DocxViewModel so the layout bound in getDataBindingConfig can
 * show it. It then passes the title view to a shared-element transition. ClickProxy.downLoad opens
 * DocDialog, whose two callbacks lead to downLoadFile and shareFile. Both methods read the docx
 * value from the view model and show loading, then hide it when FileDownloader reports a path or
 * an error.
 */
package com.calleza.aichat.activity

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.base.BaseDialog
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.databinding.ActivityDocxBinding
import com.calleza.aichat.dialog.DocDialog
import java.io.File
import download.DownloadCallback
import download.FileDownloader
import share.FileShareUtils

class DocxActivity : BaseActivity() {

    val docxViewModel: DocxViewModel by viewModels()

    inner class ClickProxy {
        fun back() {
            finish()
        }

        fun downLoad() {
            // The first lambda saves through downLoadFile and the second shares through shareFile.
            val dialog: BaseDialog =
                DocDialog(
                    {
                        downLoadFile()
                    }, {
                        //分享
                        shareFile()
                    }
                )
            dialog.show(supportFragmentManager)
        }
    }

    fun shareFile() {
        // Loading stays up until onDownLoadFilePath or error calls hideLoading, because the
        // progress callback below does nothing.
        showLoading()
        // Reads docx through data.notN, so it depends on onCreate having stored a value in the
        // view model's data State.
        FileDownloader.getInstance().downloadFile(
            docxViewModel.data.notN.docx,
            Environment.DIRECTORY_DOCUMENTS,
            true,
            true,
            object :
                DownloadCallback {
                override fun onFileDownStatus(
                    state: Int,
                    o: Any?,
                    downLoadState: Int,
                    cureentProGress: Long,
                    maxProgress: Long,
                ) {

                }

                // The file is handed to FileShareUtils only once the download has reported its
                // local path.
                override fun onDownLoadFilePath(downloadPath: String) {
                    hideLoading()
                    Log.i("share file path:",downloadPath)
                    FileShareUtils.shareFile(
                        this@DocxActivity,
                        File(downloadPath)
                    )
                }

                // The exception is neither logged nor shown; the user only sees a toast.
                override fun error(e: Exception?) {
                    hideLoading()
                    Toast.makeText(this@DocxActivity, "分享失败", Toast.LENGTH_LONG).show()
                }
            })
    }

    override fun getDataBindingConfig(): DataBindingConfig
        = DataBindingConfig(R.layout.activity_docx, BR.docxViewModel, docxViewModel)
            .addBindinParam(BR.docxClick, ClickProxy())

    fun downLoadFile() {

        showLoading()
        // Unlike shareFile, this passes the activity as context and targets the public Downloads
        // directory, and it only reports the saved path in a toast.
        FileDownloader.getInstance().saveToPublicDirectory(
            docxViewModel.data.notN.docx,
            this,
            Environment.DIRECTORY_DOWNLOADS,
            object :
                DownloadCallback {
                override fun onFileDownStatus(
                    state: Int,
                    o: Any?,
                    downLoadState: Int,
                    cureentProGress: Long,
                    maxProgress: Long,
                ) {

                }

                override fun onDownLoadFilePath(downloadPath: String) {
                    hideLoading()
                    Log.i("share file path:",downloadPath)

                    Toast.makeText(this@DocxActivity, "保存到" + downloadPath, Toast.LENGTH_LONG)
                        .show()

                }

                override fun error(e: Exception?) {
                    hideLoading()
                    Toast.makeText(this@DocxActivity, "保存失败", Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Set in onCreate from the "doc" extra, and left uninitialized when that extra is absent.
     */
    lateinit var data: WiritingSubmitDetailsState
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra returns right after super.onCreate, which leaves the view model's data
        // unset and skips the transition setup below.
        data = intent.getParcelableExtra("doc") ?: return

        docxViewModel.data.set(data)

        // The cast relies on getDataBindingConfig inflating activity_docx, and the title view is
        // paired with the name docActivityTitle.
        val shareView =  (binding as ActivityDocxBinding).titleText
        transitionActivityBeanView(
            Pair<View, String>(shareView, "docActivityTitle")
        )
    }


}
