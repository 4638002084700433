/*
 * Robolectric tests of the home chat in HomeFragment: a typed question is answered in the list, a
 * busy send status resends, and sends are refused for no login, empty input, no session, a pending
 * answer and an unknown conversation. Further tests cover the used-up free quota opening VipDialog
 * with a countdown, history loaded as question and answer pairs with long-press actions, and
 * fallback texts for answer states. Questions are either typed through ask() or seeded through
 * DataRepository before MainActivity starts.
 */
package com.calleza.aichat

import android.view.View
import com.calleza.aichat.activity.LoginActivity
import com.calleza.aichat.activity.MainActivity
import com.calleza.aichat.activity.VipActivity
import com.calleza.aichat.base.AnswerState
import com.calleza.aichat.base.SendMessage
import com.calleza.aichat.databinding.DialogVipBindingImpl
import com.calleza.aichat.databinding.FragmentHomeBindingImpl
import com.calleza.aichat.dialog.VipDialog
import com.calleza.aichat.fragment.HomeFragment
import com.calleza.aichat.reform.getTodayLastTime
import com.calleza.aichat.request.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class HomeChatTest {
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * These getters reread the binding, state and list each time, so they see the latest values.
     */
    private val bind get() = home.binding as FragmentHomeBindingImpl
    private val state get() = bind.mHomeState!!
    private val items get() = bind.mChatAdapter!!.currentList

    private fun startMain(waitSession: Boolean = true) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Tests of behaviour before any session exists pass false and skip this wait.
        if (waitSession) assertTrue(waitFor { state.conversationNo.get() != null })
    }

    private fun ask(text: String) {
        bind.inputEditText.setText(text)
        waitFor(1) { true } // a frame between typing and the tap, as for a user
        bind.mboundView3.performClick()
        waitFor(1) { false }
    }

    private fun answerOf(q: String) = "您的问题是：「$q」"

    /** Asks through the repository as the app does, polling until the stand-in has answered. */
    private fun askDirectly(conversationNo: String, q: String) = runBlocking {
        var chatNo = ""
        DataRepository.instance.sendMessage(conversationNo, q, 1, false) { chatNo = it.result.chatNo }
        repeat(2) { DataRepository.instance.requestAnswer(chatNo) {} }
    }

    private fun session(): String = runBlocking {
        var no = ""
        DataRepository.instance.requestSession { no = it.result.conversationNo }
        no
    }

    @Test
    fun questionTypedOnHomeIsAnsweredInTheList() {
        TestApi.server
        loginAs("13700000001")
        startMain()
        ask("为什么天空是蓝色的")
        // Sending clears the input.
        assertEquals("", bind.inputEditText.text.toString())
        assertTrue(waitFor { bind.mboundView1.texts().any { it.startsWith(answerOf("为什么天空是蓝色的")) } })
        val last = items.takeLast(2)
        // The last two items are the user's question followed by the answer.
        assertEquals(listOf("为什么天空是蓝色的", true), listOf(last[0].content, last[0].isMe))
        assertTrue(last[1].content.startsWith(answerOf("为什么天空是蓝色的")) && !last[1].isMe && last[1].isSuccess)
        // notN being true again means no question is pending and a new one may be sent.
        assertTrue(state.onceQeustionOnceAnswerState.notN)
    }

    @Test
    fun busySendStatusResendsTheQuestion() {
        TestApi.server
        loginAs("13700000005")
        startMain()
        // The status given here is handled as busy: the question is sent again and eventually
        // answered.
        state.analysisQuestionStatus(SendMessage(0, 1, "", "太阳有多大", "", "", 1), false, {}, {})
        assertTrue(waitFor { items.any { it.content.startsWith(answerOf("太阳有多大")) } })
    }

    @Test
    fun sendRefusalsAndServerFailure() {
        TestApi.server
        startMain(waitSession = false)
        bind.mboundView3.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        loginAs("13700000002")
        ask("")
        assertEquals("还没有写问题哦", ShadowToast.getTextOfLatestToast())
        ask("你好")
        // Logged in, but startMain did not wait for a session, so none exists yet.
        assertEquals("建立会话失败,请重启APP", ShadowToast.getTextOfLatestToast())

        main.appViewModel.notifyUserInfo.postValue(true) // as LoginActivity tells the app
        // Posting true makes the app set up the session, after which conversationNo is filled.
        assertTrue(waitFor { state.conversationNo.get() != null })
        ask("你好")
        // While the first answer is pending notN is false, so a second question is refused with a
        // toast.
        assertTrue(waitFor { !state.onceQeustionOnceAnswerState.notN })
        ask("再问一个")
        assertEquals("上个问题还没结果,稍后在提问新的问题", ShadowToast.getTextOfLatestToast())
        assertTrue(waitFor { state.onceQeustionOnceAnswerState.notN })
        assertTrue(items.last().content.startsWith(answerOf("你好")))

        // An unknown conversation number makes the server answer "会话不存在", and the pending flag is
        // reset.
        state.conversationNo.set("C0")
        ask("换个会话")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "会话不存在" })
        assertTrue(state.onceQeustionOnceAnswerState.notN)
    }

    @Test
    fun usedUpQuotaOpensVipDialogWithCountdown() {
        TestApi.server
        loginAs("13700000003")
        val no = session()
        // Three questions asked up front use up the free quota, so the fourth is refused and
        // VipDialog opens.
        listOf("一", "二", "三").forEach { askDirectly(no, it) }
        startMain()
        ask("写一段生日祝福语")
        val vipDialog = { home.childFragmentManager.fragments.filterIsInstance<VipDialog>().singleOrNull() }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "免费提问次数已用完" && vipDialog() != null })
        val dialog = vipDialog()!!
        assertTrue(state.onceQeustionOnceAnswerState.notN)
        waitFor(2) { false }
        val b = dialog.binding as DialogVipBindingImpl
        // The dialog shows hours, minutes and seconds in three views; it must be within 3 s of
        // getTodayLastTime to allow for the waits. Example: 01:29:44 is 5384 s.
        fun secs(h: String, m: String, s: String) = h.toInt() * 3600 + m.toInt() * 60 + s.toInt()
        val left = getTodayLastTime().split(":")
        val shown = secs(b.mboundView1.text.toString(), b.mboundView2.text.toString(), b.mboundView3.text.toString())
        assertTrue("$shown vs $left", abs(shown - secs(left[0], left[1], left[2])) <= 3)
        b.secondImage.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyAppendedAsPairsAndLongPressTogglesActions() {
        TestApi.server
        loginAs("13700000004")
        val no = session()
        askDirectly(no, "如何开始跑步锻炼")
        askDirectly(no, "什么是人工智能")
        startMain()
        // Six items alternate question and answer; the first question is not one this test asked.
        assertTrue(waitFor { items.size == 6 })
        assertEquals(listOf(true, false, true, false, true, false), items.map { it.isMe })
        assertEquals(listOf("中国朝代的顺序", "如何开始跑步锻炼", "什么是人工智能"), items.filter { it.isMe }.map { it.content })
        assertTrue(items[3].content.startsWith(answerOf("如何开始跑步锻炼")))

        // Position 3 is the second answer; its last child is the time text.
        val row = { bind.mboundView1.findViewHolderForAdapterPosition(3)!!.itemView as android.view.ViewGroup }
        val timeText = { row().getChildAt(row().childCount - 1) }
        assertEquals(View.GONE, timeText().visibility)
        // A long press turns showMoreFunction on and shows the time; a second long press hides it
        // again.
        row().performLongClick()
        waitFor(1) { false }
        assertTrue(items[3].showMoreFunction)
        assertEquals(View.VISIBLE, timeText().visibility)
        row().performLongClick()
        waitFor(1) { false }
        assertEquals(View.GONE, timeText().visibility)
    }

    @Test
    fun answerFallbacks() {
        TestApi.server
        startMain(waitSession = false)
        var failed = false
        // The status goes in AnswerState's second argument; the failure lambda records that the
        // failure path ran.
        fun answer(status: Int, text: String) = state.requestAnswerState(AnswerState(1, status, "q", text, "Q1", "", 1), { failed = true }, {})
        // Status 2 with empty text falls back to "我没听懂您的问题", and padded text is trimmed.
        answer(2, "")
        assertEquals("我没听懂您的问题", state.submit.value!!.last().content)
        answer(2, "  答案  ")
        assertEquals("答案", state.submit.value!!.last().content)
        // Status -1 gives the service error text and calls the failure callback.
        answer(-1, "")
        assertEquals("服务异常,稍后再试", state.submit.value!!.last().content)
        assertTrue(failed)
    }
}
