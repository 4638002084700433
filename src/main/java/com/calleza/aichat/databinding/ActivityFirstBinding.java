/*
 * Abstract binding for a layout with a ConstraintLayout root and one bindable FirstViewModel; the
 * constructor passes the field count up and keeps the root.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.FirstViewModel;

public abstract class ActivityFirstBinding extends ViewDataBinding {

	@Bindable
	public FirstViewModel mViewModel;
	@NonNull
	public final ConstraintLayout rootLayout;
	public ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, 
						ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
