/*
 * Binds a privacy dialog with a title built from a fixed prefix plus the text variable, and a body
 * TextView that shows a SpannableString with clickable links. Two click targets are forwarded to a
 * PrivacyDialog.ClickProxy. Each of the four setters marks one bit in mDirtyFlags, and
 * executeBindings snapshots the bits and updates only the views whose inputs changed. No
 * observable fields are registered, so views change only through the setters or invalidateAll.
 * Clicks go through BindingClickListener instances, which call back into _internalCallbackOnClick
 * with their source id.
 */
package com.calleza.aichat.databinding;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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
import com.calleza.aichat.dialog.PrivacyDialog;
import com.calleza.aichat.dialog.PrivacyViewModel;

import callback.BindingClickListener;

public class DialogPrivacyBindingImpl extends DialogPrivacyBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every view in this layout is bound and is found through
        // mapBindings by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed; values are only set directly.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every branch of executeBindings tests 0x10, so an invalidation rebinds the
                // title, the body and the listeners.
                mDirtyFlags = 0x10L;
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
        if (BR.privacyViewModel == variableId) {
            setViewModel((PrivacyViewModel) variable);
        }
        else if (BR.privacyClick == variableId) {
            setClickProxy((PrivacyDialog.ClickProxy) variable);
        }
        else if (BR.privacyTexts == variableId) {
            setSpannableText((SpannableString) variable);
        }
        else if (BR.appChannelName == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrivacyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch of executeBindings tests 0x1, so a new view model requests a pass that
            // writes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacyViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable PrivacyDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No branch tests 0x2 either; the proxy is read at click time, so a replacement takes
            // effect without rebinding the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.privacyClick);
        super.requestRebind();
    }
    public void setSpannableText(@Nullable SpannableString SpannableText) {
        this.mSpannableText = SpannableText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.privacyTexts);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.appChannelName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field was registered and there is nothing to mark.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString spannableText = mSpannableText;
        String text = mText;

        // 0x18 means text (0x8) or invalidateAll (0x10); for example, setText alone gives 0x8 and
        // rewrites the title.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, "欢迎使用" + text);
        }
        // 0x14 means the span text (0x4) or invalidateAll (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setText(spannableText);
        }
        // Only invalidateAll sets 0x10, so the movement method and both listeners are installed
        // after construction and not on each setter call.
        if ((dirtyFlags & 0x10L) != 0) {

            // the links in the text take clicks
            this.mboundView2.setMovementMethod(LinkMovementMethod.getInstance());
            this.mboundView3.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickProxy
        PrivacyDialog.ClickProxy clickProxy = mClickProxy;
        // A click that arrives before a proxy is set is dropped.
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): spannableText
        flag 3 (0x8L): text
        flag 4 (0x10L): null
    flag mapping end*/
}
