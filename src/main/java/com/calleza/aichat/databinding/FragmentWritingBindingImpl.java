/*
 * Binds the writing screen: a text box kept in two-way sync with WritingState's editWritingText, a
 * send button routed to WritingFragment.ClickProxy.sendMessage, top padding, and a danmaku view
 * fed with new items and with pause, resume and destroy switches. WritingState exposes eight
 * observable values, and executeBindings registers a listener on each one as local fields 0 to 7.
 * onFieldChange turns a change in field n into dirty bit 1 << n. The setters for the state, the
 * click proxy and the danmaku click listener set bits 0x100, 0x200 and 0x400, and invalidateAll
 * sets 0x800, which is included in every block's mask. Each pass first reads all dirty values and
 * then applies them to the views.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.app.State;
import com.calleza.aichat.bind.BiliBiliDanmuBind;
import com.calleza.aichat.bind.EditTextBindingAdapter;
import com.calleza.aichat.fragment.WritingFragment;
import com.calleza.aichat.fragment.WritingState;

import callback.BindingClickListener;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.ui.widget.DanmakuView;

public class FragmentWritingBindingImpl extends FragmentWritingBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.writing_divider, iv_cancel and danmuBackground carry no binding tag, so mapBindings
        // finds them by id and stores them in slots 4, 5 and 6, after the tagged views in slots 0
        // to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.writing_divider, 4);
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.danmuBackground, 6);
    }
    // views
    @NonNull
    public final DanmakuView mboundView1;
    /**
     * This is the send button; its clicks go to mCallback1 and from there to sendMessage.
     */
    @NonNull
    public final ImageView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener inputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text in inputEditText changes and copies that text into editWritingText.
        // The LiveData change comes back as dirty bit 0x1, and TextViewBindingAdapter.setText
        // skips text that is already identical, which stops the loop. With no state set, the edit
        // is not stored anywhere.
        @Override
        public void onChange() {
            WritingState writingState = mWritingState;
            if (writingState != null) {
                writingState.getEditWritingText().setValue(TextViewBindingAdapter.getTextString(inputEditText));
            }
        }
    };

    public FragmentWritingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 to 3 for the tagged views and 4 to 6 for the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local fields and matches the registrations 0 to 7 made in
        // executeBindings; the slots passed here become the base class's view fields.
        super(bindingComponent, root, 8
            , (View) bindings[4]
            , (ImageView) bindings[5]
            , (EditText) bindings[2]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        this.inputEditText.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (DanmakuView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Schedules the first pass with only 0x800 set, which reads every value and attaches the
        // text watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // The three variable ids map to the three setters; an unknown id returns false, and a
        // value of the wrong type fails its cast.
        if (BR.writingViewModel == variableId) {
            setWritingState((WritingState) variable);
        }
        else if (BR.writingClick == variableId) {
            setClickProxy((WritingFragment.ClickProxy) variable);
        }
        else if (BR.bilibiliDanmu == variableId) {
            setBilibiliDanmu((IDanmakuView.OnDanmakuClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWritingState(@Nullable WritingState WritingState) {
        this.mWritingState = WritingState;
        synchronized(this) {
            // 0x100 is part of all eight value masks, so a new WritingState rereads every value
            // and moves each registration from the old state's values to the new one's.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.writingViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable WritingFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // The proxy is only read inside _internalCallbackOnClick, so no block in
            // executeBindings tests 0x200.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.writingClick);
        super.requestRebind();
    }
    @Override
    public void setBilibiliDanmu(@Nullable IDanmakuView.OnDanmakuClickListener BilibiliDanmu) {
        this.mBilibiliDanmu = BilibiliDanmu;
        synchronized(this) {
            // Bit 0x400, together with 0x800, makes up the 0xc00 mask that reattaches the danmaku
            // click listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.bilibiliDanmu);
        super.requestRebind();
    }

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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WritingState writingState = mWritingState;
        IDanmakuView.OnDanmakuClickListener bilibiliDanmu = mBilibiliDanmu;
        // These defaults are used when a block is skipped or writingState is null; safeUnbox turns
        // a null Boolean into false and a null Integer into 0.
        String editWritingText = null;
        boolean editChangeSelection = false;
        int topHeight = 0;
        boolean sendMessageSuccess = false;
        String adddDanmuString = null;
        boolean danmuPause = false;
        boolean danmuResume = false;
        boolean danmuDestory = false;

        if ((dirtyFlags & 0x901L) != 0) {
            // Registers the LiveData as local field 0; LiveData only delivers updates to this
            // binding once a lifecycle owner has been set on it.
            MutableLiveData<String> writingStateEditWritingText = writingState != null ? writingState.getEditWritingText() : null;
            updateLiveDataRegistration(0, writingStateEditWritingText);
            editWritingText = writingStateEditWritingText != null ? writingStateEditWritingText.getValue() : null;
        }
        if ((dirtyFlags & 0x902L) != 0) {
            State<Boolean> writingStateEditChangeSelection = writingState != null ? writingState.getEditChangeSelection() : null;
            // updateRegistration moves the listener for local field 1 onto the current object, so
            // a replaced State stops notifying this binding; with a null object, the field is
            // unregistered.
            updateRegistration(1, writingStateEditChangeSelection);
            editChangeSelection = writingStateEditChangeSelection != null && safeUnbox(writingStateEditChangeSelection.get());
        }
        if ((dirtyFlags & 0x904L) != 0) {
            State<Integer> writingStateTopHeight = writingState != null ? writingState.getTopHeight() : null;
            updateRegistration(2, writingStateTopHeight);
            topHeight = writingStateTopHeight != null ? safeUnbox(writingStateTopHeight.get()) : 0;
        }
        if ((dirtyFlags & 0x908L) != 0) {
            State<Boolean> writingStateSendMessageSuccess = writingState != null ? writingState.getSendMessageSuccess() : null;
            updateRegistration(3, writingStateSendMessageSuccess);
            sendMessageSuccess = writingStateSendMessageSuccess != null && safeUnbox(writingStateSendMessageSuccess.get());
        }
        if ((dirtyFlags & 0x910L) != 0) {
            State<String> writingStateAdddDanmuString = writingState != null ? writingState.getAdddDanmuString() : null;
            updateRegistration(4, writingStateAdddDanmuString);
            adddDanmuString = writingStateAdddDanmuString != null ? writingStateAdddDanmuString.get() : null;
        }
        if ((dirtyFlags & 0x920L) != 0) {
            State<Boolean> writingStateDanmuPause = writingState != null ? writingState.getDanmuPause() : null;
            updateRegistration(5, writingStateDanmuPause);
            danmuPause = writingStateDanmuPause != null && safeUnbox(writingStateDanmuPause.get());
        }
        if ((dirtyFlags & 0x940L) != 0) {
            State<Boolean> writingStateDanmuResume = writingState != null ? writingState.getDanmuResume() : null;
            updateRegistration(6, writingStateDanmuResume);
            danmuResume = writingStateDanmuResume != null && safeUnbox(writingStateDanmuResume.get());
        }
        if ((dirtyFlags & 0x980L) != 0) {
            State<Boolean> writingStateDanmuDestory = writingState != null ? writingState.getDanmuDestory() : null;
            updateRegistration(7, writingStateDanmuDestory);
            danmuDestory = writingStateDanmuDestory != null && safeUnbox(writingStateDanmuDestory.get());
        }
        // batch finished
        if ((dirtyFlags & 0x904L) != 0) {
            // Views are changed only after all the reads, in this order. Example: if bits 0x8 and
            // 0x1 are both set, setEditClear runs before setText applies the new text.
            ViewBindingAdapter.setPaddingTop(this.rootLayout, topHeight);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            EditTextBindingAdapter.setEditClear(this.inputEditText, sendMessageSuccess);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, editWritingText);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            EditTextBindingAdapter.setEditSelection(this.inputEditText, editChangeSelection);
        }
        // Runs when the danmaku listener changes or a full rebind is pending, but only with a
        // non-null listener, so a null listener is never passed to the view.
        if ((dirtyFlags & 0xc00L) != 0 && bilibiliDanmu != null) {
            BiliBiliDanmuBind.setBilibiliDanmu(this.mboundView1, bilibiliDanmu);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            // This also runs on the first full pass, when adddDanmuString may still be null.
            BiliBiliDanmuBind.addBlibiliDanmu(this.mboundView1, adddDanmuString);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            BiliBiliDanmuBind.setBilibiliPause(this.mboundView1, danmuPause);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            BiliBiliDanmuBind.setBilibiliResume(this.mboundView1, danmuResume);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            BiliBiliDanmuBind.setBilibiliDestory(this.mboundView1, danmuDestory);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // These are attached only on a full rebind: the watcher forwards edits to
            // inputEditTextandroidTextAttrChanged, and both the watcher and the click listener
            // stay on the views for later passes.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The proxy is read once so that a concurrent setClickProxy cannot swap it mid-call;
        // sourceId is not checked because mCallback1, with id 1, is the only listener.
        WritingFragment.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        clickProxy.sendMessage();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): writingState.editWritingText
        flag 1 (0x2L): writingState.editChangeSelection
        flag 2 (0x4L): writingState.topHeight
        flag 3 (0x8L): writingState.sendMessageSuccess
        flag 4 (0x10L): writingState.adddDanmuString
        flag 5 (0x20L): writingState.danmuPause
        flag 6 (0x40L): writingState.danmuResume
        flag 7 (0x80L): writingState.danmuDestory
        flag 8 (0x100L): writingState
        flag 9 (0x200L): clickProxy
        flag 10 (0x400L): bilibiliDanmu
        flag 11 (0x800L): null
    flag mapping end*/
}
