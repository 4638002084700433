/*
 * Base binding for the about screen, holding the logo image view plus a bindable click proxy and
 * about-state holder that a subclass sets and binds.
 */
package com.calleza.aichat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.AboutActivity;
import com.calleza.aichat.activity.AboutStates;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView logoImage;

  @Bindable
  public AboutActivity.ClickProxy mClickProxy;

  @Bindable
  public AboutStates mAboutStates;

  /**
   * Receives the logo view already located by the subclass from its mapped views.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
  }
}
