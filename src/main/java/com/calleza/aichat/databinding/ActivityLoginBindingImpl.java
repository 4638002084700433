/*
 * Binds the login screen's views to a LoginViewModel, a click proxy, two text watchers and an
 * agreement text. Setters and observable changes set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose mask is hit.
 * Text and checkbox edits flow back into the view model through the inverse listeners. The five
 * click listeners route through _internalCallbackOnClick to the proxy. Views are found once, in
 * the constructor, from the layout's tags and ids.
 */
package com.calleza.aichat.databinding;

import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.activity.LoginActivity;
import com.calleza.aichat.activity.LoginViewModel;
import com.calleza.aichat.app.State;
import com.calleza.aichat.bind.EditTextBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;

import callback.BindingClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements BindingClickListener.BindingClickHandler {

    /**
     * Null because this layout includes no other bound layouts, so hasPendingBindings needs to
     * check only its own flags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, mapped to slots 12 to 17 of the bindings
        // array. Slots 0 to 11 hold the views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_img, 12);
        sViewsWithIds.put(R.id.login_logo, 13);
        sViewsWithIds.put(R.id.login_text, 14);
        sViewsWithIds.put(R.id.login_subtitle, 15);
        sViewsWithIds.put(R.id.login_sms_phone_image, 16);
        sViewsWithIds.put(R.id.login_footer, 17);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The SMS code button: its text and enabled state come from smsState, and its click asks the
     * proxy for a code.
     */
    @NonNull
    public final TextView mboundView4;
    /**
     * Panel shown in place of contentLayout when showWxLogin is true.
     */
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;
    /**
     * Agreement checkbox, bound both ways to viewModel.agree.
     */
    @NonNull
    public final CheckBox mboundView10;
    /**
     * Agreement text; LinkMovementMethod is set on it so its links react to taps.
     */
    @NonNull
    public final TextView mboundView11;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    public InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read once into a local. With no view model, the edit is not stored
            // anywhere.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Writing the LiveData sets flag 1, and the rebind puts the same text back.
                // TextViewBindingAdapter.setText leaves the field alone when the text is
                // unchanged, which ends the loop.
                viewModel.getPhoneEditText().setValue(TextViewBindingAdapter.getTextString(usernameInput));
            }
        }
    };
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getCodeEditText().setValue(TextViewBindingAdapter.getTextString(passwordInput));
            }
        }
    };
    public InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // The checkbox follows the same flow: a tap sets agree, which sets flag 0 and
                // triggers a rebind. That rebind finds the box already matching.
                viewModel.getAgree().set(mboundView10.isChecked());
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 18 slots from the view tree under root. The other
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields tracked, matching flags 0 to 5 and registration
        // slots 0 to 5 in executeBindings.
        super(bindingComponent, root, 6
            , (ImageView) bindings[12]
            , (ShapeableImageView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[16]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.contentLayout.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.loginButtonText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        // Schedules the first full executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 11 remains. Every mask in executeBindings
                // includes 0x800, so all blocks run once. The all-ones field initializer is
                // replaced here when the constructor calls this.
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
        // An id this layout does not use returns false and changes nothing. A value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.loginViewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (BR.loginClick == variableId) {
            setClickProxy((LoginActivity.ClickProxy) variable);
        }
        else if (BR.phoneEditListener == variableId) {
            setUsernameWatcher((TextWatcher) variable);
        }
        else if (BR.codeEditListener == variableId) {
            setPasswordWatcher((TextWatcher) variable);
        }
        else if (BR.privacyTexts == variableId) {
            setAgreementText((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter takes the same steps: store the value, set its flag under the lock, notify
     * listeners of this BR id, and ask for a rebind. The rebind runs executeBindings later rather
     * than now.
     */
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 is in every view-model mask (0x841 to 0x860), so a new view model re-reads
            // and re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable LoginActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings tests 0x80. The proxy is read only when a click arrives,
            // so changing it redraws nothing.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loginClick);
        super.requestRebind();
    }
    public void setUsernameWatcher(@Nullable TextWatcher UsernameWatcher) {
        this.mUsernameWatcher = UsernameWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.phoneEditListener);
        super.requestRebind();
    }
    public void setPasswordWatcher(@Nullable TextWatcher PasswordWatcher) {
        this.mPasswordWatcher = PasswordWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.codeEditListener);
        super.requestRebind();
    }
    public void setAgreementText(@Nullable SpannableString AgreementText) {
        this.mAgreementText = AgreementText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.privacyTexts);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. Only fieldId 0, the whole-object id, marks the
     * field dirty; for example, smsState is local field 3 and sets 1 << 3 = 0x8. Returning true
     * makes the base schedule a rebind.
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
        synchronized(this) {
            // Flags are taken and cleared under the lock. A change made during this pass sets a
            // fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        TextWatcher usernameWatcher = mUsernameWatcher;
        TextWatcher passwordWatcher = mPasswordWatcher;
        SpannableString agreementText = mAgreementText;
        // These defaults apply when the view model or an observable is null. The box is unchecked,
        // the fields are empty, the SMS button is disabled, the showWxLogin panel is hidden with
        // contentLayout shown, and the login button is dimmed.
        boolean agree = false;
        String phone = null;
        String code = null;
        String smsText = null;
        boolean smsEnable = false;
        boolean showWxLogin = false;
        boolean canLogin = false;

        if ((dirtyFlags & 0x841L) != 0) {
            State<Boolean> viewModelAgree = viewModel != null ? viewModel.getAgree() : null;
            // Passing null removes the earlier registration in slot 0, so a replaced view model
            // stops driving this binding.
            updateRegistration(0, viewModelAgree);
            // safeUnbox turns a null Boolean into false.
            agree = viewModelAgree != null && safeUnbox(viewModelAgree.get());
        }
        if ((dirtyFlags & 0x842L) != 0) {
            MutableLiveData<String> viewModelPhoneEditText = viewModel != null ? viewModel.getPhoneEditText() : null;
            // LiveData is registered through updateLiveDataRegistration, which needs a lifecycle
            // owner on the binding before it observes anything.
            updateLiveDataRegistration(1, viewModelPhoneEditText);
            phone = viewModelPhoneEditText != null ? viewModelPhoneEditText.getValue() : null;
        }
        if ((dirtyFlags & 0x844L) != 0) {
            MutableLiveData<String> viewModelCodeEditText = viewModel != null ? viewModel.getCodeEditText() : null;
            updateLiveDataRegistration(2, viewModelCodeEditText);
            code = viewModelCodeEditText != null ? viewModelCodeEditText.getValue() : null;
        }
        if ((dirtyFlags & 0x848L) != 0) {
            State<LoginViewModel.SmsState> viewModelSmsState = viewModel != null ? viewModel.getSmsState() : null;
            updateRegistration(3, viewModelSmsState);
            LoginViewModel.SmsState smsState = viewModelSmsState != null ? viewModelSmsState.get() : null;
            // A null smsState leaves the button text null and the button disabled.
            if (smsState != null) {
                smsText = smsState.getButtonText();
                smsEnable = smsState.getEnabled();
            }
        }
        if ((dirtyFlags & 0x850L) != 0) {
            State<Boolean> viewModelShowWxLogin = viewModel != null ? viewModel.getShowWxLogin() : null;
            updateRegistration(4, viewModelShowWxLogin);
            showWxLogin = viewModelShowWxLogin != null && safeUnbox(viewModelShowWxLogin.get());
        }
        if ((dirtyFlags & 0x860L) != 0) {
            State<Boolean> viewModelIsCanLogin = viewModel != null ? viewModel.isCanLogin() : null;
            updateRegistration(5, viewModelIsCanLogin);
            canLogin = viewModelIsCanLogin != null && safeUnbox(viewModelIsCanLogin.get());
        }
        // batch finished
        if ((dirtyFlags & 0x841L) != 0) {
            // Views are written only after every value has been read, each under the same mask
            // that read it. For example, a change to phoneEditText alone (0x2) runs only the 0x842
            // blocks.
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, agree);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(this.usernameInput, phone);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, code);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, smsText);
            this.mboundView4.setEnabled(smsEnable);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            // the WeChat and one-tap panel or the SMS panel
            this.mboundView6.setVisibility(showWxLogin ? View.VISIBLE : View.GONE);
            this.contentLayout.setVisibility(showWxLogin ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            // Only the look changes with canLogin: a click on the button still reaches the proxy.
            this.loginButtonText.setAlpha(canLogin ? 1.0F : 0.5F);
        }
        // Runs on flag 8 or 11 when the watcher is non-null; a null watcher is skipped.
        if ((dirtyFlags & 0x900L) != 0 && usernameWatcher != null) {
            EditTextBindingAdapter.setEditListener(this.usernameInput, usernameWatcher);
        }
        if ((dirtyFlags & 0xa00L) != 0 && passwordWatcher != null) {
            EditTextBindingAdapter.setEditListener(this.passwordInput, passwordWatcher);
        }
        // 0xc00 is flag 10 or 11, so the text is also set again on any full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, agreementText);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Flag 11 alone gates this block, so these listeners are attached only on
            // invalidateAll. Each later text change then calls the matching inverse listener
            // above.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView10, null, mboundView10androidCheckedAttrChanged);
            this.mboundView11.setMovementMethod(LinkMovementMethod.getInstance());
            // Source ids in order are 1 for the SMS code button, 2 for the login button, 3 for
            // mboundView7, 4 for mboundView8 and 5 for mboundView9. Each id must match its case in
            // _internalCallbackOnClick.
            this.mboundView4.setOnClickListener(mCallback1);
            this.loginButtonText.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LoginActivity.ClickProxy clickProxy = mClickProxy;
        // With no proxy set, clicks are ignored; an id outside 1 to 5 also does nothing.
        if (clickProxy == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickProxy.getSms();
                break;
            case 2:
                clickProxy.phoneSmsLogin();
                break;
            case 3:
                clickProxy.JgLogin();
                break;
            case 4:
                clickProxy.wxLogin();
                break;
            case 5:
                clickProxy.checkLoginStyle();
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agree
        flag 1 (0x2L): viewModel.phoneEditText
        flag 2 (0x4L): viewModel.codeEditText
        flag 3 (0x8L): viewModel.smsState
        flag 4 (0x10L): viewModel.showWxLogin
        flag 5 (0x20L): viewModel.isCanLogin
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): usernameWatcher
        flag 9 (0x200L): passwordWatcher
        flag 10 (0x400L): agreementText
        flag 11 (0x800L): null
    flag mapping end*/
}
