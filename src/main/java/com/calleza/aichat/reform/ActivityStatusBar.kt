/*
 * Adds Activity and Window extensions that tint or darken the status bar. They make the real bar
 * transparent, let the layout extend under it, and draw a view as tall as the status bar in its
 * place. The colour setters call transparentStatusBar first and then add or reuse a fake view,
 * found again by its tag or id, so repeated calls update one view instead of stacking new ones.
 * The image-background path clears the window flags, adds a black translucent view and pushes a
 * given view down once.
 */
package com.calleza.aichat.reform

import android.annotation.TargetApi
import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.calleza.aichat.R

/**
 * @Description: Activity类扩展工具
 */

/*------以下是Activity类的扩展方法，如果不是用kt搞开发，可以用java实现出来-------*/

/**
 * 设置状态栏颜色
 * @param color 想改变的颜色
 * @param isDecor 是否是DecorView view,强烈建议新增假的view时本参数不传值，false即可,要不然有可能导致监听的内容view带有状态栏背景色
 */
fun Activity.setStatusBarColor(@ColorInt color: Int, isDecor: Boolean = false): View {
    // 1.首先把状态栏设为透明
    transparentStatusBar()
    // 2.view做处理，返回fakeStatusBar
    return applyStatusBarColor(color, isDecor)
}

/**
 * 利用假的view设置状态栏颜色(沉浸式状态栏的核心实现)
 * @param fakeStatusBar 通过findViewById得到的view
 * @param color 想改变的颜色
 */
fun Activity.setStatusBarColor(fakeStatusBar: View, @ColorInt color: Int) {
    // Gives up, with only a log line, when the view's context does not lead to an
    // AppCompatActivity.
    if (fakeStatusBar.getActivityByView() == null) return
    // 1.首先把状态栏设为透明
    transparentStatusBar()
    // Shown in case the layout declared it gone or invisible.
    fakeStatusBar.visibility = View.VISIBLE
    // The existing params object is changed in place. Only the size is set here, and the position
    // comes from the layout the view already belongs to.
    val layoutParams: ViewGroup.LayoutParams = fakeStatusBar.layoutParams
    // The height is the system status bar height in pixels.
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = getStatusBarHeight()
    fakeStatusBar.setBackgroundColor(color)
}

/**
 * 设置DrawerLayout的状态栏
 * @param drawer drawerLayout对象
 * @param fakeStatusBar 通过view操作创建出来的假状态栏view
 * @param color 想改变的颜色
 * @param isTop 为true时隐藏DecorView中的假状态栏，否则在内容区设置状态栏颜色
 */
fun Activity.setStatusBarColor4Drawer(
    drawer: DrawerLayout, fakeStatusBar: View,
    @ColorInt color: Int, isTop: Boolean = false
) {
    // The activity is taken from the fake view's context, not from the receiver.
    val activity = fakeStatusBar.getActivityByView() ?: return
    activity.transparentStatusBar()
    // Clearing fitsSystemWindows on the drawer and on each child stops them from padding
    // themselves below the bar, so content can draw under the transparent status bar.
    drawer.fitsSystemWindows = false
    setStatusBarColor(fakeStatusBar, color)
    val childCount = drawer.childCount
    for (i in 0 until childCount) {
        drawer.getChildAt(i).fitsSystemWindows = false
    }
    // hideStatusBarView searches the whole decor tree, so it hides the tagged fake bar wherever it
    // was added. Otherwise a tagged bar is added to, or reused in, the content container.
    if (isTop) {
        activity.hideStatusBarView()
    } else {
        activity.setStatusBarColor(color)
    }
}

/**
 * 设置状态栏文字变成黑色或白色
 */
fun Activity.setStatusBarLightMode(isLightMode: Boolean) = window.setStatusBarLightMode(isLightMode)

fun Window.setStatusBarLightMode(isLightMode: Boolean) {
    var vis = decorView.systemUiVisibility
    // Sets or clears only the light-status-bar bit and keeps every other visibility flag. A set
    // bit asks for dark status bar icons.
    vis = if (isLightMode) vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    else vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    decorView.systemUiVisibility = vis
}

/**
 * 判断状态栏文字颜色是否是亮色风格
 */
fun Activity.isStatusBarLightMode(): Boolean = window.decorView.systemUiVisibility and
        /**
         * Kotlin binds the infix and before !=, so this tests the masked light bit.
         */
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

/**
 * 如果使用ImageView作为contentView，设置状态栏
 * @param statusBarAlpha alpha of statusBar
 * @param needOffsetView 在ImageView顶部，有功能条
 */
@Suppress("UNUSED")
fun Activity.setTranslucentForImageViewInFragment(
    statusBarAlpha: Int,
    needOffsetView: View?
) {
    setTranslucentForImageView(statusBarAlpha, needOffsetView)
}

/**
 * 使用默认透明度设置状态栏
 * @param needOffsetView 在ImageView顶部，有功能条
 */
@Suppress("UNUSED")
fun Activity.setTranslucentForImageViewInFragment(needOffsetView: View?) {
    // The default alpha is 112 out of 255, which gives a black overlay about 44% opaque.
    setTranslucentForImageViewInFragment(DEFAULT_STATUS_BAR_ALPHA, needOffsetView)
}

/*------以下是内部实现的扩展方法-------*/

// 默认的状态栏透明度
private const val DEFAULT_STATUS_BAR_ALPHA = 112

private const val FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view

private const val FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view

/**
 * Key under which setTranslucentForImageView stores true on a view it has already pushed down.
 */
private const val TAG_KEY_HAVE_SET_OFFSET = -123

/**
 * Tag that marks the fake colour bar, so applyStatusBarColor and hideStatusBarView can find it
 * again.
 */
private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"

// 内部实现修改View的状态栏颜色
private fun Activity.applyStatusBarColor(@ColorInt color: Int, isDecor: Boolean): View {
    val parent: ViewGroup = if (isDecor) {
        // 假状态栏加在DecorView上
        window.decorView as ViewGroup
    } else {
        // 将假状态栏加在content容器中
        findViewById(android.R.id.content)
    }
    // Only the chosen parent's subtree is searched. A search of the content container does not see
    // a bar added directly to the decor view, so switching isDecor from true to false adds a
    // second bar.
    val testStatusBar = parent.findViewWithTag<View>(TAG_STATUS_BAR)
    return if (testStatusBar != null) {
        if (testStatusBar.visibility == View.GONE) {
            testStatusBar.visibility = View.VISIBLE
        }
        testStatusBar.setBackgroundColor(color)
        testStatusBar
    } else {
        val statusBarView = createStatusBarView(color)
        // addView without an index appends the view as the last child, so it draws above the
        // children added before it.
        parent.addView(statusBarView)
        statusBarView
    }
}

// 移除之前添加的假状态栏，并清除内容根布局的内边距
@TargetApi(Build.VERSION_CODES.KITKAT)
private fun Activity.clearPreviousSetting() {
    val decorView = (window.decorView as ViewGroup).findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
    if (decorView != null) {
        (window.decorView as ViewGroup).removeView(decorView)
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        rootView.setPadding(0, 0, 0, 0)
    }
}

// 隐藏fakeStatusBar
private fun Activity.hideStatusBarView() {
    (window.decorView as ViewGroup).findViewWithTag<View>(TAG_STATUS_BAR)
        ?.visibility = View.GONE
}

// 内部实现假的状态栏view
private fun Activity.createStatusBarView(@ColorInt color: Int): View {
    val statusBarView = View(this)
    // Plain ViewGroup params: full width, and exactly the status bar height in pixels.
    statusBarView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getStatusBarHeight()
    )
    statusBarView.setBackgroundColor(color)
    statusBarView.tag = TAG_STATUS_BAR
    return statusBarView
}

// 内部实现将半透明的假状态栏加入到content容器
private fun Activity.addTranslucentView(statusBarAlpha: Int) {
    val contentView: ViewGroup = findViewById(android.R.id.content)
    val fakeTranslucentView: View? = contentView.findViewById(FAKE_TRANSLUCENT_VIEW_ID)
    if (fakeTranslucentView != null) {
        if (fakeTranslucentView.visibility == View.GONE) {
            fakeTranslucentView.visibility = View.VISIBLE
        }
        // Only the alpha varies. For example, 112 gives ARGB 0x70000000.
        fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
    } else {
        contentView.addView(createTranslucentStatusBarView(statusBarAlpha))
    }
}

private fun Activity.createTranslucentStatusBarView(statusBarAlpha: Int): View {
    // 绘制一个和状态栏一样高的矩形
    val statusBarView = View(this)
    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getStatusBarHeight()
    )
    statusBarView.layoutParams = params
    statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
    // The fixed id lets addTranslucentView find and reuse this view on later calls.
    statusBarView.id = FAKE_TRANSLUCENT_VIEW_ID
    return statusBarView
}

// 将状态栏设为透明，布局延伸到状态栏下，并保留原有的亮色模式标志
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
private fun Activity.transparentStatusBar() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Keeps only the light-status bit from the current flags and replaces the rest with
    // LAYOUT_FULLSCREEN. Dark-icon mode survives, while other flags such as LAYOUT_STABLE are
    // dropped.
    val option = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = option or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.setStatusBarColor(Color.TRANSPARENT)
}

// 内部实现，设置该布局下的状态栏全部透明处理
private fun Activity.setTransparentForWindow() {
    // Unlike transparentStatusBar, this overwrites every visibility flag, which clears
    // light-status mode. It also does not add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
    window.setStatusBarColor(Color.TRANSPARENT)
    window.decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
}

// 内部实现去处理图片背景下的状态栏颜色
private fun Activity.setTranslucentForImageView(statusBarAlpha: Int, needOffsetView: View?) {
    setTransparentForWindow()
    addTranslucentView(statusBarAlpha)
    if (needOffsetView != null) {
        // The tag guard makes the offset happen only once. A second call returns here instead of
        // adding another status bar height to the top margin.
        val haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET) as Boolean?
        if (haveSetOffset == true) return
        // Throws ClassCastException unless the view's parent gives it margin-capable layout
        // params.
        val layoutParams: ViewGroup.MarginLayoutParams =
            needOffsetView.layoutParams as ViewGroup.MarginLayoutParams
        // 将该view下移一个状态栏的高度
        layoutParams.setMargins(
            layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(),
            layoutParams.rightMargin, layoutParams.bottomMargin
        )
        // 给此view设置已经加过的头部视距离的tag
        needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true)
    }
}

/**
 * 获取view所在的AppCompatActivity
 */
private fun View.getActivityByView(): AppCompatActivity? {
    var context = this.context
    // Walks down the wrapper chain, because a view's context may wrap the activity, for example
    // inside a ContextThemeWrapper.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    Log.e("ActivityStatusBar:", "这个context不属于当前activity啊.")
    return null
}

/**
 * 获取状态栏的高度。
 */
fun getStatusBarHeight(): Int {
    //获取status_bar_height资源的ID
    val resourceId: Int = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    //根据资源ID获取响应的尺寸值
    return Resources.getSystem().getDimensionPixelSize(resourceId)
}
