/*
 * Holds the two bound views of the main layout, an indicator and a pager, together with three
 * bindable variables: a MainState and two adapters that the concrete binding reads when it
 * rebinds.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.MainState;
import com.calleza.aichat.adapter.MainButtomAdapter;
import com.calleza.aichat.adapter.MainPagerAdapter;
import com.calleza.aichat.ui.NoScollViewViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMainBinding extends ViewDataBinding {

	@NonNull
	public final MagicIndicator magicIndicator;
	@NonNull
	public final NoScollViewViewPager viewPager;
	@Bindable
	public MainState mState;
	@Bindable
	public MainPagerAdapter mPagerAdapter;
	@Bindable
	public MainButtomAdapter mButtomAdapter;
	/**
	 * Stores the two views passed in by the subclass, which takes them from its binding slots 2
	 * and 1.
	 */
	public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, 
						MagicIndicator magicIndicator, NoScollViewViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.magicIndicator = magicIndicator;
		this.viewPager = viewPager;
	}
}
