/*
 * Base fragment that inflates its layout through data binding from a config each subclass
 * supplies. The host is stored on attach, and initViewModel runs in onCreate before onCreateView
 * reads getDataBindingConfig. The binding field lives from onCreateView until onDestroyView
 * unbinds it.
 */
package com.calleza.aichat.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.calleza.aichat.app.DataBindingConfig

abstract class DataBindingFragment : Fragment() {
    lateinit var mActivity: AppCompatActivity
    var binding: ViewDataBinding? = null

    abstract fun getDataBindingConfig(): DataBindingConfig
    abstract fun initViewModel()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBindingConfig = getDataBindingConfig()
        // attachToRoot is false because the fragment framework adds the returned root itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, dataBindingConfig.layout, container, false)
        binding.let {
            it.lifecycleOwner = this
            it.setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel) //不可少，否则xml中解析不出来
            dataBindingConfig.bindingParams.let { params ->
                var i = 0
                val length = params.size()
                // Each stored key is used as a binding variable id; with no params only the view
                // model variable is set.
                while (i < length) {
                    it.setVariable(params.keyAt(i), params.valueAt(i))
                    i++
                }
            }
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        // Cleared so a binding tied to the destroyed view is not kept; it stays null until the
        // next onCreateView.
        binding = null
    }

}
