/*
 * Holds the views and bindable variables of a login layout for a concrete subclass to fill in. The
 * ten view references are final and set once by the constructor. The five @Bindable fields (a view
 * model, a click proxy, two TextWatchers and a SpannableString) are not assigned here and stay
 * null until set elsewhere.
 */
package com.calleza.aichat.databinding;

import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.LoginActivity;
import com.calleza.aichat.activity.LoginViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

	@NonNull
	public final ImageView backImage;
	@NonNull
	public final ShapeableImageView avatarImage;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final EditText usernameInput;
	@NonNull
	public final EditText passwordInput;
	@NonNull
	public final ImageView clearImage;
	@NonNull
	public final TextView loginButtonText;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final ConstraintLayout footerLayout;
	/**
	 * These references can change over the binding's life, unlike the final view fields above.
	 */
	@Bindable
	public LoginViewModel mViewModel;
	@Bindable
	public LoginActivity.ClickProxy mClickProxy;
	@Bindable
	public TextWatcher mUsernameWatcher;
	@Bindable
	public TextWatcher mPasswordWatcher;
	@Bindable
	public SpannableString mAgreementText;
	/**
	 * _localFieldCount tells the base class how many observable fields are watched. The view
	 * arguments arrive in the same order as the fields above and are stored unchanged.
	 */
	public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, 
						ImageView backImage, ShapeableImageView avatarImage, TextView titleText, TextView subtitleText, EditText usernameInput, EditText passwordInput, ImageView clearImage, TextView loginButtonText, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backImage = backImage;
		this.avatarImage = avatarImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.usernameInput = usernameInput;
		this.passwordInput = passwordInput;
		this.clearImage = clearImage;
		this.loginButtonText = loginButtonText;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
	}
}
