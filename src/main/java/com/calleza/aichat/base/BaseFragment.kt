/*
 * Base for fragments that adds login and VIP checks read from the default MMKV store, view model
 * lookup at activity or application scope, a lazily created LoadingDialog and activity launch
 * helpers. gotoActivity and gotoActivityAnimation both fill the Intent through intentValues, which
 * picks the putExtra overload that matches each value's runtime type. showLoading shows the dialog
 * the first time and only changes its text while it is showing; hideLoading dismisses it.
 */
package com.calleza.aichat.base

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.calleza.aichat.app.ViewModelScope
import com.calleza.aichat.dialog.LoadingDialog
import com.tencent.mmkv.MMKV

abstract class BaseFragment(): DataBindingFragment() {

    /**
     * The !! throws while the fragment is being constructed if defaultMMKV returns null.
     */
    val mmkv = MMKV.defaultMMKV()!!

    /**
     * Compares the result of mmkv.decodeInt for "userInfoId" with -1; any other result counts as logged
     * in.
     */
    fun isLogin(): Boolean {
        return mmkv.decodeInt("userInfoId", -1) != -1
    }

    /**
     * Only true when a stored UserInfoState decodes and its vipGrade is above zero, so a grade of
     * 0 or no stored user gives false.
     */
    fun isVip():Boolean{
        val user = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
        return user != null && user.vipGrade > 0
    }

    /**
     * Each fragment instance holds its own ViewModelScope, which both lookup methods below use.
     */
    private val viewModelScope = ViewModelScope()

    //ViewModel
    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T =
        viewModelScope.getActivityScopeViewModel(mActivity, modelClass)

    fun <T : ViewModel> getApplicatiionScopeViewModel(modelClass: Class<T>): T =
        viewModelScope.getApplicationScopeViewModel(modelClass)

    /**
     * Created on first use, so the first showLoading or hideLoading call builds the dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    inline fun <reified A : Activity> gotoActivity(
        vararg pair: Pair<String, Any>,
        callBackValue: Int = -1
    ) {
        val intent = Intent(context, A::class.java)
        intentValues(intent, pair)
        // -1 means a plain start; any other value starts the activity through the host activity's
        // startActivityForResult, so the result goes to that activity rather than to this
        // fragment.
        if (callBackValue == -1) {
            startActivity(intent)
        } else {
            requireActivity().startActivityForResult(intent, callBackValue)
        }
    }

    inline fun <reified A : Activity> gotoActivityAnimation(
        valuePair: Array<Pair<String, Any>>? = null,
        vararg viewPair: androidx.core.util.Pair<View, String>
    ) {
        val intent = Intent(context, A::class.java)
        intentValues(intent, valuePair)
        // Checked after the extras are filled; with no shared views the call throws before
        // anything is launched.
        if (viewPair.isEmpty()) {
            throw NullPointerException("关联的控件不可以为空")
        }
        val appCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *viewPair)
        ContextCompat.startActivity(requireActivity(), intent, appCompat.toBundle())
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * A null or empty array adds nothing. Each value goes to the putExtra overload for its runtime
     * type, e.g. ("id" to 5) calls putExtra(String, Int), and a List is put as a parcelable array
     * list.
     */
    fun intentValues(intent: Intent, pair: Array<out Pair<String, Any>>?) {
        pair?.let {
            if (it.isNotEmpty()) {
                it.forEach { keyValues ->
                    when (keyValues.second) {
                        is Int -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Int
                        )
                        is String -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as String
                        )
                        is Float -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Float
                        )
                        is Double -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Double
                        )
                        is Long -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Long
                        )
                        is Byte -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Byte
                        )
                        is Short -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Short
                        )
                        is Char -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Char
                        )
                        is IntArray -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as IntArray
                        )
                        is Parcelable -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Parcelable
                        )
                        is Boolean -> intent.putExtra(
                            keyValues.first,
                            keyValues.second as Boolean
                        )
                        is List<*> -> intent.putParcelableArrayListExtra(
                            keyValues.first,
                            keyValues.second as ArrayList<Parcelable>
                        )
                        else -> {
                            // Values stop at the first unsupported type, so pairs earlier in the
                            // array are already in the Intent when this throws.
                            throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                        }
                    }
                }

            }
        }

    }

    /**
     * msg is applied only when the dialog is already showing; the first call shows the dialog
     * without passing msg.
     */
    fun showLoading(msg: String = "加载中") {
        if (!loadingDialog.isShowing) {
            loadingDialog.show(childFragmentManager)
        } else {
            loadingDialog.changeText(msg)
        }
    }

}
