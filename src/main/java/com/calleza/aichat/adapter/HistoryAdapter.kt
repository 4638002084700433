/*
 * Lists writing-submit details as history rows. Each WiritingSubmitDetailsState is bound to the
 * row's submitDetails variable, and changes are diffed with AdapterDIffer.historyDiffer.
 */
package com.calleza.aichat.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.calleza.aichat.R
import com.calleza.aichat.base.SimpleDataBindingAdapter
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.databinding.ItemHistoryBinding

class HistoryAdapter(context: Context) : SimpleDataBindingAdapter<WiritingSubmitDetailsState,ItemHistoryBinding>(context,R.layout.item_history,
    AdapterDIffer.historyDiffer) {
    override fun onBindItem(
        binding: ItemHistoryBinding,
        item: WiritingSubmitDetailsState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding?.run {
           submitDetails = item
        }
    }
}
