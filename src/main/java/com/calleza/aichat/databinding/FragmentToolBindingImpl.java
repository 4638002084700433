/*
 * Wires a scrollable screen of ten rows so that a tap on each row calls a different create method
 * on ToolFragment.ClickProxy. The constructor pulls the eleven views out of the inflated layout,
 * builds one click listener per row tagged 1 to 10, and marks the binding for a full rebind. The
 * first executeBindings pass attaches those listeners to the rows. Later taps go through
 * _internalCallbackOnClick, which reads whatever proxy is set at that moment and dispatches on the
 * row's id.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.BR;
import com.calleza.aichat.fragment.ToolFragment;
import com.calleza.aichat.fragment.ToolState;

import callback.BindingClickListener;

public class FragmentToolBindingImpl extends FragmentToolBinding implements BindingClickListener.BindingClickHandler {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * mapBindings finds every view through its binding tag alone.
     */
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
    public final ScrollView mboundView0;
    /**
     * mboundView1 through mboundView10 are the ten tappable rows; each row's slot in the bindings
     * array matches its number, and slot 0 holds the root ScrollView.
     */
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    @NonNull
    public final LinearLayout mboundView10;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * There is one listener per row, created once in the constructor and reused on every rebind;
     * mCallbackN is attached to mboundViewN.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated tree and returns an 11-slot array, one slot for each view
     * index from 0 to 10, which the three-argument constructor then unpacks.
     */
    public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes no observable values, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing each tag removes the binding marker that the view lookup relied on, which
        // leaves the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback9 = new BindingClickListener(this, 9);
        mCallback10 = new BindingClickListener(this, 10);
        // Replaces the all-ones initial dirty value with just the full-rebind bit 0x4 and
        // schedules the first pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped; 0x4
                // alone drives everything executeBindings does, so the dropped bits change no
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit from the constructor,
            // until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.toolViewModel maps to the tool state and BR.toolClick maps to the click proxy. Any
        // other id returns false so the caller can tell that this layout does not use that
        // variable, and a value of the wrong type fails the cast with a ClassCastException.
        if (BR.toolViewModel == variableId) {
            setToolState((ToolState) variable);
        }
        else if (BR.toolClick == variableId) {
            setClickProxy((ToolFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolState(@Nullable ToolState ToolState) {
        this.mToolState = ToolState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ToolFragment.ClickProxy ClickProxy) {
        // The proxy is read at click time rather than in executeBindings, so a new proxy takes
        // effect on the very next tap, even before the rebind runs.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observed change can mark this binding dirty;
        // returning false reports the change as ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs on another
            // thread during the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block only runs after invalidateAll. Example: right after construction mDirtyFlags
        // is 0x4, so the block runs once and attaches all ten listeners, while a later
        // setClickProxy leaves only 0x2 and the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The proxy is copied into a local so that the null check and the call see the same proxy
        // even if setClickProxy runs between them; with no proxy set, taps do nothing.
        ToolFragment.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        // Example: a tap on mboundView4 fires mCallback4, which was built with id 4, and so lands
        // on createFilm; an id outside 1 to 10 matches no case and is ignored.
        switch(sourceId) {
            case 1:
                clickProxy.createWork();
                break;
            case 2:
                clickProxy.createSpeech();
                break;
            case 3:
                clickProxy.createPlan();
                break;
            case 4:
                clickProxy.createFilm();
                break;
            case 5:
                clickProxy.createText();
                break;
            case 6:
                clickProxy.createTogether();
                break;
            case 7:
                clickProxy.createWorkEnd();
                break;
            case 8:
                clickProxy.createEmotion();
                break;
            case 9:
                clickProxy.createComposition();
                break;
            case 10:
                clickProxy.createAdvertisement();
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolState
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
