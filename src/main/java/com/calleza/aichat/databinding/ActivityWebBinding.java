/*
 * Abstract data-binding base for the web screen; its two @Bindable fields hold the click proxy and
 * WebStates that ActivityWebBindingImpl reads.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.WebActivity;
import com.calleza.aichat.activity.WebStates;

public abstract class ActivityWebBinding extends ViewDataBinding {

    @Bindable
    public WebActivity.ClickProxy mClickProxy;

    @Bindable
    public WebStates mWebState;
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
