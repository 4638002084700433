/*
 * Keeps the home screen's views in step with a HomeState, a chat adapter, an auto-scroll flag and
 * a click proxy. Setters and observer callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, and pushes them into the EditText, the RecyclerView, the root layout and the send
 * ImageView. Typed text flows the other way through inputEditTextandroidTextAttrChanged into
 * homeState.homeEditText. ImageView clicks reach _internalCallbackOnClick, which calls the current
 * click proxy.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.adapter.HomeChatAdapter;
import com.calleza.aichat.fragment.HomeFragment;
import com.calleza.aichat.fragment.HomeState;

import callback.BindingClickListener;
import style.TextStyler;

/**
 * Implements BindingClickHandler so that one BindingClickListener, created with source id 1, can
 * route ImageView clicks back into this binding.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements BindingClickListener.BindingClickHandler {

    /**
     * Null because this layout includes no other binding layouts for mapBindings to bind as
     * children.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings can place views that carry an
     * id but no binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mboundView3androidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener inputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes; it reads the current text and stores it in
        // homeState.homeEditText so that the LiveData mirrors what the user typed.
        @Override
        public void onChange() {
            // Inverse of homeState.homeEditText.getValue()
            //         is homeState.homeEditText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // homeState != null
            boolean homeStateJavaLangObjectNull = false;
            // homeState
            com.calleza.aichat.fragment.HomeState homeState = mHomeState;
            // homeState.homeEditText != null
            boolean homeStateHomeEditTextJavaLangObjectNull = false;
            // homeState.homeEditText
            androidx.lifecycle.MutableLiveData<java.lang.String> homeStateHomeEditText = null;



            // If no HomeState is set, or the state has no homeEditText LiveData, the typed text is
            // stored nowhere.
            homeStateJavaLangObjectNull = (homeState) != (null);
            if (homeStateJavaLangObjectNull) {


                homeStateHomeEditText = homeState.getHomeEditText();

                homeStateHomeEditTextJavaLangObjectNull = (homeStateHomeEditText) != (null);
                if (homeStateHomeEditTextJavaLangObjectNull) {




                    homeStateHomeEditText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeState.notifyChangeDataAdapter
        flag 1 (0x2L): homeState.homeEditText
        flag 2 (0x4L): homeState.submit
        flag 3 (0x8L): homeState.moveAdapterToBottom
        flag 4 (0x10L): homeState.sendMessageSuccess
        flag 5 (0x20L): homeState.topHeight
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): autoScroll
        flag 8 (0x100L): chatAdapter
        flag 9 (0x200L): homeState
        flag 10 (0x400L): null
    flag mapping end*/

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 6 slots: tagged views at
        // indices 0 to 3 and the id-mapped views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed as localFieldCount reserves one observer slot for each observable field of
        // HomeState, local ids 0 to 5, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 6
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.inputEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mboundView3androidViewViewOnClickListener = new BindingClickListener(this, 1);
        // Makes the first executeBindings apply every binding, including the style, text watcher
        // and click listener that are set only under flag 0x400.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 instead of OR-ing it in; because every mask tested in
     * executeBindings contains 0x400, the next pass re-reads and reapplies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag is set, meaning some change has not yet reached the views.
     */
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
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.homeClick == variableId) {
            setClickProxy((com.calleza.aichat.fragment.HomeFragment.ClickProxy) variable);
        }
        else if (BR.homeChatMessageBottom == variableId) {
            setAutoScroll((java.lang.Boolean) variable);
        }
        else if (BR.homeAdapter == variableId) {
            setChatAdapter((com.calleza.aichat.adapter.HomeChatAdapter) variable);
        }
        else if (BR.homeViewModel == variableId) {
            setHomeState((com.calleza.aichat.fragment.HomeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter runs the same steps in order: store the value, set its dirty bit under the lock,
     * notify listeners of the bindable property, then schedule a rebind. Setting an equal value
     * again still triggers that work.
     */
    public void setChatAdapter(@Nullable HomeChatAdapter chatAdapter) {
        this.mChatAdapter = chatAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.homeAdapter);
        // The views do not change here; they change in the next executeBindings.
        super.requestRebind();
    }

    public void setAutoScroll(@Nullable Boolean autoScroll) {
        this.mAutoScroll = autoScroll;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.homeChatMessageBottom);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable HomeFragment.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.homeClick);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is part of the masks of all six HomeState fields (0x601 to 0x620), so a new
     * HomeState makes executeBindings re-read every field and move each observer onto the new
     * state's objects.
     */
    public void setHomeState(@Nullable HomeState homeState) {
        this.mHomeState = homeState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered with updateRegistration or
     * updateLiveDataRegistration changes. localFieldId is the slot given at registration, 0 to 5,
     * which matches flags 0x1 to 0x20. Returning true asks the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeStateNotifyChangeDataAdapter((com.calleza.aichat.app.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHomeStateHomeEditText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHomeStateSubmit((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.calleza.aichat.base.HomeChatBean>>) object, fieldId);
            case 3 :
                return onChangeHomeStateMoveAdapterToBottom((com.calleza.aichat.app.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHomeStateSendMessageSuccess((com.calleza.aichat.app.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeHomeStateTopHeight((com.calleza.aichat.app.State<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot reports the change as not relevant, so no rebind follows.
        return false;
    }
    public final boolean onChangeHomeStateNotifyChangeDataAdapter(com.calleza.aichat.app.State<java.lang.Boolean> HomeStateNotifyChangeDataAdapter, int fieldId) {
        // Only fieldId 0, the notification for a change of the whole object, marks the flag. A
        // change reported under any other property id of that object is ignored; the handlers
        // below keep the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeStateHomeEditText(androidx.lifecycle.MutableLiveData<java.lang.String> HomeStateHomeEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeStateSubmit(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.calleza.aichat.base.HomeChatBean>> HomeStateSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeStateMoveAdapterToBottom(com.calleza.aichat.app.State<java.lang.Boolean> HomeStateMoveAdapterToBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeStateSendMessageSuccess(com.calleza.aichat.app.State<java.lang.Boolean> HomeStateSendMessageSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeStateTopHeight(com.calleza.aichat.app.State<java.lang.Integer> HomeStateTopHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickProxy
        com.calleza.aichat.fragment.HomeFragment.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // The proxy is read when the click happens, not when bindings run. A click with no proxy
        // set does nothing, and a newly set proxy takes effect at once. sourceId is not checked
        // because only source 1 exists.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            // The clicked View argument is not passed on; the proxy's sendMessage takes no
            // arguments.
            clickProxy.sendMessage();
        }
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock before reading anything, so a change that
     * arrives during the pass sets a fresh bit and causes another pass instead of being lost. All
     * reads happen first and all view writes afterwards.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // autoScroll
        java.lang.Boolean autoScroll = mAutoScroll;
        // homeState.homeEditText.getValue()
        java.lang.String homeStateHomeEditTextGetValue = null;
        // safeUnbox(autoScroll)
        boolean autoScrollBoolean = false;
        // chatAdapter
        com.calleza.aichat.adapter.HomeChatAdapter chatAdapter = mChatAdapter;
        // homeState.notifyChangeDataAdapter
        com.calleza.aichat.app.State<java.lang.Boolean> homeStateNotifyChangeDataAdapter = null;
        // homeState.notifyChangeDataAdapter.get() != null
        boolean homeStateNotifyChangeDataAdapterJavaLangObjectNull = false;
        // homeState
        com.calleza.aichat.fragment.HomeState homeState = mHomeState;
        // homeState.homeEditText
        androidx.lifecycle.MutableLiveData<java.lang.String> homeStateHomeEditText = null;
        // homeState.sendMessageSuccess
        com.calleza.aichat.app.State<java.lang.Boolean> homeStateSendMessageSuccess = null;
        // homeState.sendMessageSuccess.get()
        java.lang.Boolean homeStateSendMessageSuccessGetJavaLangBoolean = null;
        // homeState.moveAdapterToBottom
        com.calleza.aichat.app.State<java.lang.Boolean> homeStateMoveAdapterToBottom = null;
        // homeState.moveAdapterToBottom.get() != null
        boolean homeStateMoveAdapterToBottomJavaLangObjectNull = false;
        // homeState.sendMessageSuccess.get() != null
        boolean homeStateSendMessageSuccessJavaLangObjectNull = false;
        // homeState.moveAdapterToBottom.get()
        java.lang.Boolean homeStateMoveAdapterToBottomGetJavaLangBoolean = null;
        // homeState.submit
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.calleza.aichat.base.HomeChatBean>> homeStateSubmit = null;
        // homeState.notifyChangeDataAdapter.get()
        java.lang.Boolean homeStateNotifyChangeDataAdapterGetJavaLangBoolean = null;
        // safeUnbox(homeState.sendMessageSuccess.get())
        boolean homeStateSendMessageSuccessGetJavaLangBooleanBoolean = false;
        // safeUnbox(homeState.notifyChangeDataAdapter.get())
        boolean homeStateNotifyChangeDataAdapterGetJavaLangBooleanBoolean = false;
        // safeUnbox(homeState.moveAdapterToBottom.get())
        boolean homeStateMoveAdapterToBottomGetJavaLangBooleanBoolean = false;
        // homeState.submit.getValue()
        java.util.ArrayList<com.calleza.aichat.base.HomeChatBean> homeStateSubmitGetValue = null;
        // homeState.topHeight
        com.calleza.aichat.app.State<java.lang.Integer> homeStateTopHeight = null;
        // homeState.topHeight.get()
        java.lang.Integer homeStateTopHeightGetJavaLangInteger = null;
        // homeState.topHeight.get() != null
        boolean homeStateTopHeightJavaLangObjectNull = false;
        // safeUnbox(homeState.topHeight.get())
        int homeStateTopHeightGetJavaLangIntegerInt = 0;

        // 0x480 means autoScroll (0x80) or a full invalidate (0x400); a null autoScroll unboxes to
        // false.
        if ((dirtyFlags & 0x480L) != 0) {


                // read safeUnbox(autoScroll)
                autoScrollBoolean = androidx.databinding.ViewDataBinding.safeUnbox(autoScroll);
        }
        // Example: only notifyChangeDataAdapter fired, so dirtyFlags is 0x1. 0x1 & 0x601 is
        // non-zero, so this block runs, while 0x1 & 0x602 is zero, so the text block is skipped.
        if ((dirtyFlags & 0x601L) != 0) {


                if (homeState != null) {
                    // read homeState.notifyChangeDataAdapter
                    homeStateNotifyChangeDataAdapter = homeState.getNotifyChangeDataAdapter();
                }
            // Registering under slot 0 moves the observer to the current object, or removes it
            // when the object is null, so a replaced HomeState stops sending changes from its old
            // fields.
            updateRegistration(0, homeStateNotifyChangeDataAdapter);


                if (homeStateNotifyChangeDataAdapter != null) {
                    // read homeState.notifyChangeDataAdapter.get()
                    homeStateNotifyChangeDataAdapterGetJavaLangBoolean = homeStateNotifyChangeDataAdapter.get();
                }


                // read homeState.notifyChangeDataAdapter.get() != null
                homeStateNotifyChangeDataAdapterJavaLangObjectNull = (homeStateNotifyChangeDataAdapterGetJavaLangBoolean) != (null);
                // A null value leaves the primitive at false, which is what
                // notifyCurrentListChanged then receives.
                if (homeStateNotifyChangeDataAdapterJavaLangObjectNull) {


                    // read safeUnbox(homeState.notifyChangeDataAdapter.get())
                    homeStateNotifyChangeDataAdapterGetJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(homeStateNotifyChangeDataAdapterGetJavaLangBoolean);
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {


                if (homeState != null) {
                    // read homeState.homeEditText
                    homeStateHomeEditText = homeState.getHomeEditText();
                }
            // A LiveData registration observes changes only once a lifecycle owner has been set on
            // the binding; without one, the text is read here but later updates do not dirty flag
            // 0x2.
            updateLiveDataRegistration(1, homeStateHomeEditText);


                if (homeStateHomeEditText != null) {
                    // read homeState.homeEditText.getValue()
                    homeStateHomeEditTextGetValue = homeStateHomeEditText.getValue();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {


                if (homeState != null) {
                    // read homeState.submit
                    homeStateSubmit = homeState.getSubmit();
                }
            // A null state, a null LiveData or a null value all lead to submitList receiving null.
            updateLiveDataRegistration(2, homeStateSubmit);


                if (homeStateSubmit != null) {
                    // read homeState.submit.getValue()
                    homeStateSubmitGetValue = homeStateSubmit.getValue();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {


                if (homeState != null) {
                    // read homeState.moveAdapterToBottom
                    homeStateMoveAdapterToBottom = homeState.getMoveAdapterToBottom();
                }
            updateRegistration(3, homeStateMoveAdapterToBottom);


                if (homeStateMoveAdapterToBottom != null) {
                    // read homeState.moveAdapterToBottom.get()
                    homeStateMoveAdapterToBottomGetJavaLangBoolean = homeStateMoveAdapterToBottom.get();
                }


                // read homeState.moveAdapterToBottom.get() != null
                homeStateMoveAdapterToBottomJavaLangObjectNull = (homeStateMoveAdapterToBottomGetJavaLangBoolean) != (null);
                if (homeStateMoveAdapterToBottomJavaLangObjectNull) {


                    // read safeUnbox(homeState.moveAdapterToBottom.get())
                    homeStateMoveAdapterToBottomGetJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(homeStateMoveAdapterToBottomGetJavaLangBoolean);
                }
        }
        // A missing state or a null value yields false for setEditClear.
        if ((dirtyFlags & 0x610L) != 0) {


                if (homeState != null) {
                    // read homeState.sendMessageSuccess
                    homeStateSendMessageSuccess = homeState.getSendMessageSuccess();
                }
            updateRegistration(4, homeStateSendMessageSuccess);


                if (homeStateSendMessageSuccess != null) {
                    // read homeState.sendMessageSuccess.get()
                    homeStateSendMessageSuccessGetJavaLangBoolean = homeStateSendMessageSuccess.get();
                }


                // read homeState.sendMessageSuccess.get() != null
                homeStateSendMessageSuccessJavaLangObjectNull = (homeStateSendMessageSuccessGetJavaLangBoolean) != (null);
                if (homeStateSendMessageSuccessJavaLangObjectNull) {


                    // read safeUnbox(homeState.sendMessageSuccess.get())
                    homeStateSendMessageSuccessGetJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(homeStateSendMessageSuccessGetJavaLangBoolean);
                }
        }
        // A missing state or a null Integer yields 0, which becomes the top padding.
        if ((dirtyFlags & 0x620L) != 0) {


                if (homeState != null) {
                    // read homeState.topHeight
                    homeStateTopHeight = homeState.getTopHeight();
                }
            updateRegistration(5, homeStateTopHeight);


                if (homeStateTopHeight != null) {
                    // read homeState.topHeight.get()
                    homeStateTopHeightGetJavaLangInteger = homeStateTopHeight.get();
                }


                // read homeState.topHeight.get() != null
                homeStateTopHeightJavaLangObjectNull = (homeStateTopHeightGetJavaLangInteger) != (null);
                if (homeStateTopHeightJavaLangObjectNull) {


                    // read safeUnbox(homeState.topHeight.get())
                    homeStateTopHeightGetJavaLangIntegerInt = androidx.databinding.ViewDataBinding.safeUnbox(homeStateTopHeightGetJavaLangInteger);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

            // Runs before setText below, so in a pass where both flags are set, setEditClear acts
            // first and the bound text is written after it.
            com.calleza.aichat.bind.EditTextBindingAdapter.setEditClear(this.inputEditText, homeStateSendMessageSuccessGetJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The library's setText skips the write when the text already matches, so text coming
            // back from the inverse listener does not loop through the EditText again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, homeStateHomeEditTextGetValue);
        }
        // Only a full invalidate sets 0x400, so the style, the text watcher and the click listener
        // are set at construction and after each invalidateAll, never on ordinary field changes.
        if ((dirtyFlags & 0x400L) != 0) {

            // Every argument is a constant; none depend on bound data.
            TextStyler.applyStyle(this.inputEditText, 0, -657414, 0, 0.0F, 0.0F, 0.0F, 28.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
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
            // The inverse listener is the only watcher passed; the three other callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
            // The listener object is created once in the constructor and reused for every pass.
            this.mboundView3.setOnClickListener(mboundView3androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The root layout's top padding follows topHeight; a missing state or a null value
            // gives 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, homeStateTopHeightGetJavaLangIntegerInt);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // 0x500 means chatAdapter (0x100) or a full invalidate; a null adapter is passed
            // through as is.
            com.calleza.aichat.bind.RecyclerViewbindingAdapter.setAdapter(this.mboundView1, chatAdapter);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // A missing state or a null flag passes false.
            com.calleza.aichat.bind.RecyclerViewbindingAdapter.monveAdapterToBottom(this.mboundView1, homeStateMoveAdapterToBottomGetJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Receives false when the state or its value is missing, just as the adapter calls
            // above do.
            com.calleza.aichat.bind.RecyclerViewbindingAdapter.notifyCurrentListChanged(this.mboundView1, homeStateNotifyChangeDataAdapterGetJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Receives the current list, or null when the state, its LiveData or its value is
            // null.
            com.calleza.aichat.bind.RecyclerViewbindingAdapter.submitList(this.mboundView1, homeStateSubmitGetValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The second argument is always false; only the third comes from autoScroll.
            com.calleza.aichat.bind.RecyclerViewbindingAdapter.autoScroll(this.mboundView1, false, autoScrollBoolean);
        }
    }
}
