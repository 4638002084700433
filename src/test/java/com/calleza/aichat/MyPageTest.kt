/*
 * Drives the 我的 tab of MainActivity under Robolectric, checking the logged-out and logged-in
 * profile card, menu routing, the About and Settings screens, logout and the customer-service
 * handover. Every test first touches TestApi.server, so the repository points at it before any
 * screen exists. State passes through the default MMKV store: loginAs writes userInfoBean and
 * userInfoId, and the screens read them back, while a post to AppViewModel.notifyUserInfo makes
 * the page show the stored user. Screens are built through open(), which records each controller
 * for close(). Navigation is checked by popping Robolectric's started-activity queue through
 * started() and next().
 */
package com.calleza.aichat

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calleza.aichat.activity.*
import com.calleza.aichat.app.AppViewModel
import com.calleza.aichat.app.ViewModelScope
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.databinding.ActivityWebBindingImpl
import com.calleza.aichat.fragment.MyFragment
import com.calleza.aichat.request.DataRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    /**
     * Every controller built by open(), so that close() can pause, stop and destroy each one.
     * runCatching lets the remaining screens still be torn down when one teardown throws.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Looked up again on each access. The !! turns a null default instance into an immediate
     * NullPointerException.
     */
    private val mmkv get() = MMKV.defaultMMKV()!!
    /**
     * Null when nothing is stored under userInfoBean, which the logout test relies on.
     */
    private fun user() = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)

    /** Activities observe the JVM-wide AppViewModel: close them after each test. */
    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Fully sets up the activity (create, start, resume, visible) and returns it. It then runs the
     * main looper for about a second through waitFor with a never-true condition, so posted work
     * and first requests settle. i carries a captured intent's extras into the new screen.
     */
    private fun <T : Activity> open(c: Class<T>, i: Intent? = null): T =
        Robolectric.buildActivity(c, i).also { opened += it }.setup().get().also { waitFor(1) { false } }

    /** MainActivity with the 我的 tab tapped, and MyFragment's view. */
    private fun myPage(): Pair<MainActivity, View> {
        val main = open(MainActivity::class.java)
        // The click goes to the label's grandparent view, which is taken as the tab item holding
        // the label.
        main.root.find("我的")!!.let { (it.parent.parent as View).performClick() }
        waitFor(1) { false }
        // first throws NoSuchElementException if MyFragment has not been added by this point.
        return main to main.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
    }

    /**
     * Clicks the view showing exactly this text, or its parent when the text view has no listener
     * of its own, then runs the looper for about a second. find!! throws when no such text exists.
     */
    private fun View.tap(text: String) {
        val v = find(text)!!
        (if (v.hasOnClickListeners()) v else v.parent as View).performClick()
        waitFor(1) { false }
    }

    /**
     * Pops the next started intent, so each call consumes one start. The result is null when
     * nothing was started since the last pop.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * Asserts that the next start targets c, then opens c with that same intent so that its
     * extras, such as a url or title, reach the new screen.
     */
    private fun <T : Activity> next(from: Activity, c: Class<T>): T =
        shadowOf(from).nextStartedActivity.let { assertEquals(c.name, it.component!!.className); open(c, it) }

    /**
     * Decor view of the most recently shown dialog. It throws if no dialog has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun myPageShowsLoggedOutThenTheUser() {
        TestApi.server
        val (main, page) = myPage()
        val badge = page.findViewById<View>(R.id.my_name_vipIcon)
        // Logged out: the card asks the user to log in and the VIP badge is hidden.
        assertTrue(page.texts().contains("点击登录") && badge.visibility == View.GONE)
        // The menu rows must appear in exactly this order.
        assertEquals(listOf("会员中心", "我的创作", "人工客服", "关于我们", "个人设置"), page.findViewById<View>(R.id.my_recyclerview).texts())
        page.findViewById<View>(R.id.my_image_title).performClick()
        assertEquals(LoginActivity::class.java.name, started(main))
        // a VIP logs in: the card shows the phone and the badge; a tap no longer opens login
        mmkv.encode("userInfoBean", loginAs("13900000021").copy(vipGrade = 1))
        // Prompts the page to read the stored VIP user again. postValue delivers on the main
        // looper, which waitFor keeps running.
        ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java).notifyUserInfo.postValue(true)
        assertTrue(waitFor { page.texts().contains("13900000021") })
        assertEquals(View.VISIBLE, badge.visibility)
        page.findViewById<View>(R.id.my_image_title).performClick()
        // started() is null: once logged in, tapping the card starts nothing.
        assertNull(started(main))
        page.tap("关于我们")
        val about = next(main, AboutActivity::class.java)
        assertTrue(about.root.texts().contains("关于我们"))
        // title_img acts as the back control, and clicking it finishes the screen.
        about.findViewById<View>(R.id.title_img).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun logoutConfirmClearsTheUserAndMyPageFollows() {
        TestApi.server
        loginAs("13900000022")
        // VipTest is set beforehand so the test can show that logout clears it.
        mmkv.encode("VipTest", true)
        val (main, page) = myPage()
        assertTrue(waitFor { page.texts().contains("13900000022") })
        page.tap("个人设置")
        val setting = next(main, SettingActivity::class.java)
        setting.root.tap("退出登录")
        assertTrue(dialog().texts().contains("确定要退出?"))
        // Confirming finishes Settings, clears the stored user, id and VipTest, and logs a Unicorn
        // logout line. The page, still alive inside MainActivity, then returns to the login
        // prompt.
        dialog().tap("确定")
        assertTrue(setting.isFinishing)
        assertNull(user())
        // -1 is the default passed to decodeInt, so this only shows that no id remains stored.
        assertEquals(-1, mmkv.decodeInt("userInfoId", -1))
        assertFalse(mmkv.decodeBool("VipTest", false))
        assertTrue(ShadowLog.getLogsForTag("Unicorn").any { it.msg.startsWith("logout") })
        assertTrue(waitFor { page.texts().contains("点击登录") })
    }

    @Test
    fun settingsShowVersionAndOpenPrivacyPages() {
        TestApi.server
        val setting = open(SettingActivity::class.java)
        // Settings must show this versionName with a V in front of it.
        val version = setting.packageManager.getPackageInfo(setting.packageName, 0).versionName
        assertTrue(setting.root.texts().containsAll(listOf("更多设置", "V$version")))
        // Each privacy row opens WebActivity titled with the row's text and loading the document
        // page paired with that row.
        for ((row, page) in listOf("用户隐私" to "aichat_100", "隐私协议" to "aichat_101")) {
            setting.root.tap(row)
            val web = next(setting, WebActivity::class.java)
            assertTrue(web.root.texts().contains(row))
            // The binding is cast to its generated Impl class to reach webView. The shadow
            // remembers the last URL that was loaded.
            val url = shadowOf((web.binding as ActivityWebBindingImpl).webView).lastLoadedUrl
            assertEquals("https://www.company.example/docs/$page.html", url)
            web.findViewById<View>(R.id.title_img).performClick()
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun customerServiceHandsUserAndOrdersToUnicorn() {
        TestApi.server
        val user = loginAs("13900000023")
        // Places one order for good 1 first, so the handover data includes a monthly-plan order
        // line.
        runBlocking { DataRepository.instance.wxPay(1) {} }
        val page = myPage().second
        page.tap("人工客服")
        val kf = { ShadowLog.getLogsForTag("Unicorn").map { it.msg } }
        assertTrue(waitFor { kf().any { it.startsWith("openServiceActivity title=人工客服") } })
        // The latest setUserInfo log for this user. Its data is JSON holding the phone entry and
        // the order entries.
        val given = kf().last { it.startsWith("setUserInfo userId=${user.userId} data=") }
        assertTrue(given.contains("""{"key":"mobile_phone","value":"13900000023","label":"手机号"}"""))
        assertTrue(given.contains(""""value":"月度会员 2800 """))
        // no stored user: nothing handed over
        mmkv.remove("userInfoBean")
        page.tap("人工客服")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "当前本人信息发生错误,请重新登录再试一次" })
        // the orders request refused: its message is toasted
        mmkv.encode("userInfoId", 999999)
        page.tap("人工客服")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" })
    }

    @Test
    fun menuDispatchLoginGatesAndCancelKeepingTheUser() {
        TestApi.server
        val (main, page) = myPage()
        // Logged out, the two rows that need a user route to LoginActivity and the others open
        // their own screens. The title doubles as the assertion message.
        for ((title, screen) in listOf("会员中心" to VipActivity::class, "我的创作" to LoginActivity::class,
                "人工客服" to LoginActivity::class, "关于我们" to AboutActivity::class, "个人设置" to SettingActivity::class)) {
            page.tap(title)
            assertEquals(title, screen.java.name, started(main))
        }
        // The VIP cover opens VipActivity as well.
        page.findViewById<View>(R.id.my_vip_cover).performClick()
        assertEquals(VipActivity::class.java.name, started(main))
        // Settings is opened next to MainActivity. With no stored user, both its logout and
        // delete-account rows go to login.
        val setting = open(SettingActivity::class.java)
        for (row in listOf("退出登录", "注销账号")) {
            setting.root.tap(row)
            assertEquals(LoginActivity::class.java.name, started(setting))
        }
        // The login happens after the page was built, yet 我的创作 now opens the download history,
        // because the stored user is read at tap time.
        loginAs("13900000025")
        page.tap("我的创作")
        assertEquals(DownLoadHistoryActivity::class.java.name, started(main))
        for ((row, question) in listOf("退出登录" to "确定要退出?", "注销账号" to "注销账号将会失去所有的东西,是否继续")) {
            setting.root.tap(row)
            assertTrue(dialog().texts().contains(question))
            // Cancelling either dialog keeps Settings open and leaves the stored user unchanged.
            dialog().tap("取消")
            assertFalse(setting.isFinishing)
            assertEquals("13900000025", user()!!.phoneNum)
        }
    }
}
