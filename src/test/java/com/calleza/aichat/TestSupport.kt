/*
 * Helpers shared by the Robolectric tests: start the API server once, log in through the app's own
 * repository, run the main looper until a condition holds, search view trees for text, and save
 * screenshots. Tests touch TestApi.server before building any screen, and loginAs relies on it for
 * the SMS code. waitFor is how tests let HTTP replies from other threads reach the main thread.
 */
package com.calleza.aichat

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import apistandin.ApiStandIn
import com.calleza.aichat.base.BaseDataRepository
import com.calleza.aichat.base.UserInfoState
import com.calleza.aichat.request.DataRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** One API stand-in for the JVM: the app's repository reads its address once. */
object TestApi {
    /**
     * lazy makes the first access start the server on a free port and set
     * BaseDataRepository.baseUrl. Every later access returns the same instance.
     */
    val server: ApiStandIn by lazy {
        ApiStandIn.start(0).also { BaseDataRepository.baseUrl = it.baseUrl() }
    }
}

/** Logs [phone] in through the app's repository and stores the user as LoginActivity does. */
fun loginAs(phone: String): UserInfoState = runBlocking {
    // Filled by the login callback. If login yields no user, the !! below throws
    // NullPointerException.
    var user: UserInfoState? = null
    DataRepository.instance.getSmsCode(phone) {}
    // The code is read back from the server's record of the last code sent to this phone.
    DataRepository.instance.smsPhoneLogin(phone, TestApi.server.lastCode(phone)) { user = it.result }
    MMKV.defaultMMKV()!!.encode("userInfoBean", user!!)
    MMKV.defaultMMKV()!!.encode("userInfoId", user!!.userId)
    user!!
}

/** Lets the main looper's clock run in 100 ms steps (real time too, for the HTTP calls) until [done]. */
fun waitFor(seconds: Int = 20, done: () -> Boolean): Boolean {
    // The limit is wall-clock time, so background HTTP threads get real time to answer. waitFor(n)
    // { false } serves as a plain pause of about n seconds.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // done is checked only after a step, so even a condition that is already true costs one
        // 100 ms step.
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Collects, depth first in child order, the non-blank texts of TextViews that are shown. A view
 * under any hidden ancestor is left out.
 */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString()).filter { it.isNotBlank() && isShown }
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Depth-first search for the first TextView whose text equals the given text exactly. Unlike
 * texts(), it does not check visibility.
 */
fun View.find(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

fun screenshot(view: View, name: String): File {
    // Both sizes are at least 1, since createBitmap rejects zero sizes, as happens for a view that
    // has not been laid out.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    // The file is written under target/screens relative to the working directory, and mkdirs
    // creates that folder when it is absent.
    val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/**
 * The window's decor view, so searches cover the whole window, the title bar included.
 */
val Activity.root: View get() = window.decorView
