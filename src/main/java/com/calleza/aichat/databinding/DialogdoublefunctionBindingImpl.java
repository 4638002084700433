/*
 * Binds a two-button dialog: a title TextView fed by the title State of a DialogFunctionViewModel,
 * and two buttons whose clicks go to refuse and agree on DoubleFunctionDialog.ClickProxy. The
 * title State is observed as local field 0, so its changes reach onFieldChange and mark flag 0x1.
 * Setters and field changes only set flag bits and request a rebind. executeBindings snapshots and
 * clears the bits under the lock, rewrites the title when needed and installs the click listeners
 * on a full invalidation.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calleza.aichat.BR;
import com.calleza.aichat.app.State;
import com.calleza.aichat.dialog.DialogFunctionViewModel;
import com.calleza.aichat.dialog.DoubleFunctionDialog;

import callback.BindingClickListener;

public class DialogdoublefunctionBindingImpl extends DialogdoublefunctionBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all four views have bindings and are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogdoublefunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogdoublefunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title State; the superclass takes no named views.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // In _internalCallbackOnClick, id 1 maps to refuse (mboundView2) and id 2 maps to agree
        // (mboundView3).
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xb test and the 0x8 test, so the first pass binds the title
                // and the listeners.
                mDirtyFlags = 0x8L;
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
        if (BR.doubleViewModel == variableId) {
            setViewModel((DialogFunctionViewModel) variable);
        }
        else if (BR.doubleClick == variableId) {
            setClickProxy((DoubleFunctionDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DialogFunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside 0xb, so a new model rereads its title State.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.doubleViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable DoubleFunctionDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x4 lies outside both masks; the proxy is fetched on each click, so no view needs
            // rewriting.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.doubleClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Because of the raw State cast, the generic type is not checked at runtime and
                // onTitleChanged receives the value as State<String>.
                return onTitleChanged((State) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(State<String> viewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title as dirty; other property ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any flags raised during the view writes for a later
            // pass.
            mDirtyFlags = 0;
        }
        DialogFunctionViewModel viewModel = mViewModel;
        State<String> viewModelTitle = null;
        String viewModelTitleGet = null;

        // 0xb is 0x1|0x2|0x8: the title changed, a new model was set, or invalidateAll ran. A
        // proxy change alone gives 0x4 & 0xb = 0 and skips this block.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering null when there is no model removes the watch on an earlier title
                // State.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            // A null model or null title gives null text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Reached only on invalidateAll, so the listeners are set once.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickProxy
        DoubleFunctionDialog.ClickProxy clickProxy = mClickProxy;
        // Clicks with no proxy set are dropped, and ids other than 1 and 2 fall through the
        // switch.
        if (clickProxy == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickProxy.refuse();
                break;
            case 2:
                clickProxy.agree();
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
