/*
 * Declares the home screen binding: three views fixed by the constructor and four bindable
 * variables that start null. FragmentHomeBindingImpl writes these variables through its setters
 * and reads them when it applies bindings.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.adapter.HomeChatAdapter;
import com.calleza.aichat.fragment.HomeFragment;
import com.calleza.aichat.fragment.HomeState;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final EditText inputEditText;

    /**
     * While this is null, every binding driven by HomeState falls back to null text, a false flag
     * or a top padding of 0.
     */
    @Bindable
    public HomeState mHomeState;

    /**
     * FragmentHomeBindingImpl reads this at click time, so it can change without a rebind for
     * clicks to use the new proxy.
     */
    @Bindable
    public HomeFragment.ClickProxy mClickProxy;

    @Bindable
    public HomeChatAdapter mChatAdapter;

    @Bindable
    public Boolean mAutoScroll;

    /**
     * The three views are stored as given; the base constructor gets the binding component, the
     * root and the number of observer slots to reserve.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView scrollView, RelativeLayout contentLayout, EditText inputEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.inputEditText = inputEditText;
    }

}
