/*
 * Binds a VIP dialog that shows hour, minute and second text from three State objects on a
 * VipDialogViewModle. A click on secondImage is forwarded to VipDialog.ClickProxy.gotoVip. Each
 * State is registered as its own local field (0, 1, 2), and a change in any of them sets the
 * matching low bit of mDirtyFlags through onFieldChange. executeBindings reads and clears the
 * flags under the object lock, then rewrites all three time views together when a time, the model
 * or a full invalidation is pending. The single click listener is installed only on invalidateAll.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.app.State;
import com.calleza.aichat.dialog.VipDialog;
import com.calleza.aichat.dialog.VipDialogViewModle;

import callback.BindingClickListener;

public class DialogVipBindingImpl extends DialogVipBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.vip_dialog_content, 6);
        // These three ids have no binding expression, so they take the trailing slots 5, 6 and 7
        // of the eight-slot array.
        sViewsWithIds.put(R.id.vip_dialog_title, 7);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public DialogVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, one for each time State. bindings[4] becomes secondImage, the
        // only one of these four views with a binding, so only its tag is cleared below.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            );
        this.secondImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes both the 0x2f test and the 0x20 test in executeBindings.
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
        if (BR.dialogVipViewModel == variableId) {
            setViewModel((VipDialogViewModle) variable);
        }
        else if (BR.dialogVipClick == variableId) {
            setClickProxy((VipDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipDialogViewModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside 0x2f, so a new model rereads all three States and moves their
            // registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialogVipViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable VipDialog.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x10 is outside both masks in executeBindings because the proxy is read only when
            // the click fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialogVipClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0, 1, 2: hourTime, minuteTime, secondTime
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    // The local field id is also the bit position: minuteTime (1) sets 1L << 1 =
                    // 0x2 and secondTime (2) sets 0x4. Ids outside 0..2, or a nonzero fieldId,
                    // return false.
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
        VipDialogViewModle viewModel = mViewModel;
        State<String> viewModelHourTime = null;
        State<String> viewModelMinuteTime = null;
        State<String> viewModelSecondTime = null;

        // 0x2f is 0x1|0x2|0x4|0x8|0x20, so a change to one time alone still rereads and rewrites
        // all three views; only a proxy change (0x10) skips this block.
        if ((dirtyFlags & 0x2fL) != 0) {

                if (viewModel != null) {
                    viewModelHourTime = viewModel.getHourTime();
                    viewModelMinuteTime = viewModel.getMinuteTime();
                    viewModelSecondTime = viewModel.getSecondTime();
                }
                // Registration runs even with a null model, which clears earlier listeners so the
                // States of a replaced model no longer mark this binding dirty.
                updateRegistration(0, viewModelHourTime);
                updateRegistration(1, viewModelMinuteTime);
                updateRegistration(2, viewModelSecondTime);

            // A null State gives null text for its view.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelHourTime != null ? viewModelHourTime.get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMinuteTime != null ? viewModelMinuteTime.get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSecondTime != null ? viewModelSecondTime.get() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on invalidateAll (0x20); the proxy it calls is looked up at click time.
            this.secondImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickProxy
        VipDialog.ClickProxy clickProxy = mClickProxy;

        // sourceId is not checked because only one listener, id 1, exists; a click with no proxy
        // set does nothing.
        if (clickProxy != null) {

            clickProxy.gotoVip();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hourTime
        flag 1 (0x2L): viewModel.minuteTime
        flag 2 (0x4L): viewModel.secondTime
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): null
    flag mapping end*/
}
