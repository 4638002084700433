/*
 * Follows the launch path. FirstActivity shows PrivacyDialog until consent is stored under
 * privacy, then starts MainActivity after a delay and finishes. MainActivity's ViewPager holds
 * four fragments, switched by the tabs in magicIndicator. The file also checks that MainActivity
 * replaces the cached user at launch only when the profile request succeeds. Tests drive the main
 * looper's clock with idle(ms) so that delayed posts fire at chosen moments, and close() ends each
 * screen before the next one is built.
 */
package com.calleza.aichat

import android.content.Intent
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.lifecycle.ViewModelProvider
import com.calleza.aichat.activity.*
import com.calleza.aichat.adapter.MainPagerAdapter
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.databinding.ActivityMainBinding
import com.calleza.aichat.dialog.PrivacyDialog
import com.calleza.aichat.fragment.*
import com.calleza.aichat.request.ApiResult
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val opened = mutableListOf<ActivityController<*>>()
    private val mmkv get() = MMKV.defaultMMKV()!!
    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due. With 0 it runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun <A : android.app.Activity> open(c: Class<A>, intent: Intent? = null) =
        Robolectric.buildActivity(c, intent).also { opened += it }

    /** Closes the open screens, as the system pauses one before the next resumes (the network watcher is shared). */
    @After
    fun close() = opened.onEach { runCatching { it.pause().stop().destroy() } }.clear()

    @Test
    fun firstStartAgreeOpensMainAndEachTabShowsItsPage() {
        TestApi.server
        val first = open(FirstActivity::class.java).setup().get()
        idle()
        val dialog = first.supportFragmentManager.fragments.single() as PrivacyDialog
        val root = dialog.requireDialog().window!!.decorView
        assertTrue(root.texts().containsAll(listOf("欢迎使用AI智能助手", "不同意", "同意")))
        assertTrue(root.texts().any { "《用户协议》与《隐私协议》" in it })
        root.find("同意")!!.performClick()
        // At 1900 ms the dialog is gone, consent is stored and TalkingData is initialised, but
        // MainActivity has not been started yet.
        idle(1900)
        assertTrue(first.supportFragmentManager.fragments.isEmpty())
        assertTrue(mmkv.decodeBool("privacy", false))
        assertTrue(ShadowLog.getLogsForTag("TalkingData").any { it.msg.startsWith("init") })
        assertNull(shadowOf(first).peekNextStartedActivity())
        // By 2000 ms in total the start has happened and FirstActivity is finishing.
        idle(100)
        val next = shadowOf(first).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(first.isFinishing)
        // FirstActivity is closed before MainActivity is built from the intent it started.
        close()
        val main = open(MainActivity::class.java, next).setup().get()
        idle()
        val binding = main.binding as ActivityMainBinding
        val pages = (binding.viewPager.adapter as MainPagerAdapter).list
        // The tab at index i selects pages[i], so the page order has to match the order of the tab
        // labels.
        assertEquals(listOf(HomeFragment::class, WritingFragment::class, ToolFragment::class, MyFragment::class), pages.map { it::class })
        val tabs = listOf("首页", "问答", "写作", "我的")
        val icons = listOf(R.drawable.icon_tab_home_def to R.drawable.icon_tab_home_sel, R.drawable.icon_tab_tool_def to R.drawable.icon_tab_tool_sel,
            R.drawable.icon_tab_write_def to R.drawable.icon_tab_write_sel, R.drawable.icon_tab_my_def to R.drawable.icon_tab_my_sel)
        // Visiting 1, 2, 3 and then 0 makes every tap move away from the current page and ends
        // back on the first.
        for (i in listOf(1, 2, 3, 0)) {
            (binding.magicIndicator.find(tabs[i])!!.parent.parent as View).performClick()
            idle(500)
            assertEquals(i, binding.viewPager.currentItem)
            // Only the selected page is both added and marked visible through userVisibleHint.
            assertEquals(listOf(pages[i]), pages.filter { it.isAdded && it.userVisibleHint })
            for ((j, tab) in tabs.withIndex()) {
                val text = binding.magicIndicator.find(tab) as TextView
                val icon = (text.parent as ViewGroup).getChildAt(0) as ImageView
                // The selected tab's text has one color and every other tab the other. The tab
                // label serves as the assertion message.
                assertEquals(tab, if (i == j) 0xFF403EEF.toInt() else 0xFFB8B8B8.toInt(), text.currentTextColor)
                // The icon must come from the _sel drawable on the selected tab and from the _def
                // drawable on every other tab.
                assertEquals(tab, if (i == j) icons[j].second else icons[j].first, shadowOf(icon.drawable).createdFromResId)
            }
        }
    }

    @Test
    fun refuseClosesAndConsentIsRemembered() {
        TestApi.server
        val first = open(FirstActivity::class.java).setup().get()
        idle()
        (first.supportFragmentManager.fragments.single() as PrivacyDialog).requireDialog().window!!
            .decorView.find("不同意")!!.performClick()
        // 3000 ms is past the 2000 ms start delay, so no started activity shows that none was
        // scheduled after refusing.
        idle(3000)
        assertTrue(first.isFinishing)
        assertNull(shadowOf(first).nextStartedActivity)
        assertFalse(mmkv.decodeBool("privacy", false))
        assertTrue(ShadowLog.getLogsForTag("TalkingData").isEmpty())

        close()
        // With consent already stored no dialog appears, and the same delayed start to
        // MainActivity follows.
        mmkv.encode("privacy", true)
        val again = open(FirstActivity::class.java).setup().get()
        idle(1900)
        assertTrue(again.supportFragmentManager.fragments.isEmpty())
        assertNull(shadowOf(again).peekNextStartedActivity())
        idle(100)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileAtLaunchIsCachedOnlyOnSuccess() {
        TestApi.server
        val user = loginAs("13800000301")
        val stale = user.copy(nickName = "旧名字")
        // Creates MainActivity and subscribes to its MainState before start(), so the launch
        // request's outcome is captured in order.
        fun launch(): MutableList<Any> {
            close()
            val c = open(MainActivity::class.java).create()
            val state = ViewModelProvider(c.get())[MainState::class.java]
            val seen = mutableListOf<Any>()
            state.requestUser.observeForever { seen += it }
            state.mainNotifyData.observeForever { seen += it }
            c.start().resume().visible()
            return seen
        }
        mmkv.encode("userInfoBean", stale)
        val ok = launch()
        assertTrue(waitFor { ok.size == 2 })
        // On success the request result arrives first, followed by true on mainNotifyData, and the
        // stale cached user is replaced by the server's copy.
        assertEquals(true, ok[1])
        assertEquals(user, mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java))

        // An id the server does not know makes the launch request fail.
        mmkv.encode("userInfoId", 987654321)
        mmkv.encode("userInfoBean", stale)
        val failed = launch()
        assertTrue(waitFor { failed.isNotEmpty() })
        // The extra second shows that no second value follows the failed result.
        idle(1000)
        assertFalse((failed.single() as ApiResult<*>).status.success)
        // After the failure, the stale user and the unknown id both stay as they were.
        assertEquals(stale, mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java))
        assertEquals(987654321, mmkv.decodeInt("userInfoId", -1))
    }
}
