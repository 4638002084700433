/*
 * Base binding for the document screen: it exposes a text view and a content layout, plus a
 * bindable click proxy and view model that the subclass stores and binds.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.DocxActivity;
import com.calleza.aichat.activity.DocxViewModel;

public abstract class ActivityDocxBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @Bindable
  public DocxActivity.ClickProxy mClickProxy;

  @NonNull
  public final RelativeLayout contentLayout;

  @Bindable
  public DocxViewModel mViewModel;

  /**
   * Both views arrive already located by the subclass; contentLayout is found by its id.
   */
  public ActivityDocxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
