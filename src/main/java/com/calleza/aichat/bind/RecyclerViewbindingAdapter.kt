/*
 * Binding adapters that attach an adapter to a RecyclerView, submit lists to a ListAdapter,
 * refresh rows and scroll to either end of the list. Each one reads recyclerView.adapter at the
 * moment it runs, so the others do nothing while no adapter is set.
 */
package com.calleza.aichat.bind

import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表：适配器、数据提交、刷新与滚动
 */
class RecyclerViewbindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("adapter")
        fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
            // A layout manager already set in XML or code is kept; only a missing one gets a
            // vertical LinearLayoutManager.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
            recyclerView.adapter = adapter
        }

        /**
         * If the adapter is not a ListAdapter, the list is dropped. A null list clears the
         * adapter's current list.
         */
        @JvmStatic
        @BindingAdapter("submitList")
        @Suppress("UNCHECKED_CAST")
        fun <T> submitList(recyclerView: RecyclerView, list: List<T>?) {
            // a copy, since the states hand the same list back after changing it
            (recyclerView.adapter as? ListAdapter<T, *>)?.submitList(list?.let { ArrayList(it) })
        }

        @JvmStatic
        @BindingAdapter("monveAdapterToBottom")
        fun monveAdapterToBottom(recyclerView: RecyclerView, move: Boolean) {
            // the last item was changed in place: show it and scroll to it
            val adapter = recyclerView.adapter ?: return
            // The count check keeps the index from being -1; with 3 items, row 2 is redrawn.
            if (move && adapter.itemCount > 0) {
                adapter.notifyItemChanged(adapter.itemCount - 1)
                scrollToBottom(recyclerView)
            }
        }

        @JvmStatic
        @BindingAdapter("notifyCurrentListChanged")
        fun notifyCurrentListChanged(recyclerView: RecyclerView, notify: Boolean) {
            if (notify) {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        /**
         * With requireAll false, a missing attribute arrives as false. When both flags are true,
         * only the scroll to the top happens. The observer is registered on the adapter present at
         * this moment.
         */
        @JvmStatic
        @BindingAdapter(value = ["autoScrollToTop", "autoScrollToBottom"], requireAll = false)
        fun autoScroll(recyclerView: RecyclerView, toTop: Boolean, toBottom: Boolean) {
            // scrolls when items are inserted
            recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (toTop) {
                        recyclerView.scrollToPosition(0)
                    } else if (toBottom) {
                        scrollToBottom(recyclerView)
                    }
                }
            })
        }

        /**
         * With 5 items this scrolls to position 4. The NestedScrollView scroll is posted, so it
         * runs later on the UI thread after the current work.
         */
        private fun scrollToBottom(recyclerView: RecyclerView) {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count == 0) return
            recyclerView.scrollToPosition(count - 1)
            // a list inside a NestedScrollView is scrolled by it
            (recyclerView.parent as? NestedScrollView)?.let { scrollView ->
                scrollView.post { scrollView.smoothScrollTo(0, recyclerView.bottom) }
            }
        }

    }
}
