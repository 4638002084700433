/*
 * Binding adapters that end SmartRefreshLayout's refresh and load-more states and set its two
 * listeners from layout attributes.
 */
package com.calleza.aichat.bind

import androidx.databinding.BindingAdapter

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新布局：结束刷新/加载更多与监听
 */
class SmartRefreshLayoutBindingAdapter {

    companion object {

        /**
         * Only true acts. False is ignored, so a flag that returns to false neither restarts nor
         * undoes anything.
         */
        @JvmStatic
        @BindingAdapter("SMLZfinishLoadMore")
        fun setSMLZfinishLoadMore(refreshLayout: SmartRefreshLayout, finish: Boolean) {
            if (finish) {
                refreshLayout.finishLoadMore()
            }
        }

        @JvmStatic
        @BindingAdapter("SMLZfinishLoadMoreWithNoMoreData")
        fun setSMLZfinishLoadMoreWithNoMoreData(refreshLayout: SmartRefreshLayout, finish: Boolean) {
            if (finish) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        @JvmStatic
        @BindingAdapter("SMLZfinishRefresh")
        fun setSMLZfinishRefresh(refreshLayout: SmartRefreshLayout, finish: Boolean) {
            if (finish) {
                refreshLayout.finishRefresh()
            }
        }

        /**
         * requireAll is false, so a layout may give just one listener. The missing one arrives as
         * null and is passed to its setter as null, and both setters run on every call.
         */
        @JvmStatic
        @BindingAdapter(value = ["SMLZRefreshListener", "SMLZLoadMoreListener"], requireAll = false)
        fun setSMLZListener(
            refreshLayout: SmartRefreshLayout,
            refreshListener: OnRefreshListener?,
            loadMoreListener: OnLoadMoreListener?
        ) {
            refreshLayout.setOnRefreshListener(refreshListener)
            refreshLayout.setOnLoadMoreListener(loadMoreListener)
        }

    }
}
