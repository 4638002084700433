/*
 * Robolectric tests of DownLoadHistoryActivity's paged list of writing tasks. tasks() logs in and
 * creates titled tasks through DataRepository, finishing the first few by querying their state
 * twice; Screen wraps the activity's binding and HistoryViewModel, and open() builds the activity
 * and waits on a condition over that Screen. The tests cover a first page of 10, load-more and
 * refresh, the empty state, a short page, an unfinished row and a page number the server refuses.
 */
package com.calleza.aichat

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calleza.aichat.activity.*
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.databinding.ActivityDownLoadHistoryBindingImpl
import com.calleza.aichat.request.DataRepository
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /** Logs [phone] in and submits [count] tasks "作品1".. through the repository; the first [done] of them finish. */
    private fun tasks(phone: String, count: Int, done: Int = 0) = runBlocking {
        loginAs(phone)
        for (i in 1..count) {
            var taskNo = ""
            DataRepository.instance.createWriting("作品$i", 100, 9, 1, false) { taskNo = it.result!!.taskNo }
            // Two state queries per task finish it; only tasks numbered up to done get them.
            if (i <= done) repeat(2) { DataRepository.instance.quertWritingState(taskNo) {} }
        }
    }

    private class Screen(val activity: DownLoadHistoryActivity) {
        val binding = activity.binding as ActivityDownLoadHistoryBindingImpl
        val model = ViewModelProvider(activity)[HistoryViewModel::class.java]
        val layout = binding.mboundView3
        val list = binding.mboundView4
        val rows get() = list.adapter!!.itemCount
        fun titles() = list.texts().filter { it.startsWith("作品") }
        /**
         * The end of paging is read from the footer label the layout shows.
         */
        fun noMoreData() = layout.texts().contains("No More Data")
    }

    /**
     * until runs with the Screen as receiver, so conditions can read rows or model directly; the
     * extra frame lets the views settle.
     */
    private fun open(until: Screen.() -> Boolean): Screen {
        val screen = Screen(Robolectric.buildActivity(DownLoadHistoryActivity::class.java).setup().get())
        assertTrue(waitFor { screen.until() })
        waitFor(1) { false }
        return screen
    }

    @Test
    fun pagesLoadAndFinishedRowOpensDocument() {
        TestApi.server
        loginAs("13600000011")
        grantVip("13600000011")
        tasks("13600000011", 11, done = 11)
        // With 11 finished tasks the first page holds 10 rows, newest first, so "作品11" leads.
        val s = open { rows == 10 }
        assertEquals(10, s.rows)
        assertEquals("作品11", s.titles().first())
        assertEquals(View.VISIBLE, s.layout.visibility)
        assertEquals(View.GONE, s.binding.hintImage.visibility)
        assertEquals(true, s.model.successRefresh.get())

        // Loading more fetches page 2 with the 11th row; pageIdx.notN then reads 2 and the footer
        // shows the end.
        s.layout.autoLoadMore()
        assertTrue(waitFor { s.rows == 11 && s.layout.state == RefreshState.None })
        assertEquals(2, s.model.pageIdx.notN)
        assertTrue(s.noMoreData())

        s.layout.autoRefresh()
        // Refresh goes back to page 1 and drops back to 10 rows.
        assertTrue(waitFor { s.model.pageIdx.notN == 1 && s.rows == 10 && s.layout.state == RefreshState.None })

        // Scrolling to the top binds row 0 so findViewHolderForAdapterPosition can return it.
        s.list.scrollToPosition(0)
        waitFor(1) { false }
        val row = s.list.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        val next = shadowOf(s.activity).nextStartedActivity
        assertEquals(DocxActivity::class.java.name, next.component!!.className)
        // The finished row passes its WiritingSubmitDetailsState as the "doc" extra.
        assertEquals("作品11", next.getParcelableExtra<WiritingSubmitDetailsState>("doc")!!.title)
    }

    @Test
    fun emptyShortAndEndedPagesAndUnfinishedRow() {
        TestApi.server
        // no tasks: the empty state instead of the list
        loginAs("13600000012")
        // An empty account gives no rows at all, so readiness is judged by historyBean having a
        // value.
        val empty = open { model.historyBean.value != null }
        assertTrue(empty.activity.root.texts().contains("暂无创作"))
        assertEquals(View.VISIBLE, empty.binding.hintImage.visibility)
        assertEquals(View.GONE, empty.layout.visibility)
        empty.activity.finish()

        // a short first page: shown, no more data; a later empty page keeps the list
        tasks("13600000013", 2, done = 1)
        val s = open { rows == 2 }
        assertEquals(View.GONE, s.binding.hintImage.visibility)
        assertTrue(s.noMoreData())
        // Passing false asks for the next page: pageIdx moves from 1 to 2, that page is empty, and
        // the two rows stay.
        s.model.requestHistoryList(false)
        assertTrue(waitFor { s.model.succrssLoadMoreWithNoMoreData.get() == true && s.model.pageIdx.notN == 2 })
        waitFor(1) { false }
        assertEquals(2, s.rows)
        assertEquals(listOf("作品2", "作品1"), s.titles())

        // an unfinished row only toasts
        s.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("该作品未完成", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(s.activity).nextStartedActivity)

        // a page the stand-in refuses (page 0) toasts its message
        s.model.pageIdx.set(-1)
        s.model.requestHistoryList(false)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "页码不正确" })
    }
}

/** The stand-in never grants VIP: this test records a purchase on its user directly. */
private fun grantVip(phone: String) {
    // The server's private byPhone map and the user's vipGrade field are reached by reflection,
    // and the grade is set to 1.
    val users = TestApi.server.javaClass.getDeclaredField("byPhone").apply { isAccessible = true }.get(TestApi.server) as Map<*, *>
    users[phone]!!.javaClass.getDeclaredField("vipGrade").apply { isAccessible = true }.setInt(users[phone], 1)
}
