/*
 * Shows HomeChatBean chat rows, and a long press toggles a row's extra-function area.
 */
package com.calleza.aichat.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calleza.aichat.R
import com.calleza.aichat.base.HomeChatBean
import com.calleza.aichat.base.SimpleDataBindingAdapter
import com.calleza.aichat.databinding.ItemHomeChatBinding

class HomeChatAdapter(context: Context) : SimpleDataBindingAdapter<HomeChatBean,ItemHomeChatBinding>(context,
    R.layout.item_home_chat,AdapterDIffer.homeChatDiffer) {
    override fun onBindItem(
        binding: ItemHomeChatBinding,
        item: HomeChatBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.run {
            chatBean = item
        }
    }

    init {
        // The flag is flipped on the item object itself, so the list diff would not notice it.
        // notifyItemChanged forces that one row to rebind and show the new state.
        setOnItemLongClickListener { item, position ->
            item.showMoreFunction = !item.showMoreFunction


            notifyItemChanged(position)
        }
    }
}
