/*
 * Declares a title bar binding with a back button, a back area and two bindable variables, a title
 * string and a back-click listener. IncludeBaseTitleBindingImpl implements the two abstract
 * setters.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeBaseTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final View backArea;

    /**
     * Null until setTitle runs in a subclass.
     */
    @Bindable
    public String mTitle;

    @Bindable
    public View.OnClickListener mClickBack;

    public IncludeBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton, View backArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backArea = backArea;
    }

    /**
     * Takes null as well as a value.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setClickBack(@Nullable View.OnClickListener clickBack);

}
