/*
 * Binds the about screen's views to an AboutStates title and an AboutActivity.ClickProxy. Setters
 * and observable title changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose inputs changed. The included title
 * bar is a nested binding that is invalidated, given the lifecycle owner and executed together
 * with this one. Clicks on the logo and on the title bar's back control go through
 * _internalCallbackOnClick, which calls the current proxy.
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
import androidx.lifecycle.LifecycleOwner;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.activity.AboutActivity;
import com.calleza.aichat.activity.AboutStates;
import com.calleza.aichat.app.State;
import com.google.android.material.imageview.ShapeableImageView;

import callback.BindingClickListener;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three mapped views; the root at index 0 contains include_base_title, whose binding lands
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {2},
            new int[] {R.layout.include_base_title});
        // No views are looked up by id alone, so every slot comes from tagged views or the
        // include.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable registration slot is reserved, used by the title field registered as id 0
        // in executeBindings; bindings[1] becomes the logo view.
        super(bindingComponent, root, 1
            , (ShapeableImageView) bindings[1]
            );
        // Clears the tag used to find this view while mapping.
        this.logoImage.setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[2];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.includeBaseTitle);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 2);
        mCallback2 = new BindingClickListener(this, 1);
        // Starts with a full rebind so the listeners and title are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only 0x8, the full-rebind bit, is set, and every branch
                // mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // The title bar keeps its own flags, so it is invalidated too.
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included title bar has dirty bits.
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
        boolean variableSet = true;
        if (BR.aboutClick == variableId) {
            setClickProxy((AboutActivity.ClickProxy) variable);
        }
        else if (BR.aboutStates == variableId) {
            setAboutStates((AboutStates) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable AboutActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x2 is in no executeBindings mask: the proxy is read only at click time, so
            // replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aboutClick);
        super.requestRebind();
    }
    public void setAboutStates(@Nullable AboutStates AboutStates) {
        this.mAboutStates = AboutStates;
        synchronized(this) {
            // 0x4 falls inside mask 0xd, so a new AboutStates makes the next pass re-read its
            // title and move the observer registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.aboutStates);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its observers follow this screen's
        // lifecycle.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title observable registered in executeBindings.
                return onTitleChanged((State) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(State<String> aboutStatesTitle, int fieldId) {
        // Only field id 0, the id an observable field reports for a whole-value change, marks the
        // title dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aboutStatesTitleGet = null;
        AboutStates aboutStates = mAboutStates;
        ObservableField<String> aboutStatesTitle = null;

        // Mask 0xd is title (0x1), aboutStates (0x4) and full (0x8). Example: after setAboutStates
        // only 0x4 is set, 0x4 & 0xd is nonzero so the title is re-read, while 0x4 & 0x8 is zero
        // so the listeners are not reassigned.
        if ((dirtyFlags & 0xdL) != 0) {

                if (aboutStates != null) {
                    // read aboutStates.title
                    aboutStatesTitle = aboutStates.getTitle();
                }
                // Registers the current title field, possibly null, as local field 0 so its later
                // changes reach onFieldChange.
                updateRegistration(0, aboutStatesTitle);

                if (aboutStatesTitle != null) {
                    // read aboutStates.title.get()
                    aboutStatesTitleGet = aboutStatesTitle.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on full rebinds because the callback objects never change.
            this.logoImage.setOnClickListener(mCallback1);
            this.includeBaseTitle.setClickBack(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null AboutStates or a null title field yields a null title here.
            this.includeBaseTitle.setTitle(aboutStatesTitleGet);
        }
        // Runs the title bar's pending bindings at once so it shows the values just set.
        executeBindingsOn(includeBaseTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull1 = false;
                // clickProxy
                AboutActivity.ClickProxy clickProxy1 = mClickProxy;

                clickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
                // A null proxy makes the logo click do nothing.
                if (clickProxyJavaLangObjectNull1) {

                    clickProxy1.click();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull2 = false;
                // clickProxy
                AboutActivity.ClickProxy clickProxy2 = mClickProxy;

                clickProxyJavaLangObjectNull2 = (clickProxy2) != (null);
                if (clickProxyJavaLangObjectNull2) {

                    // Back from the title bar goes to the same proxy's back() and is ignored while
                    // the proxy is null.
                    clickProxy2.back();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutStates.title
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): aboutStates
        flag 3 (0x8L): null
    flag mapping end*/
}
