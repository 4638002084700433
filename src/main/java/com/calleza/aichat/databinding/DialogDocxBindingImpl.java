/*
 * Binds a document dialog with four option rows and a confirm text to a DocDialog.ClickProxy. The
 * layouts and the confirm text are handed to the parent class from the bindings array, and the two
 * title views are located by id. Clicks go through three BindingClickListeners: id 1 from
 * firstLayout calls download, id 2 is shared by the other three rows and calls share, and id 3
 * from confirmText calls back. No observable data is bound, so a pass does work only on a full
 * refresh.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.dialog.DocDialog;
import com.calleza.aichat.dialog.DocDialogViewModel;

import callback.BindingClickListener;

public class DialogDocxBindingImpl extends DialogDocxBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two titles come in by id at indexes 6 and 7; the other bound views are found by
        // index.
        sViewsWithIds.put(R.id.dialog_downLoad_file_title, 6);
        sViewsWithIds.put(R.id.dialog_downLoad_file_title1, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public DialogDocxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views, indexes 0 to 7: the root at 0, the layouts at 1 to 4 and the confirm text
        // at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogDocxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, followed by the views the parent class keeps as fields; their
        // order must match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            );
        this.confirmText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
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
        if (BR.docxDialogViewModel == variableId) {
            setViewModel((DocDialogViewModel) variable);
        }
        else if (BR.docxDialogClick == variableId) {
            setClickProxy((DocDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which executeBindings does not test; the view model is only stored.
     */
    public void setViewModel(@Nullable DocDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.docxDialogViewModel);
        super.requestRebind();
    }
    /**
     * Clicks read mClickProxy when they happen, so a new proxy applies at once.
     */
    public void setClickProxy(@Nullable DocDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.docxDialogClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for change notifications.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // the three share entries all share the document
            this.firstLayout.setOnClickListener(mCallback1);
            // Reusing mCallback2 means these three rows report the same source id 2, so the
            // handler cannot tell them apart and each of them calls share.
            this.secondLayout.setOnClickListener(mCallback2);
            this.thirdLayout.setOnClickListener(mCallback2);
            this.fourthLayout.setOnClickListener(mCallback2);
            this.confirmText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickProxy
        DocDialog.ClickProxy clickProxy = mClickProxy;
        // With no proxy any click is ignored, and callbackArg_0, the clicked view, is never
        // consulted.
        if (clickProxy == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickProxy.download();
                break;
            case 2:
                clickProxy.share();
                break;
            case 3:
                clickProxy.back();
                break;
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
