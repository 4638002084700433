/*
 * Holds the views and bindable variables of a layout made of two ShapeableImageView instances, a
 * ConstraintLayout and a TextView. The views are fixed at construction, and the three variables
 * start null until a subclass writes them.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.adapter.MyAdapter;
import com.calleza.aichat.fragment.MyFragment;
import com.calleza.aichat.fragment.MyState;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imageAvatar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView imageCover;

    @NonNull
    public final TextView nameText;

    /**
     * Null until assigned; nothing in this class reads it.
     */
    @Bindable
    public MyState mMyState;

    @Bindable
    public MyFragment.ClickProxy mClickProxy;

    @Bindable
    public MyAdapter mAdapter;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observer slots from it.
     * The four views are stored in the order given.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeableImageView imageAvatar, ConstraintLayout rootLayout, ShapeableImageView imageCover
            , TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
        this.rootLayout = rootLayout;
        this.imageCover = imageCover;
        this.nameText = nameText;
    }

}
