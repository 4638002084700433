/*
 * Builds the activity's layout through data binding from the DataBindingConfig a subclass
 * supplies. It binds the config's view model and any extra variables in onCreate, then unbinds and
 * drops the binding in onDestroy.
 */
package com.calleza.aichat.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calleza.aichat.app.DataBindingConfig

/**
 * 基类的activity 主要是便于初始化ViewModel和View
 */
abstract class DataBindingActivity : AppCompatActivity() {

    var binding: ViewDataBinding? = null

    /**
     * 配置初始化
     */
    abstract fun getDataBindingConfig(): DataBindingConfig

    /**
     * 配置其他需要的viewModel 不是默认的DataBindConfig里面默认的ViewMode
     */
    open fun initViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel runs before getDataBindingConfig, so the config can use view models
        // created there.
        initViewModel()
        val dataBindingConfig = this.getDataBindingConfig()
        val binding = DataBindingUtil.setContentView(
            this, dataBindingConfig.layout
        ) as ViewDataBinding
        binding.setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)
        val bindingParams = dataBindingConfig.bindingParams
        //绑定其他的依赖对象
        var i = 0
        // bindingParams is walked by index. Each key is used as a binding variable id and its
        // value as that variable.
        val length = bindingParams.size()
        while (i < length) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            i++
        }
        // The field is stored only after every variable is set; onDestroy unbinds it and sets it
        // back to null.
        this.binding = binding
    }

    override fun onDestroy() {
        super.onDestroy()
        //解绑
        binding?.unbind()
        binding = null
    }
}
