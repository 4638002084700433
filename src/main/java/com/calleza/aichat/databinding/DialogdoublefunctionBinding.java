/*
 * Abstract data-binding base for the double-function dialog; it holds no view references, only the
 * @Bindable view model and click proxy fields, and hands its constructor arguments to
 * ViewDataBinding.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.dialog.DialogFunctionViewModel;
import com.calleza.aichat.dialog.DoubleFunctionDialog;

public abstract class DialogdoublefunctionBinding extends ViewDataBinding {
    @Bindable
    public DialogFunctionViewModel mViewModel;
    @Bindable
    public DoubleFunctionDialog.ClickProxy mClickProxy;

    public DialogdoublefunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
