/*
 * Binds the main screen: a pager and an indicator inside a ConstraintLayout. The state and two
 * adapters arrive through setters that each set a dirty bit and request a rebind. The state's
 * pagerIndex and center fields are observed and set bits 0x1 and 0x2 when they change.
 * executeBindings takes and clears the mask and re-reads those fields as needed. It passes the
 * center flag and the bottom adapter to the indicator, the page index to both the pager and the
 * indicator title, and the pager adapter to the pager.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.BR;
import com.calleza.aichat.activity.MainState;
import com.calleza.aichat.adapter.MainButtomAdapter;
import com.calleza.aichat.adapter.MainPagerAdapter;
import com.calleza.aichat.app.State;
import com.calleza.aichat.bind.MagicIndicatorBindAdapter;
import com.calleza.aichat.bind.ViewPagerBindingAdapter;
import com.calleza.aichat.ui.NoScollViewViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 pager, 2 indicator. The base class receives 2 as the number of
        // observed fields, pagerIndex and center.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (MagicIndicator) bindings[2]
            , (NoScollViewViewPager) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.magicIndicator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and appears in every mask in executeBindings, so
                // the first pass applies all three groups.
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
        // Maps mainViewModel to the state, mainAdapter to the pager adapter and mainBmAdapter to
        // the bottom adapter; any other id returns false.
        if (BR.mainViewModel == variableId) {
            setState((MainState) variable);
        }
        else if (BR.mainAdapter == variableId) {
            setPagerAdapter((MainPagerAdapter) variable);
        }
        else if (BR.mainBmAdapter == variableId) {
            setButtomAdapter((MainButtomAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in the masks of both fields, so a new state causes pagerIndex and center to be
     * re-read and their registrations moved to the new objects.
     */
    public void setState(@Nullable MainState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x28, so a new pager adapter reconfigures the pager and nothing
     * else.
     */
    public void setPagerAdapter(@Nullable MainPagerAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mainAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls in mask 0x36, so a new bottom adapter also re-reads center before the
     * indicator is rebound.
     */
    public void setButtomAdapter(@Nullable MainButtomAdapter ButtomAdapter) {
        this.mButtomAdapter = ButtomAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainBmAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is pagerIndex and 1 is center, matching the updateRegistration calls in
        // executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatePagerIndex((State<Integer>) object, fieldId);
            case 1 :
                return onChangeStateCenter((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatePagerIndex(State<Integer> StatePagerIndex, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit and schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateCenter(State<Boolean> StateCenter, int fieldId) {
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
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes during the pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainState state = mState;
        boolean stateCenterGet = false;
        // With no state or a null value, safeUnbox yields an index of 0 and a center of false.
        int statePagerIndexGet = 0;
        ObservableField<Boolean> stateCenter = null;
        MainPagerAdapter pagerAdapter = mPagerAdapter;
        ObservableField<Integer> statePagerIndex = null;
        MainButtomAdapter buttomAdapter = mButtomAdapter;

        // 0x37 joins both field masks; the block is skipped when only the pager adapter changed.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x25 covers pagerIndex (0x1), state (0x4) and invalidate-all (0x20). For example,
            // pagerIndex changing to 2 sets 0x1, so 2 is read and given to both the pager and the
            // indicator title.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (state != null) {
                        // read state.pagerIndex
                        statePagerIndex = state.getPagerIndex();
                    }
                    // Moves the listener for local field 0 to the current pagerIndex, or removes
                    // it when there is no state.
                    updateRegistration(0, statePagerIndex);

                    if (statePagerIndex != null) {
                        // read state.pagerIndex.get()
                        statePagerIndexGet = ViewDataBinding.safeUnbox(statePagerIndex.get());
                    }
            }
            if ((dirtyFlags & 0x36L) != 0) {

                    if (state != null) {
                        // read state.center
                        stateCenter = state.getCenter();
                    }
                    updateRegistration(1, stateCenter);

                    if (stateCenter != null) {
                        // read state.center.get()
                        stateCenterGet = ViewDataBinding.safeUnbox(stateCenter.get());
                    }
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // The indicator is rebound with the bottom adapter and the center flag when either of
            // them, the state or everything changed.
            MagicIndicatorBindAdapter.bind(this.magicIndicator, buttomAdapter, stateCenterGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.viewPager.setCurrentItem(statePagerIndexGet);
            MagicIndicatorBindAdapter.changeTitle(this.magicIndicator, statePagerIndexGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Pager configuration runs only under 0x28, meaning a pager adapter change or
            // invalidate-all, and never on a state change alone.
            ViewPagerBindingAdapter.mainViewPagerConfig(this.viewPager, pagerAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.pagerIndex
        flag 1 (0x2L): state.center
        flag 2 (0x4L): state
        flag 3 (0x8L): pagerAdapter
        flag 4 (0x10L): buttomAdapter
        flag 5 (0x20L): null
    flag mapping end*/
}
