/*
 * Submits a writing task and polls its progress through DataRepository, posting each ApiResult
 * into wirtingSubmit or writingBeanDetails for observers. analysisDetails reads a returned status
 * and either queries the same task number again after a pause or passes the final status to its
 * callback.
 */
package com.calleza.aichat.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calleza.aichat.app.State
import com.calleza.aichat.base.BaseViewModel
import com.calleza.aichat.base.WiritingSubmitDetailsState
import com.calleza.aichat.base.WirtingSubmitState
import com.calleza.aichat.request.DataRepository
import com.calleza.aichat.request.ApiResult
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WritingAViewModle : BaseViewModel() {

    val contentText = MutableLiveData<String>()
    val contentTextLength = MutableLiveData<String>()

    val moreChangeCount = State("0/100字")

    val title = State("AI人工智能创作")

    val clearEdit = State(false)

    val wirtingSubmit by lazy { MutableResult<ApiResult<WirtingSubmitState>>() }
    val writingBeanDetails by lazy { MutableResult<ApiResult<WiritingSubmitDetailsState>>() }


    fun createWirting(content: String, length: Int, tType: Int, isVip: Int, isTestVip: Boolean) {
        viewModelLaunch {
            DataRepository.instance
                .createWriting(content, length, tType, isVip, isTestVip) { result ->
                    wirtingSubmit.postValue(result)
                }
        }
    }

    fun queustWiritingDetails(taskNo: String) {
        viewModelLaunch {
            DataRepository.instance.quertWritingState(taskNo) { result ->
                writingBeanDetails.postValue(result)
            }
        }
    }


    /**
     * A re-query only posts a new writingBeanDetails result, and calling this again with that
     * result continues the loop, so polling lasts until a status other than 0 or 1 arrives.
     */
    fun analysisDetails(result: WiritingSubmitDetailsState, block: (Int) -> Unit) {

        viewModelScope.launch {

            // Any status other than 0, 1, 2 or -1 matches no branch, so nothing is queried and the
            // callback is not called.
            when (result.status) {

                // status 0 or 1: query the task again after a short delay
                0,1 -> {
                    delay(1500)
                    queustWiritingDetails(result.taskNo)
                }
                2 -> {
                    block(2)
                }
                -1 -> {
                    block(-1)
                }

            }

        }


    }


}
