/*
 * Abstract data-binding base for the document dialog, keeping its title, content and confirm text
 * views and four LinearLayoutCompat rows, all set once in the constructor. The @Bindable view
 * model and click proxy fields are public and assigned outside this class.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.dialog.DocDialog;
import com.calleza.aichat.dialog.DocDialogViewModel;

public abstract class DialogDocxBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final LinearLayoutCompat firstLayout;
    @NonNull
    public final LinearLayoutCompat secondLayout;
    @NonNull
    public final LinearLayoutCompat thirdLayout;
    @NonNull
    public final LinearLayoutCompat fourthLayout;

    @Bindable
    public DocDialogViewModel mViewModel;

    @Bindable
    public DocDialog.ClickProxy mClickProxy;
    /**
     * Seven views arrive by position, the texts first and then the first to fourth layouts;
     * swapping two arguments of the same type would still compile but store the wrong views.
     */
    public DialogDocxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView contentText, TextView confirmText, LinearLayoutCompat firstLayout
        , LinearLayoutCompat secondLayout, LinearLayoutCompat thirdLayout, LinearLayoutCompat fourthLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
        this.confirmText = confirmText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }
}
