/*
 * Declares a binding with no view fields and one bindable HotState variable. The getter returns
 * the stored value, and subclasses implement the setter.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.base.HotState;

public abstract class ItemBarrageBinding extends ViewDataBinding {

    @Bindable
    public HotState mHotState;

    public ItemBarrageBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public HotState getHotState() {
        return mHotState;
    }

    /**
     * Concrete subclasses must implement this setter; it takes null.
     */
    public abstract void setHotState(@Nullable HotState hotState);

}
