/*
 * Holds the state for a writing screen with a scrolling danmu overlay: the input text, selection
 * and send flags, flags that pause, resume or destroy the danmu, and a result holder for the hot
 * list. requestHotTitle fills hotList, and addDanmu feeds a list of items one at a time into
 * adddDanmuString.
 */
package com.calleza.aichat.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calleza.aichat.app.State
import com.calleza.aichat.base.BaseViewModel
import com.calleza.aichat.base.HotState
import com.calleza.aichat.reform.getStatusBarHeight
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WritingState :BaseViewModel() {

    //输入框内容
    val editWritingText=MutableLiveData<String>()

    //选中编辑框开关
    val editChangeSelection = State(false)

    //信息高度
    val topHeight = State(getStatusBarHeight())

    //发送消息状态
    val sendMessageSuccess = State(false)

    //弹幕内容
    val adddDanmuString = State<String>();

    //暂停弹幕
    val danmuPause = State(false);

    //恢复弹幕
    val danmuResume = State(false);

    //销毁弹幕
    val danmuDestory = State(false);


    val hotList: MutableResult<ApiResult<ArrayList<HotState>>> by lazy {
        MutableResult()
    }


    fun addDanmu(result:ArrayList<HotState>){
        // Replays the list for as long as it stays non-empty, one item every 250 ms. The loop ends
        // only when viewModelScope is cancelled, which happens when the view model is cleared. An
        // empty list returns at once.
        viewModelScope.launch{
            //循环播放弹幕，每条间隔250毫秒
            while (result.isNotEmpty()) {
                for (item in result){
                    delay(250)
                    adddDanmuString.set(item.question)
                }
            }
        }
    }


    fun requestHotTitle(
    ) {
        viewModelLaunch({
            // The repository reports its result through hotList::postValue, so observers of
            // hotList receive it.
            DataRepository.instance.requestHotDataTitle(hotList::postValue)
        })
    }
}
