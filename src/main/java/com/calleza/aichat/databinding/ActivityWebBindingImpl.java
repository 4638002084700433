/*
 * Binds the web screen to a WebStates holder and a WebActivity.ClickProxy. Changes to the url and
 * name observables, or a new state holder, set bits in a dirty mask. executeBindings snapshots and
 * clears that mask, passes the url to WebViewBindingAdapter.loadPage and pushes the name into the
 * included title. The single back listener is attached only on the invalidateAll pass, and a click
 * reaches whichever proxy is set at that moment.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;

import callback.BindingClickListener;

public class ActivityWebBindingImpl extends ActivityWebBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the root at 0, the WebView at 1, and the title include's binding at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_base_title"},
            new int[] {2}, new int[] {R.layout.include_base_title});
        // No view here needs an id-only slot, so there is no id map.
        sViewsWithIds = null;
    }
    // pending binding updates as bit flags; -1 until the first invalidateAll
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.webkit.WebView webView;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the url, 1 for the name.
        super(bindingComponent, root, 2
            );
        this.includeBaseTitle = (com.calleza.aichat.databinding.IncludeBaseTitleBinding) bindings[2];
        setContainedBinding(this.includeBaseTitle);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Replaces the initial -1 mask and schedules the first pass, which attaches the back
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 url changed, 0x2 name changed, 0x4 click proxy replaced, 0x8
                // state holder replaced, 0x10 full rebind.
                mDirtyFlags = 0x10L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Returns false for variable ids this layout does not declare.
        boolean variableSet = true;
        if (BR.webClick == variableId) {
            setClickProxy((com.calleza.aichat.activity.WebActivity.ClickProxy) variable);
        }
        else if (BR.webVM == variableId) {
            setWebState((com.calleza.aichat.activity.WebStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable com.calleza.aichat.activity.WebActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x4 appears in no mask tested by executeBindings; the new proxy is read when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webClick);
        super.requestRebind();
    }
    public void setWebState(@Nullable com.calleza.aichat.activity.WebStates WebState) {
        this.mWebState = WebState;
        synchronized(this) {
            // 0x8 is in both read masks, so url and name are re-read and re-registered from the
            // new holder.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.webVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 url, 1 name; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onUrlChanged((com.calleza.aichat.app.State<java.lang.String>) object, fieldId);
            case 1 :
                return onNameChanged((com.calleza.aichat.app.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onUrlChanged(com.calleza.aichat.app.State<java.lang.String> WebStateUrl, int fieldId) {
        // Only fieldId 0, the whole-observable change, marks bit 0x1 and schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(com.calleza.aichat.app.State<java.lang.String> WebStateName, int fieldId) {
        // Same rule for the name observable and bit 0x2.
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
        // Snapshot and reset under one lock, so changes made during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calleza.aichat.activity.WebStates webState = this.mWebState;
        java.lang.String webStateUrlGet = null;
        java.lang.String webStateNameGet = null;
        ObservableField webStateUrl = null;
        ObservableField webStateName = null;

        // 0x1b = 0x10 | 0x8 | 0x2 | 0x1; 0x4 is excluded because the click proxy needs no view
        // update.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1. Example: when only the name changes, dirtyFlags is 0x2, so
            // this block and the loadPage call are skipped and the page is not reloaded.
            if ((dirtyFlags & 0x19L) != 0) {
                if (webState != null) {
                    // read webState.url
                    webStateUrl = webState.getUrl();
                }
                // Registering null drops the url observable held in slot 0 earlier, so a cleared
                // holder stops driving updates.
                updateRegistration(0, webStateUrl);
                if (webStateUrl != null) {
                    // read webState.url.get()
                    webStateUrlGet = (java.lang.String) webStateUrl.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (webState != null) {
                    // read webState.name
                    webStateName = webState.getName();
                }
                updateRegistration(1, webStateName);
                if (webStateName != null) {
                    // read webState.name.get()
                    webStateNameGet = (java.lang.String) webStateName.get();
                }
            }
        }
        // Only on invalidateAll; the back listener is set once, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.includeBaseTitle.setClickBack(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.includeBaseTitle.setTitle(webStateNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Reached with a null url whenever the holder or its url observable is null.
            com.calleza.aichat.bind.WebViewBindingAdapter.loadPage(this.webView, webStateUrlGet);
        }
        executeBindingsOn(includeBaseTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        final com.calleza.aichat.activity.WebActivity.ClickProxy clickProxy = this.mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;

        // sourceId is not checked because mCallback1 is the only listener created here.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.back();
        }
    }
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;

}
