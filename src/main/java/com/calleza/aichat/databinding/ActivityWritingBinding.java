/*
 * Abstract data-binding base for the writing screen, holding the edit text and image view fixed at
 * construction, plus three public @Bindable fields for the view model, click proxy and text
 * watcher.
 */
package com.calleza.aichat.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.WritingAViewModle;
import com.calleza.aichat.activity.WritingActivity;

public abstract class ActivityWritingBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;

    @Bindable
    public WritingAViewModle mViewModel;

    @Bindable
    public WritingActivity.ClickProxy mClickProxy;

    @Bindable
    public TextWatcher mTextWatcher;
    /**
     * The two views are stored exactly as passed, edit text first, then image.
     */
    public ActivityWritingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
    }
}
