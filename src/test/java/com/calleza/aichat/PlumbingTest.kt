/*
 * Checks shared app plumbing under Robolectric. It covers the Room-backed file list behind
 * InventoryViewModel, the loading dialogs of activities, BaseFragment and LoadingUtils, the common
 * headers the API client sends, and the base setup every screen gets: portrait orientation, light
 * status bar and a network receiver. Activities are built through open(), which records each
 * controller. close() tears those controllers down and empties the list; tests also call it
 * mid-way to end one screen before starting another. Every test first touches TestApi.server, so
 * the repository has its base address.
 */
package com.calleza.aichat

import android.content.*
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.calleza.aichat.activity.*
import com.calleza.aichat.app.MyApp
import com.calleza.aichat.base.BaseFragment
import com.calleza.aichat.dao.*
import com.calleza.aichat.dialog.LoadingDialog
import com.calleza.aichat.net.NetworkStateReceive
import com.calleza.aichat.request.DataRepository
import com.calleza.aichat.utils.LoadingUtils
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PlumbingTest {
    private val opened = mutableListOf<ActivityController<*>>()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs the main-looper tasks already due without moving the clock. That is enough for fragment
     * transactions and broadcast delivery.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Returns the controller without driving it, so each test chooses how far to take the
     * lifecycle.
     */
    private fun <A : android.app.Activity> open(c: Class<A>) = Robolectric.buildActivity(c).also { opened += it }

    @After
    fun close() = opened.onEach { runCatching { it.pause().stop().destroy() } }.clear()

    @Test
    fun fileRecordsGoThroughRoomNewestFirst() {
        TestApi.server
        // The DAO comes from the application's Room database, so rows are stored for real and not
        // in memory of the view model.
        val factory = InventoryViewModelFactory((app as MyApp).database.fileDao())
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, factory)[InventoryViewModel::class.java]
        val live = mutableListOf<List<RoomData>>()
        // observeForever needs no lifecycle owner, so every emission of allItems lands in live.
        vm.allItems.observeForever { live += it }
        vm.selectAll()
        vm.addFileData(RoomData(path = "/Download/a.docx", fileCreateTime = "2024-05-01 10:00:00", fileName = "甲"))
        // Each insert is asynchronous, so the test waits until the newest-first list reaches the
        // expected size.
        assertTrue(waitFor { vm.allitemsView.get()?.size == 1 })
        vm.addFileData(RoomData(path = "/Download/b.docx", fileCreateTime = "2024-05-01 11:00:00", fileName = "乙"))
        assertTrue(waitFor { vm.allitemsView.get()?.size == 2 })
        val rows = vm.allitemsView.get()!!
        assertEquals(listOf("乙", "甲"), rows.map { it.fileName })
        // Room generates the ids and they grow, so the newer row has the larger id.
        assertTrue(rows[1].id > 0 && rows[0].id > rows[1].id)
        assertEquals(true, vm.haveData.get())
        // The two views differ in order: allitemsView lists newest first, while allItems emits
        // oldest first.
        assertTrue(waitFor { live.lastOrNull()?.map { it.fileName } == listOf("甲", "乙") })
        vm.deleteFileData(rows[1])
        assertTrue(waitFor { vm.allitemsView.get()!!.map { it.fileName } == listOf("乙") })
        vm.deleteFileData(rows[0])
        // Deleting the last row flips haveData to false and makes allItems emit an empty list.
        assertTrue(waitFor { vm.haveData.get() == false && live.last().isEmpty() })
        // Clearing the store clears the view model it holds.
        store.clear()
        // The factory builds only InventoryViewModel and refuses any other class with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { factory.create(MainState::class.java) }
    }

    @Test
    fun loadingDialogsShowChangeAndDismiss() {
        TestApi.server
        val a = open(AboutActivity::class.java).setup().get()
        fun loading() = a.supportFragmentManager.fragments.filterIsInstance<LoadingDialog>()
        // Hiding before anything has been shown must do nothing and must not throw.
        a.hideLoading()
        idle()
        assertTrue(loading().isEmpty())
        a.showLoading()
        idle()
        val shown = loading().single()
        assertTrue(shown.requireDialog().isShowing)
        assertEquals(listOf("加载中"), shown.requireDialog().window!!.decorView.texts())
        // A second showLoading reuses the dialog already on screen and only changes its text.
        a.showLoading("正在上传")
        idle()
        assertEquals(listOf(shown), loading())
        assertEquals(listOf("正在上传"), shown.requireDialog().window!!.decorView.texts())
        a.hideLoading()
        idle()
        assertTrue(loading().isEmpty())

        // LoadingUtils returns a plain Dialog that the caller must keep and pass back to
        // hideLoading. It cannot be cancelled by back or by touching outside.
        val k2 = LoadingUtils.showLoading(a, "正在生成")
        assertTrue(k2.isShowing)
        assertEquals(listOf("正在生成"), k2.window!!.decorView.texts())
        assertFalse(shadowOf(k2).isCancelable)
        assertFalse(shadowOf(k2).isCancelableOnTouchOutside)
        LoadingUtils.hideLoading(k2)
        // A null dialog is accepted and ignored.
        LoadingUtils.hideLoading(null)
        assertFalse(k2.isShowing)

        close()
        // The first fragment of MainActivity is used as a BaseFragment. Its loading dialog goes
        // into its childFragmentManager, not the activity's manager.
        val home = open(MainActivity::class.java).setup().get().supportFragmentManager.fragments.first() as BaseFragment
        home.showLoading()
        idle()
        assertTrue(home.childFragmentManager.fragments.filterIsInstance<LoadingDialog>().single().requireDialog().isShowing)
        home.hideLoading()
        idle()
        assertTrue(home.childFragmentManager.fragments.none { it is LoadingDialog })
    }

    @Test
    fun requestsCarryTheAppHeadersLoggedOutAndIn() {
        TestApi.server
        val seen = mutableListOf<Headers>()
        // Port 0 lets the system choose a free port, and the handler records the headers of every
        // request in seen.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += ex.requestHeaders
            // A success envelope with null data is enough for queryUserInfo to return normally.
            val body = """{"code":200,"sign":"","content":"ok","data":null}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/v1/user/info"
        // The first call runs logged out and the second runs after loginAs. finally stops the
        // server even if either call throws.
        val user = try {
            runBlocking { DataRepository.instance.apiService.queryUserInfo(url) }
            loginAs("13800000302").also { runBlocking { DataRepository.instance.apiService.queryUserInfo(url) } }
        } finally {
            server.stop(0)
        }
        // The userId header is -1 while no user is stored, then the stored user's id.
        assertEquals(listOf("-1", user.userId.toString()), seen.map { it.getFirst("userId") })
        val fixed = mapOf("packageName" to "com.calleza.aichat", "phoneModel" to Build.MODEL, "phoneOs" to "Android",
            "phoneOsVersion" to Build.VERSION.RELEASE, "packageVersion" to "1.0.0", "channel" to "dev")
        // Reads each header's first value, so a header that was not sent appears as null in the
        // failure diff.
        for (h in seen) assertEquals(fixed, fixed.mapValues { h.getFirst(it.key) })
    }

    @Test
    fun everyScreenIsPortraitWithLightStatusBarAndWatchesTheNetworkWhileResumed() {
        TestApi.server
        // setup() resumes the screen, and that is when its NetworkStateReceive is registered.
        val c = open(AboutActivity::class.java).setup()
        val a = c.get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        assertEquals(Color.TRANSPARENT, a.window.statusBarColor)
        assertTrue(a.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        fun watchers() = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is NetworkStateReceive }
        assertTrue(watchers().single().intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION))
        // While a network is connected, the broadcast produces no toast.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(0, ShadowToast.shownToastCount())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a null active network, the next broadcast toasts the no-network message.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast())
        // Pausing unregisters the receiver.
        c.pause()
        assertTrue(watchers().isEmpty())
        // The controller is removed from opened so that close() does not pause it again. It is
        // stopped and destroyed here instead.
        opened.clear()
        c.stop().destroy()
    }
}
