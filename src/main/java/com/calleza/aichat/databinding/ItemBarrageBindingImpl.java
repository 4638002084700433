/*
 * Shows the question of one HotState in a single TextView, which is also the item's root view.
 * Setting the state sets bit 0x1, and invalidateAll sets 0x2; either bit makes executeBindings
 * rewrite the text. onFieldChange always returns false and no local fields are registered, so a
 * changed question only shows after the state is set again or the binding is invalidated.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calleza.aichat.BR;
import com.calleza.aichat.base.HotState;

public class ItemBarrageBindingImpl extends ItemBarrageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView mboundView0;

    public ItemBarrageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot, for the root TextView, which is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemBarrageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.hotStateBeanItem is the only variable this item accepts; any other id returns false,
        // and a value that is not a HotState fails the cast.
        if (BR.hotStateBeanItem == variableId) {
            setHotState((HotState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotState(@Nullable HotState HotState) {
        this.mHotState = HotState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hotStateBeanItem);
        // Schedules a pass instead of binding at once, so several updates before the next frame
        // are combined into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotState hotState = mHotState;
        String hotStateQuestion = null;

        // 0x3 covers both bits. Example: after setHotState, mDirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero, so the next pass reads getQuestion; a null state passes null text, which blanks
        // the view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (hotState != null) {
                    // read hotState.question
                    hotStateQuestion = hotState.getQuestion();
                }
            TextViewBindingAdapter.setText(this.mboundView0, hotStateQuestion);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotState
        flag 1 (0x2L): null
    flag mapping end*/
}
