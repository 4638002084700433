/*
 * Abstract base activity that subclasses extend to get a transparent, light-mode status bar, a
 * forced portrait orientation, ViewModel lookup through one ViewModelScope helper, a lazily
 * created loading dialog and MMKV-backed login and VIP checks. The navigation helpers build an
 * Intent, copy typed extras into it through intentValues, and then start it plainly, for a result,
 * or with a shared-element scene transition. On the receiving side, the transitionActivityBean
 * methods give views transition names and register a one-shot listener that calls the overridable
 * transitionEnd when the shared-element enter transition finishes. onCreate also attaches
 * NetworkStateManager.instance to this activity's lifecycle.
 */
package com.calleza.aichat.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.transition.Transition
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.ViewModelScope
import com.calleza.aichat.dialog.LoadingDialog
import com.calleza.aichat.net.NetworkStateManager
import com.calleza.aichat.reform.setStatusBarColor
import com.calleza.aichat.reform.setStatusBarLightMode
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmName

abstract class BaseActivity: PermissionBaseActivity() {

    /**
     * Each activity instance owns one helper, and both ViewModel getters delegate to it.
     */
    private val viewModelScope: ViewModelScope = ViewModelScope()
    /**
     * activity范围注入ViewModel
     */
    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return viewModelScope.getActivityScopeViewModel(this, modelClass)
    }

    /**
     * Application全局注入ViewModel
     */
    fun <T : ViewModel> getApplicatiionScopeViewModel(modelClass: Class<T>): T {
        return viewModelScope.getApplicationScopeViewModel(modelClass)
    }

    /**
     * The dialog is built on first use by showLoading or hideLoading.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog() }


    /**
     * The !! turns a null default MMKV instance into an exception when the activity is
     * constructed.
     */
    var mmkv: MMKV = MMKV.defaultMMKV()!!
    /**
     * Description:跳转无动画
     * @param pair 值
     * @param callBackValue 请求码，-1 时不等待结果
     */
    inline fun <reified A : Activity> gotoActivity(vararg pair: Pair<String, Any>, callBackValue:Int=-1){
        val intent = Intent(this, A::class.java)
        intentValues(intent,pair)
        // -1 is the sentinel for a plain start; any other value becomes the request code, e.g.
        // callBackValue=3 starts the activity for a result with code 3.
        if(callBackValue==-1) startActivity(intent)
        else startActivityForResult(intent,callBackValue)
    }
    /**
     * Description:跳转活动动画
     * @param valuePair 值
     * @param viewPair 共享元素控件
     */
    inline fun <reified A : Activity> gotoActivityAnimation( valuePair: Array<out Pair<String, Any>> = emptyArray(), viewPair: Array<out androidx.core.util.Pair<View, String>>){
        val intent = Intent(this, A::class.java)
        intentValues(intent,valuePair)
        // At least one shared-element pair is required; an empty array throws before anything is
        // started.
        if(viewPair.isEmpty()){
            throw NullPointerException("关联的控件不可以不设置")
        }
        val options=ActivityOptionsCompat.makeSceneTransitionAnimation(this,*viewPair)
        ContextCompat.startActivity(this, intent, options.toBundle())
    }
    /**
     * Each value is routed by its runtime type, and the first matching branch wins; an empty array
     * adds nothing.
     */
    fun intentValues(intent:Intent, pair: Array<out Pair<String, Any>> = emptyArray()){
        if(pair.isNotEmpty()) {
            pair.forEach {
                when(it.second){
                    is Int->{
                        intent.putExtra(it.first, it.second as Int)
                    }
                    is String->{
                        intent.putExtra(it.first, it.second as String)
                    }
                    is Boolean->{
                        intent.putExtra(it.first, it.second as Boolean)
                    }
                    is Float->{
                        intent.putExtra(it.first, it.second as Float)
                    }
                    is Double->{
                        intent.putExtra(it.first, it.second as Double)
                    }
                    is Long->{
                        intent.putExtra(it.first, it.second as Long)
                    }
                    is Byte->{
                        intent.putExtra(it.first, it.second as Byte)
                    }
                    is Short->{
                        intent.putExtra(it.first, it.second as Short)
                    }
                    is Char->{
                        intent.putExtra(it.first, it.second as Char)
                    }
                    is Parcelable->{
                        intent.putExtra(it.first, it.second as Parcelable)
                    }
                    is IntArray->{
                        intent.putExtra(it.first, it.second as IntArray)
                    }
                    is List<*>->{
                        // The list must be an ArrayList of Parcelable elements; at runtime the
                        // cast checks only the ArrayList part.
                        intent.putParcelableArrayListExtra(it.first, it.second as ArrayList<out Parcelable>)
                    }
                    else->{
                        // Any other type, such as a Map, throws, so a new extra type needs its own
                        // branch above.
                        throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                    }
                }
            }
        }
    }
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.TRANSPARENT)
        setStatusBarLightMode(true)
        super.onCreate(savedInstanceState)
        // Every subclass ends up in portrait; the value is only assigned when it differs.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        lifecycle.addObserver(NetworkStateManager.instance)
    }

    /**
     * The first call shows the dialog; while it is already showing, a call only replaces its text
     * with msg.
     */
    fun showLoading(msg: String = "加载中") {
        if (!loadingDialog.isShowing) {
            loadingDialog.show(supportFragmentManager) }
        else { loadingDialog.changeText(msg) }
    }
    fun isLogin():Boolean{
        // Logged in means a stored userInfoId other than the default -1, so a stored 0 still
        // counts.
        return mmkv.decodeInt("userInfoId",-1)!=-1
    }
    fun isVip():Boolean{
        // A missing stored UserInfoState, or a vipGrade of 0 or below, yields false.
        val state = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
        return state != null && state.vipGrade > 0
    }

    fun hideLoading() { loadingDialog.dismiss() }
    @JvmName("transitionActivityBeanInt")
    fun transitionActivityBeanInt(vararg pair: Pair<Int, String>){
        pair.forEach {
            ViewCompat.setTransitionName(findViewById(it.first),it.second)
        }
        addTransitionListener()
    }
    @JvmName("transitionActivityBeanView")
    fun transitionActivityBeanView(vararg pair:Pair<out View, String>){
        pair.forEach {
            ViewCompat.setTransitionName(it.first,it.second)
        }
        addTransitionListener()
    }
    private fun addTransitionListener(){
        // The listener removes itself on end or cancel, so it acts at most once; transitionEnd
        // runs only when the transition ends, not when it is cancelled.
        window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener{
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                transitionEnd()
                transition.removeListener(this)
            }
            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
            }
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }
    /**
     * No-op hook that subclasses override to run code after the shared-element enter transition.
     */
    open fun transitionEnd(){}
}
