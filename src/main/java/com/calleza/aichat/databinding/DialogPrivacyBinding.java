/*
 * Abstract data-binding base for the privacy dialog, storing its title and confirm text views at
 * construction and exposing four public @Bindable fields: view model, click proxy, a
 * SpannableString and a plain String.
 */
package com.calleza.aichat.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.dialog.PrivacyDialog;
import com.calleza.aichat.dialog.PrivacyViewModel;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;

    @Bindable
    public PrivacyViewModel mViewModel;

    @Bindable
    public PrivacyDialog.ClickProxy mClickProxy;

    /**
     * Two text variables sit side by side, one styled as a SpannableString and one as a plain
     * String.
     */
    @Bindable
    public SpannableString mSpannableText;

    @Bindable
    public String mText;
    public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmText = confirmText;
    }
}
