/*
 * Base binding for the download history screen: it holds a hint image view and five bindable
 * variables (a view model, click proxy, history adapter, and refresh and load-more listeners), and
 * leaves the listener setters to a subclass.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.activity.DownLoadHistoryActivity;
import com.calleza.aichat.activity.HistoryViewModel;
import com.calleza.aichat.adapter.HistoryAdapter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class ActivityDownLoadHistoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView hintImage;

  @Bindable
  public HistoryViewModel mViewModel;

  @Bindable
  public DownLoadHistoryActivity.ClickProxy mClickProxy;

  @Bindable
  public HistoryAdapter mHistoryAdapter;

  @Bindable
  public OnRefreshListener mHistroyRefresh;

  @Bindable
  public OnLoadMoreListener mHistroyLoadMore;

  /**
   * The hint image arrives already located by the subclass, while the bindable fields start null.
   */
  public ActivityDownLoadHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView hintImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintImage = hintImage;
  }

  /**
   * Subclasses must supply this setter. It takes a nullable listener.
   */
  public abstract void setHistroyRefresh(@Nullable OnRefreshListener histroyRefresh);

  /**
   * Load-more counterpart of setHistroyRefresh; callers may pass null.
   */
  public abstract void setHistroyLoadMore(@Nullable OnLoadMoreListener histroyLoadMore);
}
