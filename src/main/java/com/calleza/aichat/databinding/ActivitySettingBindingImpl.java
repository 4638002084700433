/*
 * Binds the settings screen to a SettingViewModel and a SettingActivity.ClickProxy, using a bit
 * mask of dirty flags to decide which views to refresh. Setters and observable-change callbacks
 * set bits under a lock and request a rebind. executeBindings then snapshots and clears the mask,
 * re-reads only the observables whose bits are set, and pushes their strings into the version
 * text, cache text and included title. Click listeners are built once in the constructor and
 * attached only on the invalidateAll pass, and every click goes through _internalCallbackOnClick,
 * which reads the current click proxy at click time.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;

import callback.BindingClickListener;
import style.TextStyler;

/**
 * Fills the abstract ActivitySettingBinding's view fields from the mapped binding array and acts
 * as the handler for its own click listeners.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 16 is the size of the bindings array that mapBindings fills; the title include sits
        // inside the root view (index 0), and its binding is stored at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"include_base_title"},
            new int[] {9}, new int[] {R.layout.include_base_title});
        // Views found only by id, with no binding expressions, get slots 10 to 15; these are the
        // six icons handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_icon_about, 10);
        sViewsWithIds.put(R.id.setting_icon_version, 11);
        sViewsWithIds.put(R.id.setting_icon_cache, 12);
        sViewsWithIds.put(R.id.setting_icon_user, 13);
        sViewsWithIds.put(R.id.setting_icon_pri, 14);
        sViewsWithIds.put(R.id.setting_icon_exit, 15);
    }
    // pending binding updates as bit flags; -1 until the first invalidateAll
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.RelativeLayout aboutLayout;
    @NonNull
    public final android.widget.RelativeLayout clearLayout;
    @NonNull
    public final android.widget.RelativeLayout privacyLayout;
    @NonNull
    public final android.widget.RelativeLayout userAgreementLayout;
    @NonNull
    public final android.widget.RelativeLayout unlogin1Layout;
    @NonNull
    public final android.widget.TextView logoutText;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 16-entry array using sIncludes and
        // sViewsWithIds; the other constructor then only casts entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable slots (0 cacheText, 1 version, 2 title)
     * used by updateRegistration and onFieldChange; the icon views must follow the parameter order
     * the superclass constructor declares.
     */
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            );
        this.includeBaseTitle = (com.calleza.aichat.databinding.IncludeBaseTitleBinding) bindings[9];
        // Registers the title binding as contained by this one; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below each forward to it as well.
        setContainedBinding(this.includeBaseTitle);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; every mapped
        // view below does the same.
        this.constraintRoot.setTag(null);
        this.aboutLayout = (android.widget.RelativeLayout) bindings[1];
        this.aboutLayout.setTag(null);
        this.clearLayout = (android.widget.RelativeLayout) bindings[3];
        this.clearLayout.setTag(null);
        this.privacyLayout = (android.widget.RelativeLayout) bindings[5];
        this.privacyLayout.setTag(null);
        this.unlogin1Layout = (android.widget.RelativeLayout) bindings[6];
        this.unlogin1Layout.setTag(null);
        this.userAgreementLayout = (android.widget.RelativeLayout) bindings[7];
        this.userAgreementLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[2];
        this.versionText.setTag(null);
        this.cacheTextView = (android.widget.TextView)bindings[4];
        this.cacheTextView.setTag(null);
        this.logoutText = (android.widget.TextView) bindings[8];
        this.logoutText.setTag(null);
        // Ties the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        // The number given to each listener is the sourceId that selects a case in
        // _internalCallbackOnClick; listeners exist before invalidateAll so the first
        // executeBindings pass can attach them.
        mCallback7 = new BindingClickListener(this, 7);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        // Replaces the initial -1 mask and schedules the first pass, which attaches listeners and
        // styles the logout text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit layout: 0x1 cacheText observable changed, 0x2 version, 0x4 title, 0x8 view model
        // replaced, 0x10 click proxy replaced, 0x20 full rebind. Every read mask in
        // executeBindings includes 0x20, so all views refresh; 0x20 alone also triggers listener
        // wiring and styling.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Forwarding keeps the included title fully refreshed whenever this screen is.
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is still set or the title child has its own; the lock is
        // released before the child is asked.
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
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not used.
        boolean variableSet = true;
        if (BR.settingViewModel == variableId) {
            setViewModel((com.calleza.aichat.activity.SettingViewModel) variable);
        }
        else if (BR.settingClick == variableId) {
            setClickProxy((com.calleza.aichat.activity.SettingActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calleza.aichat.activity.SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every read mask of executeBindings, so all three observables are re-read
            // and re-registered from the new model on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settingViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.calleza.aichat.activity.SettingActivity.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings tests 0x10; a new proxy takes effect because
            // _internalCallbackOnClick reads the field when a click arrives, not because views are
            // rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.settingClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included title observes the same lifecycle.
        this.includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 cacheText, 1
        // version, 2 title); any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onCacheTextChanged((com.calleza.aichat.app.State<java.lang.String>) object, fieldId);
            case 1 :
                return onVersionChanged((com.calleza.aichat.app.State<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((com.calleza.aichat.app.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCacheTextChanged(com.calleza.aichat.app.State<java.lang.String> ViewModelCacheText, int fieldId) {
        // fieldId 0 signals that the whole observable changed; only then is bit 0x1 set and true
        // returned so a rebind is scheduled, other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVersionChanged(com.calleza.aichat.app.State<java.lang.String> ViewModelVersion, int fieldId) {
        // Same rule as onCacheTextChanged, for the version observable and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(com.calleza.aichat.app.State<java.lang.String> ViewModelTitle, int fieldId) {
        // Same rule, for the title observable and bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionGet = null;
        java.lang.String viewModelTitleGet = null;
        com.calleza.aichat.activity.SettingViewModel viewModel = this.viewModel;
        java.lang.String viewModelCacheTextGet = null;
        ObservableField viewModelCacheText = null;
        ObservableField viewModelVersion = null;
        ObservableField viewModelTitle = null;

        // 0x2f covers the three observable bits plus the view-model and full-rebind bits; 0x10 is
        // left out because a new click proxy needs no view work.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 = 0x20 | 0x8 | 0x1. Example: if only the cache text changed, dirtyFlags is 0x1,
            // so this block runs, the 0x2a and 0x2c blocks are skipped, and only cacheTextView is
            // set.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cacheText
                    viewModelCacheText = viewModel.getCacheText();
                }
                // Called even when the observable is null: registering null drops the observable
                // previously held in slot 0, e.g. after the view model is replaced by null, and
                // the text then becomes null.
                updateRegistration(0, viewModelCacheText);
                if (viewModelCacheText != null) {
                    // read viewModel.cacheText.get()
                    viewModelCacheTextGet = (java.lang.String) viewModelCacheText.get();
                }
            }
            // 0x2a = 0x20 | 0x8 | 0x2, the bits that can change the version string.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
                updateRegistration(1, viewModelVersion);
                if (viewModelVersion != null) {
                    // read viewModel.version.get()
                    viewModelVersionGet = (java.lang.String) viewModelVersion.get();
                }
            }
            // 0x2c = 0x20 | 0x8 | 0x4, the bits that can change the title string.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                }
            }
        }
        // Runs only after invalidateAll, so listeners are attached and the logout text is colored
        // and styled once, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            // The number carried by each listener decides which ClickProxy method a click on that
            // view reaches.
            this.includeBaseTitle.setClickBack(mCallback1);
            this.aboutLayout.setOnClickListener(mCallback2);
            this.clearLayout.setOnClickListener(mCallback3);
            this.privacyLayout.setOnClickListener(mCallback4);
            this.unlogin1Layout.setOnClickListener(mCallback5);
            this.userAgreementLayout.setOnClickListener(mCallback6);
            this.logoutText.setOnClickListener(mCallback7);
            this.logoutText.setTextColor(((int) 0xff283149));
            // Meaning and order of these arguments are fixed by TextStyler.applyStyle, so each
            // value must stay in its position.
            TextStyler.applyStyle(this.logoutText, 0, (int) 0xfff3f4f6, 0, 0.0f, 0.0f, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null,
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
        if ((dirtyFlags & 0x2cL) != 0) {

            // Set before executeBindingsOn below, so the child shows the new title in this same
            // pass.
            this.includeBaseTitle.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cacheTextView, viewModelCacheTextGet);
        }
        // Runs the title child's pending bindings after this binding has given it the back
        // listener and title.
        executeBindingsOn(includeBaseTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the proxy once per click; a null proxy turns every case into a no-op.
        final com.calleza.aichat.activity.SettingActivity.ClickProxy clickProxy = this.clickProxy;
        boolean clickProxyJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.back();
                }
                break;
            }
            case 2: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.aboutMine();
                }
                break;
            }
            case 3: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.clear();
                }
                break;
            }
            case 4: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // Cases 4 and 5 pass the clicked view on to privacy; every other case calls a
                    // method with no arguments.
                    clickProxy.privacy(callbackArg_0);
                }
                break;
            }
            case 6: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.unlogin1();
                }
                break;
            }
            case 7: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.unlogin();
                }
                break;
            }
            case 5: {
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.privacy(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Slot 4 of the bindings array; receives viewModel.cacheText in executeBindings.
     */
    @NonNull
    public final TextView cacheTextView;
    /**
     * Slot 2 of the bindings array; receives viewModel.version in executeBindings.
     */
    @NonNull
    public final TextView versionText;
    /**
     * Child binding from slot 9; gets the back listener and the title string from this binding.
     */
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;

}
