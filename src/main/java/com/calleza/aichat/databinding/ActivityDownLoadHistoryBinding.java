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

import refresh.LoadMoreListener;
import refresh.RefreshListener;

/**
 * Base binding for the download history screen. It holds the list view and the bindable model,
 * proxy, adapter and paging listeners.
 */
public abstract class ActivityDownLoadHistoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView listView;

  @Bindable
  public HistoryViewModel mViewModel;

  @Bindable
  public DownLoadHistoryActivity.ClickProxy mClickProxy;

  @Bindable
  public HistoryAdapter mAdapter;

  @Bindable
  public RefreshListener mRefreshListener;

  @Bindable
  public LoadMoreListener mLoadMoreListener;

  public ActivityDownLoadHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * Subclasses must supply this setter. It is named differently from the mRefreshListener field
   * and takes a nullable listener.
   */
  public abstract void setHistroyRefresh(@Nullable RefreshListener histroyRefresh);

  /**
   * As above, for the load-more listener. A null listener is allowed.
   */
  public abstract void setHistroyLoadMore(@Nullable LoadMoreListener histroyLoadMore);
}
