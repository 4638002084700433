/*
 * Holds the two bindable variables of the tool screen binding, a ToolState and a ToolFragment
 * click proxy, which FragmentToolBindingImpl assigns through its setters before rebinding its
 * views.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.fragment.ToolFragment;
import com.calleza.aichat.fragment.ToolState;

public abstract class FragmentToolBinding extends ViewDataBinding {

    @Bindable
    public ToolState mToolState;

    @Bindable
    public ToolFragment.ClickProxy mClickProxy;

    public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
