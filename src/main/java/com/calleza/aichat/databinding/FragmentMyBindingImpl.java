/*
 * Binds the fragment screen: the user avatar, name and VIP badge from a UserInfoState, and a
 * RecyclerView that receives a MyAdapter and a list of MyViewState items. Two click targets are
 * forwarded to MyFragment.ClickProxy. MyState holds two observed States, userInfo as local field 0
 * and submit as local field 1, and their changes arrive through onFieldChange and set bits 0x1 and
 * 0x2. executeBindings first reads both States and their registrations, then writes views in a
 * second batch, so within one pass the adapter is set before the list is submitted.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.aichat.BR;
import com.calleza.aichat.adapter.MyAdapter;
import com.calleza.aichat.app.State;
import com.calleza.aichat.base.UserInfoState;
import com.calleza.aichat.bind.ImageViewBindingAdapter;
import com.calleza.aichat.bind.RecyclerViewbindingAdapter;
import com.calleza.aichat.fragment.MyFragment;
import com.calleza.aichat.fragment.MyState;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import callback.BindingClickListener;

public class FragmentMyBindingImpl extends FragmentMyBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in the layout has a binding and is found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final RecyclerView mboundView6;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: userInfo and submit.
        super(bindingComponent, root, 2
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[3]
            );
        this.imageAvatar.setTag(null);
        this.rootLayout.setTag(null);
        this.imageCover.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Id 1 routes to goLogin (rootLayout) and id 2 routes to goVip (imageCover).
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so a full invalidation
                // binds all views and listeners.
                mDirtyFlags = 0x20L;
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
        if (BR.myViewModel == variableId) {
            setMyState((MyState) variable);
        }
        else if (BR.myClick == variableId) {
            setClickProxy((MyFragment.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((MyAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyState(@Nullable MyState MyState) {
        this.mMyState = MyState;
        synchronized(this) {
            // 0x4 falls in both 0x25 and 0x36, so a new MyState rereads both of its States and
            // moves both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable MyFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x8 matches no mask because the proxy is looked up when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.myClick);
        super.requestRebind();
    }
    public void setAdapter(@Nullable MyAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x10 is in both 0x30 and 0x36, so a new adapter is installed and the current list is
            // submitted to it again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field n sets flag 1 << n
        if (fieldId == 0) {
            synchronized(this) {
                    // userInfo (local field 0) sets 0x1 and submit (local field 1) sets 0x2; any
                    // fieldId other than 0 returns false.
                    mDirtyFlags |= 1L << localFieldId;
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
            mDirtyFlags = 0;
        }
        MyState myState = mMyState;
        MyAdapter adapter = mAdapter;
        UserInfoState userInfo = null;
        List<MyFragment.Companion.MyViewState> submit = null;

        // 0x25 means userInfo (0x1), myState (0x4) or invalidateAll (0x20).
        if ((dirtyFlags & 0x25L) != 0) {
            State<UserInfoState> myStateUserInfo = myState != null ? myState.getUserInfo() : null;
            // Moves the listener to the current userInfo State, or drops it when there is none.
            updateRegistration(0, myStateUserInfo);
            userInfo = myStateUserInfo != null ? myStateUserInfo.get() : null;
        }
        // 0x36 means submit (0x2), myState (0x4), adapter (0x10) or invalidateAll (0x20); for
        // example, setAdapter alone gives 0x10 and still rereads and resubmits the list.
        if ((dirtyFlags & 0x36L) != 0) {
            State<List<MyFragment.Companion.MyViewState>> myStateSubmit = myState != null ? myState.getSubmit() : null;
            updateRegistration(1, myStateSubmit);
            submit = myStateSubmit != null ? myStateSubmit.get() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            ImageViewBindingAdapter.glideheaderUrls(this.imageAvatar, userInfo != null ? userInfo.getHeadUrl() : null);
            TextViewBindingAdapter.setText(this.nameText, userInfo != null ? userInfo.getVipInfoTitle() : null);
            // The badge shows only for a positive grade: grade 2 gives VISIBLE, while grade 0 or
            // missing user info gives GONE.
            this.mboundView4.setVisibility(userInfo != null && userInfo.getVipGrade() > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // This runs before submitList below, so when both change in one pass, the list is
            // handed over after the new adapter is in place.
            RecyclerViewbindingAdapter.setAdapter(this.mboundView6, adapter);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.mboundView6, submit);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only on invalidateAll (0x20), so the two click listeners are installed once.
            this.rootLayout.setOnClickListener(mCallback1);
            this.imageCover.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MyFragment.ClickProxy clickProxy = mClickProxy;
        // A click that arrives before a proxy is set is dropped.
        if (clickProxy == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickProxy.goLogin();
                break;
            case 2:
                clickProxy.goVip();
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myState.userInfo
        flag 1 (0x2L): myState.submit
        flag 2 (0x4L): myState
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
