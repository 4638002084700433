/*
 * Shows a paged history of writing works with pull-to-refresh and load-more, and opens a tapped
 * work in DocxActivity. The view model, an adapter, a click proxy and both listeners are handed to
 * the layout through data binding. onCreate watches historyBean: a failed status becomes a toast,
 * and any other result goes to analysisData. The first request is sent once the observer is in
 * place.
 */
package com.calleza.aichat.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.adapter.HistoryAdapter
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseActivity
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.reform.showToast
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DownLoadHistoryActivity : BaseActivity() {
    /**
     * Scoped to this activity, so the same view model outlives configuration changes.
     */
    private val historyViewModel by viewModels<HistoryViewModel>()
    private val historyRefresh =
        OnRefreshListener { historyViewModel.requestHistoryList() }
    /**
     * Refresh calls requestHistoryList with its default argument, while load-more passes false
     * explicitly.
     */
    private val historyLoadMore =
        OnLoadMoreListener { historyViewModel.requestHistoryList(false) }
    override fun getDataBindingConfig(): DataBindingConfig {
        // The click lambda is built here, and the adapter's item listener forwards each click to
        // it.
        val setItemClick: (View, WiritingSubmitDetailsState, Int) -> Unit = setItemClick()
        return DataBindingConfig(R.layout.activity_down_load_history, BR.downViewModel, historyViewModel)
            .addBindinParam(BR.downClick, ClickProxy())
            .addBindinParam(BR.historyAdapter, HistoryAdapter(this).apply {
                this.setOnItemClickListener{ v, t, position ->
                    setItemClick.invoke(v,t,position)
                }
            }).addBindinParam(BR.histroyRefresh,historyRefresh)
            .addBindinParam(BR.histroyLoadMore,historyLoadMore)
    }

    private fun setItemClick(): (View, WiritingSubmitDetailsState, Int) -> Unit {
        val setItemClick: (View, WiritingSubmitDetailsState, Int) -> Unit =
            setItemClick@{ v, t, position ->
                // only finished works can be opened
                if (t.status != 2) {
                    showToast(this@DownLoadHistoryActivity,"该作品未完成")
                    return@setItemClick
                }
                val intent = Intent(this@DownLoadHistoryActivity, DocxActivity::class.java)
                // The tapped item is passed under the key "doc" through BaseActivity's
                // intentValues.
                intentValues(intent, arrayOf(Pair("doc", t)))
                // Shared-element transition: the row's titleDocx view is paired with the name
                // "docActivityTitle", and DocxActivity must use that same name for the animation
                // to match.
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@DownLoadHistoryActivity,
                    androidx.core.util.Pair(
                        v.findViewById<View>(R.id.titleDocx),
                        "docActivityTitle"
                    )
                )
                ContextCompat.startActivity(this@DownLoadHistoryActivity, intent, compat.toBundle())
            }
        return setItemClick
    }

    inner class ClickProxy {
        /**
         * Reached from the layout through the BR.downClick binding.
         */
        fun back() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyViewModel.historyBean.observe(this) {
            // On failure the server message is shown and analysisData is skipped, so the list
            // keeps its current data.
            if (!it.status.success) {
                showToast(this@DownLoadHistoryActivity,it.status.content)
                return@observe
            }
            historyViewModel.analysisData(it.result)
        }
        // Sent after the observer is registered, so this first response reaches the handler above.
        historyViewModel.requestHistoryList()
    }
}
