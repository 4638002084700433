/*
 * Binds the create-failure dialog, whose only behavior is a click on mboundView1 that calls back
 * on the dialog's ClickProxy. Views 2 to 4 are located by resource id through sViewsWithIds and
 * handed to the parent class. executeBindings reads neither bound variable and no observable is
 * registered, so onFieldChange never marks anything dirty.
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

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.dialog.CreateFailDialog;
import com.calleza.aichat.dialog.CreateFailViewModel;

import callback.BindingClickListener;

public class DialogCreateFailBindingImpl extends DialogCreateFailBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array, so mapBindings puts the image and the
        // two title views at indexes 2, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_fail_img, 2);
        sViewsWithIds.put(R.id.dialog_fail_title, 3);
        sViewsWithIds.put(R.id.dialog_fail_title2, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public DialogCreateFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogCreateFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since the dialog binds no changing data.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only one executeBindings tests.
                mDirtyFlags = 0x4L;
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
        if (BR.failDialogViewModel == variableId) {
            setViewModel((CreateFailViewModel) variable);
        }
        else if (BR.failDialogClick == variableId) {
            setClickProxy((CreateFailDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which executeBindings does not test; the value is only kept in mViewModel.
     */
    public void setViewModel(@Nullable CreateFailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.failDialogViewModel);
        super.requestRebind();
    }
    /**
     * Sets 0x2; clicks read mClickProxy at click time, so a new proxy takes effect without a
     * rebind.
     */
    public void setClickProxy(@Nullable CreateFailDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.failDialogClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener; passes started by the setters find no
        // matching bit and change nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickProxy
        CreateFailDialog.ClickProxy clickProxy = mClickProxy;

        // With no proxy set, the click does nothing.
        if (clickProxy != null) {

            clickProxy.back();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
