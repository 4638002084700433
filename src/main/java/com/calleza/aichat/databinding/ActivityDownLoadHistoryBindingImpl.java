/*
 * Binds a download-history screen made of a title include with a back control, a hint image and
 * text, a pull-to-refresh layout and a list. Setters store the view model, the list adapter, the
 * click proxy and two refresh listeners. Each setter sets one dirty bit and requests a rebind. Six
 * observable fields of the view model report their changes through onFieldChange, which sets a bit
 * of their own. executeBindings takes and clears the dirty mask, re-reads only the affected fields
 * and pushes the results into the views and into the included title binding. That title binding is
 * invalidated, checked and given the lifecycle owner together with this one.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.activity.DownLoadHistoryActivity;
import com.calleza.aichat.activity.HistoryViewModel;
import com.calleza.aichat.adapter.HistoryAdapter;
import com.calleza.aichat.app.State;
import com.calleza.aichat.base.WiritingSubmitDetailsState;
import com.calleza.aichat.bind.RecyclerViewbindingAdapter;
import com.calleza.aichat.bind.SmartRefreshLayoutBindingAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.BindingClickListener;

import java.util.ArrayList;

/**
 * Also serves as the click handler behind mCallback21, so clicks on the title's back control come
 * back through _internalCallbackOnClick.
 */
public class ActivityDownLoadHistoryBindingImpl extends ActivityDownLoadHistoryBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total; slot 0, the root, contains the include_base_title layout,
        // whose binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // layout id of include_base_title
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {5},
            new int[] {R.layout.include_base_title});
        // No view is reached by plain id; every bound view is found through its binding slot.
        sViewsWithIds = null;
    }
    /**
     * Binding of the included title layout, taken from slot 5. This class passes invalidation,
     * pending checks, the lifecycle owner and execution on to it.
     */
    @Nullable
    public final IncludeBaseTitleBinding title;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final SmartRefreshLayout mboundView3;
    @NonNull
    public final RecyclerView mboundView4;
    /**
     * Created once in the constructor with source id 1 and given to the title as its back click
     * listener only when the invalidate-all bit is set.
     */
    @Nullable
    public final View.OnClickListener mCallback21;

    /**
     * sourceId is not checked, so every click, whatever its id, calls back(). A click that arrives
     * before any proxy is set is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DownLoadHistoryActivity.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
            clickProxy.back();
        }
    }

    public ActivityDownLoadHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six objects in slot order: 0 root, 1
        // hint image, 2 text, 3 refresh layout, 4 list, 5 title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityDownLoadHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields and matches the registration ids 0 to 5 used in
        // executeBindings. The hint image in slot 1 is handed to the base class.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.hintImage.setTag(null);
        this.title = (IncludeBaseTitleBinding) bindings[5];
        // Registers the include as a child binding so that it is tracked as part of this binding.
        setContainedBinding(this.title);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SmartRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback21 = new BindingClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x800 is set, but every mask in executeBindings contains 0x800, so each
                // block runs. For example, 0x800 & 0x901 is non-zero, so successLoadMore is read
                // and applied.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included title still has dirty flags.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps downClick to the click proxy, historyAdapter to the adapter, downViewModel to the
        // view model, and histroyRefresh and histroyLoadMore to the two listeners. Any other id
        // leaves variableSet false.
        boolean variableSet = true;
        if (BR.downClick == variableId) {
            setClickProxy((DownLoadHistoryActivity.ClickProxy) variable);
        }
        else if (BR.historyAdapter == variableId) {
            setHistoryAdapter((HistoryAdapter) variable);
        }
        else if (BR.downViewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else if (BR.histroyRefresh == variableId) {
            setHistroyRefresh((OnRefreshListener) variable);
        }
        else if (BR.histroyLoadMore == variableId) {
            setHistroyLoadMore((OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the reference, set its bit under the lock, notify
     * the variable id, then schedule a rebind. No mask in executeBindings contains 0x40, so the
     * proxy is read only when a click arrives.
     */
    public void setClickProxy(@Nullable DownLoadHistoryActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.downClick);
        super.requestRebind();
    }
    public void setHistoryAdapter(@Nullable HistoryAdapter HistoryAdapter) {
        this.mHistoryAdapter = HistoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.historyAdapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field mask, so a new view model causes all six fields to
            // be re-read and their registrations moved to the new model's objects.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.downViewModel);
        super.requestRebind();
    }
    @Override
    public void setHistroyRefresh(@Nullable OnRefreshListener HistroyRefresh) {
        this.mHistroyRefresh = HistroyRefresh;
        synchronized(this) {
            // 0x200 and 0x400 both fall inside the 0xe00 mask, so changing either listener sends
            // both of them to the refresh layout again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.histroyRefresh);
        super.requestRebind();
    }
    @Override
    public void setHistroyLoadMore(@Nullable OnLoadMoreListener HistroyLoadMore) {
        this.mHistroyLoadMore = HistroyLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.histroyLoadMore);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title binding so that both follow one lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 successLoadMore, 1 submit, 2
        // succrssLoadMoreWithNoMoreData, 3 title, 4 haveData, 5 successRefresh. Unknown ids return
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccessLoadmore((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmit((State<ArrayList<WiritingSubmitDetailsState>>) object, fieldId);
            case 2 :
                return onChangeViewModelSuccrssLoadMoreWithNoMoreData((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((State<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHaveData((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSuccessRefresh((State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole value, counts. It sets bit 0x1 and returns true so
     * that a rebind is scheduled. The five handlers below do the same with bits 0x2, 0x4, 0x8,
     * 0x10 and 0x20.
     */
    public final boolean onChangeViewModelSuccessLoadmore(State<Boolean> ViewModelSuccessLoadmore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubmit(State<ArrayList<WiritingSubmitDetailsState>> ViewModelSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccrssLoadMoreWithNoMoreData(State<Boolean> ViewModelSuccrssLoadMoreWithNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(State<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of three views in executeBindings.
     */
    public final boolean onChangeViewModelHaveData(State<Boolean> ViewModelHaveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuccessRefresh(State<Boolean> ViewModelSuccessRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock. A change that arrives while the pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSuccessLoadmoreGet = false;
        int viewModelHaveDataViewGONEViewVISIBLE = 0;
        HistoryAdapter historyAdapter = mHistoryAdapter;
        boolean viewModelSuccessRefreshGet = false;
        ObservableField<Boolean> viewModelSuccessLoadmore = null;
        ObservableField<ArrayList<WiritingSubmitDetailsState>> viewModelSubmit = null;
        ArrayList<WiritingSubmitDetailsState> viewModelSubmitGet = null;
        ObservableField<String> viewModelTitle = null;
        boolean viewModelSuccrssLoadMoreWithNoMoreDataGet = false;
        OnRefreshListener histroyRefresh = mHistroyRefresh;
        HistoryViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelHaveData = null;
        int viewModelHaveDataViewVISIBLEViewGONE = 0;
        boolean viewModelHaveDataGet = false;
        OnLoadMoreListener histroyLoadMore = mHistroyLoadMore;
        ObservableField<Boolean> viewModelSuccrssLoadMoreWithNoMoreData = null;
        ObservableField<Boolean> viewModelSuccessRefresh = null;
        String titleString = null;

        // 0x93f is the union of all six field masks, so this block is skipped when only the
        // adapter, the listeners or the proxy changed.
        if ((dirtyFlags & 0x93fL) != 0) {
            // Each field mask is the field's own bit plus 0x100 (view model) and 0x800 (invalidate
            // all). For example, a successLoadMore change sets 0x1, and 0x1 & 0x901 is non-zero.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.successLoadMore
                        viewModelSuccessLoadmore = viewModel.getSuccessLoadMore();
                    }
                    // updateRegistration moves the listener for local field 0 onto the current
                    // observable. When the view model is null it removes the listener, so later
                    // changes of the old object are no longer seen.
                    updateRegistration(0, viewModelSuccessLoadmore);

                    // safeUnbox turns a missing or null Boolean into false.
                    if (viewModelSuccessLoadmore != null) {
                        // read viewModel.successLoadMore.get()
                        viewModelSuccessLoadmoreGet = ViewDataBinding.safeUnbox(viewModelSuccessLoadmore.get());
                    }
            }
            if ((dirtyFlags & 0x902L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submit
                        viewModelSubmit = viewModel.getSubmit();
                    }
                    updateRegistration(1, viewModelSubmit);

                    // The list may stay null here and is passed to submitList as null.
                    if (viewModelSubmit != null) {
                        // read viewModel.submit.get()
                        viewModelSubmitGet = viewModelSubmit.get();
                    }
            }
            if ((dirtyFlags & 0x904L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.succrssLoadMoreWithNoMoreData
                        viewModelSuccrssLoadMoreWithNoMoreData = viewModel.getSuccrssLoadMoreWithNoMoreData();
                    }
                    updateRegistration(2, viewModelSuccrssLoadMoreWithNoMoreData);

                    if (viewModelSuccrssLoadMoreWithNoMoreData != null) {
                        // read viewModel.succrssLoadMoreWithNoMoreData.get()
                        viewModelSuccrssLoadMoreWithNoMoreDataGet = ViewDataBinding.safeUnbox(viewModelSuccrssLoadMoreWithNoMoreData.get());
                    }
            }
            if ((dirtyFlags & 0x908L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);

                    // titleString stays null when the view model or its title field is missing.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        titleString = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x910L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveData
                        viewModelHaveData = viewModel.isHaveData();
                    }
                    updateRegistration(4, viewModelHaveData);

                    if (viewModelHaveData != null) {
                        // read viewModel.haveData.get()
                        viewModelHaveDataGet = ViewDataBinding.safeUnbox(viewModelHaveData.get());
                    }
                if((dirtyFlags & 0x910L) != 0) {
                    if(viewModelHaveDataGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.haveData.get() ? View.GONE : View.VISIBLE
                    viewModelHaveDataViewGONEViewVISIBLE = ((viewModelHaveDataGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.haveData.get() ? View.VISIBLE : View.GONE
                    viewModelHaveDataViewVISIBLEViewGONE = ((viewModelHaveDataGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x920L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.successRefresh
                        viewModelSuccessRefresh = viewModel.getSuccessRefresh();
                    }
                    updateRegistration(5, viewModelSuccessRefresh);

                    if (viewModelSuccessRefresh != null) {
                        // read viewModel.successRefresh.get()
                        viewModelSuccessRefreshGet = ViewDataBinding.safeUnbox(viewModelSuccessRefresh.get());
                    }
            }
        }

        // The hint image and text share one visibility, and the refresh layout takes the opposite.
        // When haveData is true, the image and text are shown and the refresh layout is hidden.
        // When it is false or missing, the reverse holds.
        if ((dirtyFlags & 0x910L) != 0) {
            this.hintImage.setVisibility(viewModelHaveDataViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelHaveDataViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelHaveDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Only the invalidate-all bit attaches the back listener, since mCallback21 never
            // changes after construction.
            this.title.setClickBack(mCallback21);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            this.title.setTitle(titleString);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // Each refresh-layout call runs only when its own field, the view model or everything
            // was dirty. The boolean it receives is false when the value was missing.
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMore(this.mboundView3, viewModelSuccessLoadmoreGet);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishLoadMoreWithNoMoreData(this.mboundView3, viewModelSuccrssLoadMoreWithNoMoreDataGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            SmartRefreshLayoutBindingAdapter.setSMLZfinishRefresh(this.mboundView3, viewModelSuccessRefreshGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Both listeners are passed in one call whenever either one changes, so the layout
            // always receives the current pair.
            SmartRefreshLayoutBindingAdapter.setSMLZListener(this.mboundView3, histroyRefresh, histroyLoadMore);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // The adapter is set under 0x880 and the list is submitted under 0x902. A new adapter
            // therefore does not resubmit the list, and a new list does not reattach the adapter.
            RecyclerViewbindingAdapter.setAdapter(this.mboundView4, historyAdapter);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.mboundView4, viewModelSubmitGet);
        }
        // Runs the included title binding last, so the title text and back listener set above take
        // effect in this same pass.
        executeBindingsOn(title);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.successLoadMore
        flag 1 (0x2L): viewModel.submit
        flag 2 (0x4L): viewModel.succrssLoadMoreWithNoMoreData
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.haveData
        flag 5 (0x20L): viewModel.successRefresh
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): historyAdapter
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): histroyRefresh
        flag 10 (0x400L): histroyLoadMore
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.haveData.get() is false
        flag 13 (0x2000L): viewModel.haveData.get() is true
        flag 14 (0x4000L): viewModel.haveData.get() is false
        flag 15 (0x8000L): viewModel.haveData.get() is true
    flag mapping end*/
}
