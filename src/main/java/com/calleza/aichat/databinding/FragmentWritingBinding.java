/*
 * Declares a binding with a divider, a clear button, an input EditText, an overlay view and a root
 * ConstraintLayout, plus three bindable variables. Only the danmaku click listener has a setter
 * declared here, which every concrete subclass must implement.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.fragment.WritingFragment;
import com.calleza.aichat.fragment.WritingState;

import master.flame.danmaku.controller.IDanmakuView;

public abstract class FragmentWritingBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts null; this class itself never writes it.
     */
    @Bindable
    public WritingState mWritingState;

    @Bindable
    public WritingFragment.ClickProxy mClickProxy;

    /**
     * Holds a click listener type from the danmaku library.
     */
    @Bindable
    public IDanmakuView.OnDanmakuClickListener mBilibiliDanmu;

    /**
     * The five views are stored in the order given and never replaced afterwards.
     */
    public FragmentWritingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider, ImageView clearButton, EditText inputEditText, View overlayView
            , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.clearButton = clearButton;
        this.inputEditText = inputEditText;
        this.overlayView = overlayView;
        this.rootLayout = rootLayout;
    }

    /**
     * Concrete subclasses must implement this setter.
     */
    public abstract void setBilibiliDanmu(@Nullable IDanmakuView.OnDanmakuClickListener danmuItem);

}
