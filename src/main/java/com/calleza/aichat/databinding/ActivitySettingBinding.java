/*
 * Holds view references handed in by a subclass's constructor, plus the view model and click proxy
 * that the subclass's setters store. The base itself reads none of them.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.SettingActivity;
import com.calleza.aichat.activity.SettingViewModel;

/**
 * Base for the settings screen binding: the six row icons found by id, and the view model and
 * click proxy the subclass binds.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView settingIconAbout;

    @NonNull
    public final ImageView settingIconCache;

    @NonNull
    public final ImageView settingIconExit;

    @NonNull
    public final ImageView settingIconPri;

    @NonNull
    public final ImageView settingIconUser;

    @NonNull
    public final ImageView settingIconVersion;

    /**
     * Not final: a subclass setter assigns these after construction, and both may be null until
     * then.
     */
    @Bindable
    public SettingViewModel viewModel;

    @Bindable
    public SettingActivity.ClickProxy clickProxy;

    /**
     * The six icons must arrive in parameter order, since each is assigned to its field by
     * position. _localFieldCount tells ViewDataBinding how many observables the subclass tracks.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView settingIconAbout, ImageView settingIconCache, ImageView settingIconExit
            , ImageView settingIconPri, ImageView settingIconUser, ImageView settingIconVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingIconAbout = settingIconAbout;
        this.settingIconCache = settingIconCache;
        this.settingIconExit = settingIconExit;
        this.settingIconPri = settingIconPri;
        this.settingIconUser = settingIconUser;
        this.settingIconVersion = settingIconVersion;
    }
}
