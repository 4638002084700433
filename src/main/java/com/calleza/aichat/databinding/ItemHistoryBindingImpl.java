/*
 * Fills a history row with four texts from a WiritingSubmitDetailsState: its title, type string,
 * creation time and a status label. The binding holds one variable: setSubmitDetails sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings rewrites all four texts when either bit is set.
 * Values inside the state are read once per pass and are not observed, so later changes to the
 * same object only show after the state is set again.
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
import com.calleza.aichat.base.WiritingSubmitDetailsState;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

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
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root layout at 0, the title text at 1, and slots 2 to 4
        // for the three TextViews handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The tags are cleared on the superclass's view fields as well as on the local views, so
        // no binding marker is left anywhere in the row.
        this.dateText.setTag(null);
        this.contentText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // BR.historyBean is the only accepted id and routes to setSubmitDetails; any other id
        // returns false.
        if (BR.historyBean == variableId) {
            setSubmitDetails((WiritingSubmitDetailsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmitDetails(@Nullable WiritingSubmitDetailsState SubmitDetails) {
        this.mSubmitDetails = SubmitDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.historyBean);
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
        WiritingSubmitDetailsState submitDetails = mSubmitDetails;
        String submitDetailsTitle = null;
        String submitDetailsTypeString = null;
        String submitDetailsCreateTime = null;
        String submitDetailsStatusText = null;

        // With a null state, all four strings stay null and every text is blanked, including the
        // status label.
        if ((dirtyFlags & 0x3L) != 0) {

                if (submitDetails != null) {
                    submitDetailsTitle = submitDetails.getTitle();
                    submitDetailsTypeString = submitDetails.getTypeString();
                    submitDetailsCreateTime = submitDetails.getCreateTime();
                    // status 2 finished, -1 failed, 0 and 1 still being written
                    submitDetailsStatusText = submitDetails.getStatus() == 2 ? "已完成" : submitDetails.getStatus() == -1 ? "生成失败" : "生成中";
                }
            // Example: status 5 is neither 2 nor -1, so it gets the same label as work still being
            // written; getStatus is called up to twice per pass.
            TextViewBindingAdapter.setText(this.mboundView1, submitDetailsTitle);
            TextViewBindingAdapter.setText(this.contentText, submitDetailsTypeString);
            TextViewBindingAdapter.setText(this.dateText, submitDetailsCreateTime);
            TextViewBindingAdapter.setText(this.statusText, submitDetailsStatusText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submitDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
