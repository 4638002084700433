/*
 * Binds the document screen to a DocxViewModel and a DocxActivity.ClickProxy. The view model's
 * title field feeds the included title bar, and its data field, whose value carries a text and a
 * result, feeds two text views. Each observable field has its own registration slot and dirty bit,
 * so executeBindings re-reads only the field that changed. A fixed style and the click listeners
 * are applied only on full invalidation. Clicks go through _internalCallbackOnClick, which calls
 * downLoad or back on the current proxy.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.activity.DocxActivity;
import com.calleza.aichat.activity.DocxViewModel;
import com.calleza.aichat.app.State;
import com.calleza.aichat.base.WiritingSubmitDetailsState;

import style.TextStyler;
import callback.BindingClickListener;

public class ActivityDocxBindingImpl extends ActivityDocxBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six mapped views; the root contains include_base_title, whose binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {4},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // contentLayout is found by its id and placed in slot 5.
        sViewsWithIds.put(R.id.content_layout, 5);
    }
    // views
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback6;

    public ActivityDocxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityDocxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable registrations are reserved (0 title, 1 data); bindings[1] and bindings[5]
        // become titleText and contentLayout.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[5]
            );
        // Clears the tag used to find each tagged view during mapping; contentLayout, found by id,
        // is not touched.
        this.titleText.setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[4];
        setContainedBinding(this.includeBaseTitle);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 1);
        // Starts with a full rebind so the listeners, the style and both fields are applied on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10, the full-rebind bit, is set, and it falls in every mask used by
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The title bar keeps its own flags, so it is invalidated as well.
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included title bar has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the variable ids used in notifyPropertyChanged below. Any other id returns
        // false.
        if (BR.docxViewModel == variableId) {
            setViewModel((DocxViewModel) variable);
        }
        else if (BR.docxClick == variableId) {
            setClickProxy((DocxActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable DocxActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x8 is in no executeBindings mask, because the proxy is read only when a click
            // arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.docxClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included title bar.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title field and slot 1 the data field, as registered in
                // executeBindings.
                return onTitleChanged((State) object, fieldId);
            case 1 :
                return onDetailsChanged((State) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(State<String> viewModelTitle, int fieldId) {
        // Field id 0 is what an observable field reports when its value is set; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDetailsChanged(State<WiritingSubmitDetailsState> viewModelDetails, int fieldId) {
        // Same rule for the data field, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        String viewModelDetailsGetResult = null;
        String viewModelDetailsGetText = null;
        DocxViewModel viewModel = mViewModel;
        WiritingSubmitDetailsState viewModelDetailsGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<WiritingSubmitDetailsState> viewModelDetails = null;

        // 0x17 covers title (0x1), data (0x2), view model (0x4) and full rebind (0x10), the inputs
        // of either read block.
        if ((dirtyFlags & 0x17L) != 0) {

            // Mask 0x15 is title, view model and full. Example: if only the data field changed,
            // flags are 0x2 and 0x2 & 0x15 is 0, so the title is neither re-read nor pushed to the
            // title bar.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registers the current title field, possibly null, in slot 0 so its changes
                    // come back through onTitleChanged.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Mask 0x16 is data, view model and full, so a new view model re-reads both fields.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelDetails = viewModel.getData();
                    }
                    // Registers the data field in slot 1, whose changes reach onDetailsChanged.
                    updateRegistration(1, viewModelDetails);

                    if (viewModelDetails != null) {
                        // read viewModel.data.get()
                        viewModelDetailsGet = viewModelDetails.get();
                    }

                    // With no view model, no data field or a null value, text and result stay null
                    // and both views get null text.
                    if (viewModelDetailsGet != null) {
                        // read viewModel.data.get().text
                        viewModelDetailsGetText = viewModelDetailsGet.getText();
                        // read viewModel.data.get().result
                        viewModelDetailsGetResult = viewModelDetailsGet.getResult();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // titleText shows the data value's text and mboundView2 its result; both update under
            // the same mask as the read.
            TextViewBindingAdapter.setText(this.titleText, viewModelDetailsGetText);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDetailsGetResult);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.includeBaseTitle.setClickBack(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            // The style for mboundView3 uses only literal arguments, passed as they stand, so it
            // runs once per full invalidation along with the listeners.
            TextStyler.applyStyle(this.mboundView3, 0, -12566801, 0, 0.0F, 0.0F, 0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The included title bar shows viewModel.title, or null when the view model or its
            // title field is missing.
            this.includeBaseTitle.setTitle(viewModelTitleGet);
        }
        // Executes the title bar's bindings at once so its new title and back listener take effect
        // in this pass.
        executeBindingsOn(includeBaseTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull1 = false;
                // clickProxy
                DocxActivity.ClickProxy clickProxy1 = mClickProxy;

                clickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
                // Download requests are dropped while no proxy is set.
                if (clickProxyJavaLangObjectNull1) {

                    clickProxy1.downLoad();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull2 = false;
                // clickProxy
                DocxActivity.ClickProxy clickProxy2 = mClickProxy;

                clickProxyJavaLangObjectNull2 = (clickProxy2) != (null);
                // Back from the title bar calls the same proxy's back(), or does nothing when it
                // is null.
                if (clickProxyJavaLangObjectNull2) {

                    clickProxy2.back();
                }
                break;
            }
        }
    }
    /**
     * Setting a view model sets bit 0x4, which lies in both read masks, so the next pass re-reads
     * title and data and moves both registrations to the new fields.
     */
    public void setViewModel(@Nullable DocxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.docxViewModel);
        super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
