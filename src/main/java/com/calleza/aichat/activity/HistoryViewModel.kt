/*
 * Loads the paged history list: requestHistoryList runs in viewModelLaunch, hands paging to
 * requestNewData with the refresh flag, and posts each repository result to historyBean for
 * observers.
 */
package com.calleza.aichat.activity

import com.calleza.aichat.app.State
import com.calleza.aichat.base.BasePageViewModel
import com.calleza.aichat.base.PageBean
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class HistoryViewModel : BasePageViewModel<WiritingSubmitDetailsState>() {
    val title = State<String>("我的创作")
    //////////////////////////////////////////历史创作列表///////////////////////////////////////////////////////////////
    val historyBean by lazy {
        // Created lazily on first access; it holds the whole ApiResult, so observers get the page
        // wrapper rather than a bare list.
        MutableResult<ApiResult<PageBean<ArrayList<WiritingSubmitDetailsState>>>>()
    }
    /**
     * isRefresh defaults to true, so a call with no argument is passed on to requestNewData as a
     * refresh.
     */
    fun requestHistoryList(isRefresh:Boolean = true) {
        viewModelLaunch {
            requestNewData(isRefresh) {
                // page size is left at its default
                DataRepository.instance.requestHistoryData(it) { result ->
                    historyBean.postValue(result)
                }
            }
        }
    }
}
