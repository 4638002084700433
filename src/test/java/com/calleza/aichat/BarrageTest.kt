/*
 * Robolectric tests of the barrage on the WritingFragment, reached by clicking the "问答" tab. One
 * test taps across the barrage until a danmaku puts a hot question into the input, then sends it
 * and expects it asked and answered on the home chat. The other makes getHotList fail through a
 * proxy and checks the toast, the unset danmaku string, the login redirect and the toast for empty
 * input.
 */
package com.calleza.aichat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.calleza.aichat.activity.LoginActivity
import com.calleza.aichat.activity.MainActivity
import com.calleza.aichat.databinding.ActivityMainBinding
import com.calleza.aichat.databinding.FragmentHomeBindingImpl
import com.calleza.aichat.databinding.FragmentWritingBindingImpl
import com.calleza.aichat.fragment.HomeFragment
import com.calleza.aichat.fragment.WritingFragment
import com.calleza.aichat.request.ApiService
import com.calleza.aichat.request.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BarrageTest {
    private lateinit var main: MainActivity
    private lateinit var writing: WritingFragment
    /**
     * bind is a getter, so it reads writing.binding after setup, each time it is used.
     */
    private val bind get() = writing.binding as FragmentWritingBindingImpl

    private fun startOnBarrage() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        writing = main.supportFragmentManager.fragments.filterIsInstance<WritingFragment>().single()
        (main.root.find("问答")!!.parent.parent as android.view.View).performClick()
        waitFor(1) { false }
    }

    private fun tap(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same time and point make a tap; idling runs the click handling
        // before the input is checked.
        bind.mboundView1.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        bind.mboundView1.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappedDanmakuIsAskedOnHome() {
        TestApi.server
        loginAs("13700000010")
        // The hot titles are fetched once through the repository so the filled text can be checked
        // against them.
        val hot = runBlocking {
            var list = listOf<String>()
            DataRepository.instance.requestHotDataTitle { r -> list = r.result.map { it.question } }
            list
        }
        startOnBarrage()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val homeBind = home.binding as FragmentHomeBindingImpl
        // Home must have its conversation number before the later send can go through.
        assertTrue(waitFor { homeBind.mHomeState!!.conversationNo.get() != null })
        waitFor(3) { false }

        // stop the clock and look for a flying danmaku by tapping across the view
        val view = bind.mboundView1
        assertTrue(view.width > 0 && view.height > 0)
        val input = bind.inputEditText
        // Scans a 10-pixel grid starting at y = 5 and stops at the first tap that fills the input;
        // a 1080 by 300 view gives up to 30 rows of 108 taps.
        loop@ for (y in 5 until view.height step 10) for (x in 0 until view.width step 10) {
            tap(x.toFloat(), y.toFloat())
            if (input.text.isNotEmpty()) break@loop
        }
        val text = input.text.toString()
        assertTrue("'$text' in $hot", text in hot)
        // The cursor must sit at the end of the inserted text.
        assertEquals(text.length, input.selectionEnd)

        bind.mboundView3.performClick()
        val pager = (main.binding as ActivityMainBinding).viewPager as ViewPager
        // Sending switches the pager to home (item 0) and adds the question as the user's own
        // message.
        assertTrue(waitFor { pager.currentItem == 0 && homeBind.mChatAdapter!!.currentList.any { it.isMe && it.content == text } })
        assertTrue(waitFor { homeBind.mboundView1.texts().any { it.startsWith("您的问题是：「$text」") } })
    }

    @Test
    fun failedHotListEmptyInputAndNoLogin() {
        TestApi.server
        val repo = DataRepository.instance
        val real = repo.apiService
        // The proxy throws for getHotList and forwards every other call to the real service,
        // unwrapping InvocationTargetException so callers see the original exception.
        repo.apiService = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, args ->
            if (m.name == "getHotList") throw IllegalStateException("热门加载失败")
            try { m.invoke(real, *(args ?: arrayOf())) } catch (e: InvocationTargetException) { throw e.targetException }
        } as ApiService
        try {
            startOnBarrage()
            assertTrue(waitFor { ShadowToast.showedToast("热门加载失败") })
        } finally {
            // Restored in finally so a failed assertion does not leave the shared repository with
            // the failing proxy.
            repo.apiService = real
        }
        waitFor(2) { false }
        // Without a hot list no danmaku string is ever set.
        assertNull(bind.mWritingState!!.adddDanmuString.get())

        bind.mboundView3.performClick()
        // Nobody is logged in yet, so sending opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        loginAs("13700000011")
        bind.mboundView3.performClick()
        // Logged in but with no question chosen: a toast, and the pager stays on item 1.
        assertEquals("请选择问题", ShadowToast.getTextOfLatestToast())
        waitFor(1) { false }
        assertEquals(1, (main.binding as ActivityMainBinding).viewPager.currentItem)
    }
}
