/*
 * Data-binding implementation for a list item layout: it holds a LinearLayout root, a TextView and
 * two ImageViews handed to the ItemMyBinding superclass, and fills the icon and title from a
 * MyFragment.Companion.MyViewState. Setting the state through setVariable or setMyViewState sets a
 * dirty bit and requests a rebind. executeBindings later copies and clears the bits under the
 * object's lock, then writes the state's img and title into the views. A null state still writes 0
 * and null.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.bind.ImageViewBindingAdapter;
import com.calleza.aichat.fragment.MyFragment;

public class ItemMyBindingImpl extends ItemMyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression are listed here; the arrows ImageView lands
        // in slot 3 of the bindings array and is passed to the superclass as its second ImageView.
        sViewsWithIds.put(R.id.item_myAdapter_arrows, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public ItemMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 4 views: slots 0 to 2 are the bound views found
        // by their layout tags, and slot 3 is the id-mapped arrows view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Once the bound views are held in fields, the tags used to find them are cleared; the
        // arrows view found by id is left alone.
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even if no state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind with no variable behind it; it still passes
                // executeBindings' 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted and routed to setMyViewState; any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.bean == variableId) {
            setMyViewState((MyFragment.Companion.MyViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewState(@Nullable MyFragment.Companion.MyViewState MyViewState) {
        this.mMyViewState = MyViewState;
        synchronized(this) {
            // Bit 0x1 marks the state as changed; listeners of BR.bean are told next, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a state set while views are written raises
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFragment.Companion.MyViewState myViewState = mMyViewState;
        int myViewStateImg = 0;
        String myViewStateTitle = null;

        // Example: after setMyViewState alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both
        // views are written; a pass with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (myViewState != null) {
                    // read myViewState.img
                    myViewStateImg = myViewState.getImg();
                    // read myViewState.title
                    myViewStateTitle = myViewState.getTitle();
                }
            ImageViewBindingAdapter.setImgViewImg(this.iconView, myViewStateImg);
            TextViewBindingAdapter.setText(this.mboundView2, myViewStateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myViewState
        flag 1 (0x2L): null
    flag mapping end*/
}
