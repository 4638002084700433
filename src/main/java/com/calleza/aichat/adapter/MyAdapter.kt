/*
 * Fills the rows of MyFragment's list by binding each MyViewState to an item_my row. The list is
 * diffed with AdapterDIffer.myFragmentAdapter.
 */
package com.calleza.aichat.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calleza.aichat.R
import com.calleza.aichat.base.SimpleDataBindingAdapter
import com.calleza.aichat.databinding.ItemMyBinding
import com.calleza.aichat.fragment.MyFragment

class MyAdapter(context: Context) :
    SimpleDataBindingAdapter<MyFragment.Companion.MyViewState, ItemMyBinding>(
        context,
        R.layout.item_my,
        AdapterDIffer.myFragmentAdapter
    ) {
    override fun onBindItem(
        binding: ItemMyBinding,
        item: MyFragment.Companion.MyViewState,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.run {
            myViewState = item
        }
    }
}
