/*
 * Abstract base binding of the VIP screen, holding its two bindable variables for a subclass to
 * set.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.VipActivity;
import com.calleza.aichat.activity.VipStates;

public abstract class ActivityVipBinding extends ViewDataBinding {

    @Bindable
    public VipStates mVipStates;

    @Bindable
    public VipActivity.ClickProxy mClickProxy;

    /**
     * No views are kept here; only the observable count is passed on.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
