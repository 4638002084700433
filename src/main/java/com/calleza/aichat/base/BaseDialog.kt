/*
 * Builds a dialog whose layout and bound variables come from the subclass's DataBindingConfig, and
 * whose gravity, size, cancelability and animation come from the constructor arguments and
 * overridable methods. onCreateDialog inflates the layout straight into the window's decor view,
 * binds the state view model and then every extra binding parameter, and finally sizes and styles
 * the window. The dialog can be shown with a normal show or through a transaction committed with
 * state loss allowed.
 */
package com.calleza.aichat.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calleza.aichat.R
import com.calleza.aichat.app.DataBindingConfig

/**
 * location, height and width are applied to the dialog window in onCreateDialog. The defaults
 * center the dialog and wrap its content.
 */
abstract class BaseDialog(
    val location: Int = Gravity.CENTER,
    val height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    val width: Int = WindowManager.LayoutParams.WRAP_CONTENT
) :
    DialogFragment() {

    /**
     * Set in onCreateDialog, so reading it before the dialog is created throws, as with any unset
     * lateinit property.
     */
    lateinit var binding: ViewDataBinding

    /**
     * The result is copied into isCancelable each time onCreateDialog runs.
     */
    abstract fun canclable(): Boolean

    open fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, tag)
    }

    /**
     * Adds the fragment in its own transaction and commits with commitAllowingStateLoss, so it can
     * still run after the host has saved its state, where a plain commit would throw.
     */
    fun showAllStateLoass(fragmentManager: FragmentManager) {
        val ft = fragmentManager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val window = dialog.window
        val dataBindingConfig = getDataBindingConfig()

        val inflater = LayoutInflater.from(context)

        //根据布局创建ViewDataBinding
        binding = DataBindingUtil.inflate(
            inflater, dataBindingConfig.layout, window?.decorView as ViewGroup, true
        )
        //xml文件的binding属性赋值（相当于binding.name = user  、binding.viewModel = viewModel）
        binding.setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)


        //绑定主要的数据以外的其它数据
        val bindingParams = dataBindingConfig.bindingParams
        // Each key in bindingParams is used as a binding variable id and its value is set on that
        // variable.
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }

        isCancelable = canclable()
        // The attributes are read, changed and then assigned back to the window so the changes
        // take effect; the transparent background shows only the layout's own shape.
        val attributes = window.attributes
        attributes?.gravity = location
        attributes?.height = height
        attributes?.width = width
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = attributes
        window.setWindowAnimations(animations())
        return dialog
    }

    /**
     * Subclasses override this to return a different window animation style resource.
     */
    open fun animations(): Int {
        return R.style.dialog_anim
    }
}
