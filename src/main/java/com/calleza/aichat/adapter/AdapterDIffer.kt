/*
 * Holds the item-diff callbacks that list adapters pass to ListAdapter, one per row type. In each
 * callback, areItemsTheSame decides whether an old row and a new row are the same entry.
 * areContentsTheSame is asked only for such pairs and decides whether that row must be redrawn.
 */
package com.calleza.aichat.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calleza.aichat.base.HomeChatBean
import com.calleza.aichat.base.HotState
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.fragment.MyFragment

object AdapterDIffer {

    val barrageAdapterDIffer = object : DiffUtil.ItemCallback<HotState>() {
        override fun areItemsTheSame(oldItem: HotState, newItem: HotState): Boolean {
            // Rows match by id, so an edited HotState that keeps its id is redrawn in place rather
            // than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HotState, newItem: HotState): Boolean {
            return oldItem == newItem
        }
    }

    val historyDiffer = object : DiffUtil.ItemCallback<WiritingSubmitDetailsState>() {
        override fun areItemsTheSame(
            oldItem: WiritingSubmitDetailsState,
            newItem: WiritingSubmitDetailsState
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: WiritingSubmitDetailsState,
            newItem: WiritingSubmitDetailsState
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * HomeChatBean has no id, so an item is only the same as itself.
     */
    val homeChatDiffer = object : DiffUtil.ItemCallback<HomeChatBean>() {
        override fun areItemsTheSame(oldItem: HomeChatBean, newItem: HomeChatBean): Boolean {
            // A new object with equal contents therefore still counts as a removal plus an
            // insertion, not a change.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: HomeChatBean, newItem: HomeChatBean): Boolean {
            return oldItem == newItem
        }
    }

    val myFragmentAdapter = object : DiffUtil.ItemCallback<MyFragment.Companion.MyViewState>() {
        override fun areItemsTheSame(
            oldItem: MyFragment.Companion.MyViewState,
            newItem: MyFragment.Companion.MyViewState
        ): Boolean {
            // The title acts as the key: two rows with the same title are taken to be one entry.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: MyFragment.Companion.MyViewState,
            newItem: MyFragment.Companion.MyViewState
        ): Boolean {
            return oldItem == newItem
        }
    }
}
