/*
 * Robolectric walk through the app's start: FirstActivity's first dialog is accepted, then each of
 * MainActivity's four tabs is clicked in turn. For every screen it prints the visible texts and
 * the path of a screenshot; the pixel size follows from the 360x720dp xxhdpi qualifiers under
 * native graphics.
 */
package com.calleza.aichat

import android.os.Looper
import com.calleza.aichat.activity.FirstActivity
import com.calleza.aichat.activity.MainActivity
import com.calleza.aichat.adapter.MainPagerAdapter
import com.calleza.aichat.databinding.ActivityMainBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start: MyApp and FirstActivity under Robolectric against the API stand-in. It prints
 * what each screen shows and writes its screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class AppStart {
    /**
     * shown defaults to view; the tab loop passes the page so only the page's texts print, while
     * the screenshot covers the whole activity root.
     */
    private fun show(name: String, view: android.view.View, shown: android.view.View = view) {
        println("== $name: " + shown.texts().joinToString(" | "))
        println("   screenshot " + screenshot(view, name).absolutePath)
    }

    @Test
    fun start() {
        println("API stand-in at " + TestApi.server.baseUrl())
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // Idling the main looper runs posted work so the dialog exists before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        show("privacy", dialog.window!!.decorView)
        dialog.window!!.decorView.find("同意")!!.performClick()
        // Robolectric records started intents without launching them, so MainActivity is built by
        // hand once FirstActivity has asked for another activity.
        waitFor { shadowOf(first).nextStartedActivity != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A condition that is never true makes waitFor run its full 5, giving the main screen time
        // to load.
        waitFor(5) { false }
        val tabs = listOf("首页", "问答", "写作", "我的")
        for ((i, tab) in tabs.withIndex()) {
            (main.root.find(tab)!!.parent.parent as android.view.View).performClick()
            waitFor(1) { false }
            val pager = (main.binding as ActivityMainBinding).viewPager
            // The fragment at the pager's current item supplies the page view; requireView throws
            // if that view has not been created.
            val page = (pager.adapter as MainPagerAdapter).getItem(pager.currentItem).requireView()
            show("main-$i-$tab", main.root, page)
        }
    }
}
