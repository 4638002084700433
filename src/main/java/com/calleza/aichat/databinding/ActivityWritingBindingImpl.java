/*
 * Binds the writing screen to a WritingAViewModle, a WritingActivity.ClickProxy and an optional
 * TextWatcher. Two text fields are two-way: LiveData values flow into editText and mboundView6,
 * and typed text flows back into the same LiveData through the two InverseBindingListeners. The
 * title, the change count and a clear flag come from State holders. Setters and observed changes
 * set bits in mDirtyFlags, and executeBindings applies only the dirty parts. Three clicks (back,
 * clear and create) reach the ClickProxy through source ids 1 to 3.
 */
package com.calleza.aichat.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calleza.aichat.BR;
import com.calleza.aichat.activity.WritingAViewModle;
import com.calleza.aichat.activity.WritingActivity;
import com.calleza.aichat.app.State;
import com.calleza.aichat.bind.EditTextBindingAdapter;

import callback.BindingClickListener;

public class ActivityWritingBindingImpl extends ActivityWritingBinding implements BindingClickListener.BindingClickHandler {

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
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final EditText mboundView6;
    @NonNull
    public final TextView mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of editText and writes its current text into contentText;
            // with no view model the edit is not stored.
            WritingAViewModle viewModel = mViewModel;
            if (viewModel != null) {
                // Writing back causes a rebind of editText. TextViewBindingAdapter.setText leaves
                // the view alone when the text already matches, which keeps this round trip from
                // looping.
                viewModel.getContentText().setValue(TextViewBindingAdapter.getTextString(editText));
            }
        }
    };
    /**
     * Same two-way path for mboundView6, whose text goes into contentTextLength.
     */
    public InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            WritingAViewModle viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getContentTextLength().setValue(TextViewBindingAdapter.getTextString(mboundView6));
            }
        }
    };

    public ActivityWritingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views, indexes 0 to 7; indexes 3 and 4 become the parent class's editText and
        // imageView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityWritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4: two LiveData values and three State values from the view
        // model.
        super(bindingComponent, root, 5
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            );
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        // Queues the first pass with 0x100, which is part of every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        // Returns false for any id other than the three this layout declares.
        boolean variableSet = true;
        if (BR.writingAViewModel == variableId) {
            setViewModel((WritingAViewModle) variable);
        }
        else if (BR.writingAClick == variableId) {
            setClickProxy((WritingActivity.ClickProxy) variable);
        }
        else if (BR.writingEditListener == variableId) {
            setTextWatcher((TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x20 is part of each view-model mask (0x121 to 0x130), so a new view model rereads and
     * re-registers all five values.
     */
    public void setViewModel(@Nullable WritingAViewModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.writingAViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable WritingActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.writingAClick);
        super.requestRebind();
    }
    /**
     * 0x80 feeds only the 0x180 check, which reattaches the watcher to editText.
     */
    public void setTextWatcher(@Nullable TextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.writingEditListener);
        super.requestRebind();
    }

    /**
     * A registered LiveData or State in slot n marks bit 1 << n. For example, a title change in
     * slot 3 sets 0x8 and reruns only the 0x128 blocks.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field n sets flag 1 << n
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a change made during this pass waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WritingAViewModle viewModel = mViewModel;
        TextWatcher textWatcher = mTextWatcher;
        String contentText = null;
        String contentTextLength = null;
        String moreChangeCount = null;
        String title = null;
        boolean clearEdit = false;

        if ((dirtyFlags & 0x121L) != 0) {
            MutableLiveData<String> viewModelContentText = viewModel != null ? viewModel.getContentText() : null;
            // LiveData slots use updateLiveDataRegistration and State slots use
            // updateRegistration; both report back through onFieldChange.
            updateLiveDataRegistration(0, viewModelContentText);
            contentText = viewModelContentText != null ? viewModelContentText.getValue() : null;
        }
        if ((dirtyFlags & 0x122L) != 0) {
            MutableLiveData<String> viewModelContentTextLength = viewModel != null ? viewModel.getContentTextLength() : null;
            updateLiveDataRegistration(1, viewModelContentTextLength);
            contentTextLength = viewModelContentTextLength != null ? viewModelContentTextLength.getValue() : null;
        }
        if ((dirtyFlags & 0x124L) != 0) {
            State<String> viewModelMoreChangeCount = viewModel != null ? viewModel.getMoreChangeCount() : null;
            updateRegistration(2, viewModelMoreChangeCount);
            moreChangeCount = viewModelMoreChangeCount != null ? viewModelMoreChangeCount.get() : null;
        }
        if ((dirtyFlags & 0x128L) != 0) {
            State<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(3, viewModelTitle);
            title = viewModelTitle != null ? viewModelTitle.get() : null;
        }
        if ((dirtyFlags & 0x130L) != 0) {
            State<Boolean> viewModelClearEdit = viewModel != null ? viewModel.getClearEdit() : null;
            updateRegistration(4, viewModelClearEdit);
            // A null Boolean or a missing State reads as false.
            clearEdit = viewModelClearEdit != null && safeUnbox(viewModelClearEdit.get());
        }
        // batch finished
        if ((dirtyFlags & 0x130L) != 0) {
            // The clear flag is applied before the content text is set in the same pass.
            EditTextBindingAdapter.setEditClear(this.editText, clearEdit);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.editText, contentText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, contentTextLength);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, moreChangeCount);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // The watcher is attached when its bit or the full-refresh bit is set, and only while it
        // is non-null.
        if ((dirtyFlags & 0x180L) != 0 && textWatcher != null) {
            EditTextBindingAdapter.setEditListener(this.editText, textWatcher);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The inverse listeners are installed once, on full refresh, through setTextWatcher
            // with no before, on or after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 to 3 map to mboundView1 (back), imageView (clear) and mboundView7 (create); with
        // no proxy the click is ignored.
        WritingActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickProxy.back();
                break;
            case 2:
                clickProxy.clear();
                break;
            case 3:
                clickProxy.create();
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentText
        flag 1 (0x2L): viewModel.contentTextLength
        flag 2 (0x4L): viewModel.moreChangeCount
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.clearEdit
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): textWatcher
        flag 8 (0x100L): null
    flag mapping end*/
}
