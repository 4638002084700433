package com.calleza.aichat

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.calleza.aichat.activity.*
import com.calleza.aichat.base.BaseDialog
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.databinding.DialogVipBinding
import com.calleza.aichat.dialog.*
import com.calleza.aichat.request.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WritingTest {
    private fun FragmentActivity.dialog(type: Class<out BaseDialog>) =
        supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && (it as BaseDialog).dialog?.isShowing == true } as BaseDialog?

    private fun FragmentActivity.loading() = dialog(LoadingDialog::class.java) != null

    private fun next(activity: android.app.Activity): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** MainActivity on its 写作 tab. */
    private fun toolTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(2) { false }
        (main.root.find("写作")!!.parent.parent as View).performClick()
        waitFor(1) { false }
        return main
    }

    private fun WritingActivity.fill(title: String, count: String) {
        findViewById<EditText>(R.id.wirting_content_title).setText(title)
        findViewById<EditText>(R.id.writing_count).setText(count)
    }

    private fun WritingActivity.create() = findViewById<View>(R.id.writing_bottom).performClick()

    /** A finished task of [phone]'s, made through the app's repository. */
    private fun doneTask(phone: String, title: String): WiritingSubmitDetailsState = runBlocking {
        loginAs(phone)
        var taskNo = ""
        DataRepository.instance.createWriting(title, 200, 3, 1, false) { taskNo = it.result!!.taskNo }
        var doc: WiritingSubmitDetailsState? = null
        while (doc?.status != 2) DataRepository.instance.quertWritingState(taskNo) { doc = it.result }
        doc!!
    }

    @Test
    fun templateTapWritesDocumentAndSavesIt() {
        TestApi.server
        loginAs("13600000001")
        val main = toolTab()
        (main.root.find("文案创作")!!.parent as View).performClick()
        val toWriting = shadowOf(main).nextStartedActivity
        assertEquals(WritingActivity::class.java.name, toWriting.component!!.className)
        assertEquals(5, toWriting.getIntExtra("style", 0))

        val writing = Robolectric.buildActivity(WritingActivity::class.java, toWriting).setup().get()
        writing.fill("春天的故事", "300")
        waitFor(1) { false }
        assertTrue(writing.root.texts().contains("5/100字"))
        writing.create()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(writing.loading())
        val toDoc = next(writing)!!
        assertFalse(writing.loading())
        assertEquals(DocxActivity::class.java.name, toDoc.component!!.className)

        val docx = Robolectric.buildActivity(DocxActivity::class.java, toDoc).setup().get()
        waitFor(1) { false }
        val shown = docx.root.texts()
        assertTrue(shown.toString(), "春天的故事" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("这是一篇题为「春天的故事」的小说") })
        docx.find("下载文档").performClick()
        waitFor(1) { false }
        val docDialog = docx.dialog(DocDialog::class.java)!!
        (docDialog.dialog!!.window!!.decorView.find("下载")!!.parent as View).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("保存到") == true })
        assertFalse(docx.loading())
        assertNull(docx.dialog(DocDialog::class.java))
        val saved = File(ShadowToast.getTextOfLatestToast().removePrefix("保存到"))
        assertTrue(saved.path, saved.path.contains("Download") && saved.name.endsWith(".docx"))
        val doc = toDoc.getParcelableExtra<WiritingSubmitDetailsState>("doc")!!
        assertArrayEquals(URL(doc.docx).readBytes(), saved.readBytes())
    }

    private fun android.app.Activity.find(text: String) = root.find(text)!!.let { if (it.hasOnClickListeners()) it else it.parent as View }

    @Test
    fun createChecksFieldsLoginAndQuotaAndShowsFailure() {
        TestApi.server
        // a template needs login, except 自由创作
        val main = toolTab()
        (main.root.find("作文")!!.parent as View).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        (main.root.find("自由创作")!!.parent as View).performClick()
        assertEquals(6, shadowOf(main).nextStartedActivity.getIntExtra("style", 0))

        loginAs("13600000002")
        val writing = Robolectric.buildActivity(WritingActivity::class.java, Intent().putExtra("style", 6)).setup().get()
        writing.create()
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast())
        writing.fill("合作", "")
        writing.create()
        assertEquals("请标明字数", ShadowToast.getTextOfLatestToast())
        writing.findViewById<View>(R.id.writing_img_aa).performClick()
        waitFor(1) { false }
        assertEquals("", writing.findViewById<EditText>(R.id.wirting_content_title).text.toString())

        // a word count of 0 makes a task the stand-in fails
        writing.fill("合作协议", "0")
        writing.create()
        assertTrue(waitFor { writing.dialog(CreateFailDialog::class.java) != null })
        assertFalse(writing.loading())
        writing.dialog(CreateFailDialog::class.java)!!.dialog!!.window!!.decorView.find("我知道了")!!.performClick()
        waitFor(1) { false }
        assertNull(writing.dialog(CreateFailDialog::class.java))

        // the free quota (3 a day) used up: toast, VipDialog, VipActivity
        repeat(2) { doneTask("13600000002", "第${it}篇") }
        writing.fill("第四篇", "100")
        writing.create()
        assertTrue(waitFor { writing.dialog(VipDialog::class.java) != null })
        assertEquals("免费创作次数已用完", ShadowToast.getTextOfLatestToast())
        assertFalse(writing.loading())
        (writing.dialog(VipDialog::class.java)!!.binding as DialogVipBinding).secondImage.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(writing).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareSendsDownloadedDocument() {
        TestApi.server
        val doc = doneTask("13600000003", "分享测试")
        // as on a device, the public directories lie in the external storage the FileProvider serves
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val docx = Robolectric.buildActivity(DocxActivity::class.java, Intent().putExtra("doc", doc)).setup().get()
        docx.find("下载文档").performClick()
        waitFor(1) { false }
        (docx.dialog(DocDialog::class.java)!!.dialog!!.window!!.decorView.find("微信")!!.parent as View).performClick()
        val chooser = next(docx)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.calleza.aichat.fileprovider", uri.authority)
        val file = File(Environment.getExternalStorageDirectory(), uri.path!!.removePrefix("/external/"))
        assertTrue(file.path, file.path.contains("Documents"))
        assertArrayEquals(URL(doc.docx).readBytes(), file.readBytes())
        assertFalse(docx.loading())

        // without a document DocxActivity stops in onCreate and shows no text of one
        val empty = Robolectric.buildActivity(DocxActivity::class.java).setup().get()
        assertNull(empty.docxViewModel.data.get())
    }
}
