/*
 * Shows HotState items as barrage rows by setting each one on the row's binding. List updates are
 * diffed with AdapterDIffer.barrageAdapterDIffer.
 */
package com.calleza.aichat.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calleza.aichat.R
import com.calleza.aichat.base.HotState
import com.calleza.aichat.base.SimpleDataBindingAdapter
import com.calleza.aichat.databinding.ItemBarrageBinding

class BarrageAdapter(contex:Context)
    :SimpleDataBindingAdapter<HotState,ItemBarrageBinding>
    (contex, R.layout.item_barrage,AdapterDIffer.barrageAdapterDIffer){
    override fun onBindItem(
        binding: ItemBarrageBinding,
        item: HotState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding?.run {
            hotState = item
        }
    }
}
