/*
 * Declares an item binding with an icon and a badge ImageView and one bindable view-state
 * variable. The getter returns the stored state, and subclasses implement the setter.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.fragment.MyFragment;

public abstract class ItemMyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    /**
     * Starts null, so getMyViewState returns null until the setter runs.
     */
    @Bindable
    public MyFragment.Companion.MyViewState mMyViewState;

    public ItemMyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, ImageView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    @Nullable
    public MyFragment.Companion.MyViewState getMyViewState() {
        return mMyViewState;
    }

    /**
     * Concrete subclasses must implement this setter; it takes null.
     */
    public abstract void setMyViewState(@Nullable MyFragment.Companion.MyViewState myViewState);

}
