/*
 * Abstract data-binding base for the VIP dialog, keeping its close image, content layout and two
 * more image views, each set once in the constructor, plus public @Bindable fields for the dialog
 * view model and click proxy.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.dialog.VipDialog;
import com.calleza.aichat.dialog.VipDialogViewModle;

public abstract class DialogVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    @Bindable
    public VipDialogViewModle mViewModel;

    @Bindable
    public VipDialog.ClickProxy mClickProxy;
    /**
     * Three of the four views are ImageViews, so a subclass must keep the order close, content
     * layout, first, second, or the wrong images get stored.
     */
    public DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage, LinearLayout contentLayout, ImageView firstImage, ImageView secondImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
