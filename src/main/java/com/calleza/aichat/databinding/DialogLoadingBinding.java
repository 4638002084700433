/*
 * Abstract data-binding base for the loading dialog, holding its loading image, set once in the
 * constructor, and a public @Bindable loading view model.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.dialog.LoadingDialogViewModel;

public abstract class DialogLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingImage;

    /**
     * Public and mutable, unlike the final view field.
     */
    @Bindable
    public LoadingDialogViewModel mViewModel;
    public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView loadingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
    }
}
