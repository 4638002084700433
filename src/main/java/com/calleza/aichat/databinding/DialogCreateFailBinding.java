/*
 * Abstract data-binding base for the creation-failure dialog: its constructor stores an image view
 * and two text views, and two @Bindable fields hold the dialog's view model and click proxy.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.dialog.CreateFailDialog;
import com.calleza.aichat.dialog.CreateFailViewModel;

public abstract class DialogCreateFailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    @Bindable
    public CreateFailViewModel mViewModel;

    @Bindable
    public CreateFailDialog.ClickProxy mClickProxy;
    /**
     * A subclass passes the views from its mapped bindings in this exact order: image, first text,
     * second text.
     */
    public DialogCreateFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
