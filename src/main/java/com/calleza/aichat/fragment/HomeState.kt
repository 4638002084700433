/*
 * Holds the home chat screen's state and runs its question-and-answer cycle against
 * DataRepository, with each reply posted into a MutableResult for observers. A session is
 * requested first, then a question is sent; a SendMessage result passed to analysisQuestionStatus
 * appends the question to submit or retries the send. Answers are fetched by requestAnswer, and
 * each AnswerState passed to requestAnswerState either fills the last entry of submit or triggers
 * another fetch. conversationNo and chatNo must be set before sending and fetching, because both
 * are read with !!.
 */
package com.calleza.aichat.fragment

import androidx.lifecycle.MutableLiveData
import com.calleza.aichat.app.State
import com.calleza.aichat.base.AnswerState
import com.calleza.aichat.base.BaseViewModel
import com.calleza.aichat.base.ChatHistoryData
import com.calleza.aichat.base.HomeChatBean
import com.calleza.aichat.base.SendMessage
import com.calleza.aichat.base.SessionState
import com.calleza.aichat.reform.getDataYMDHMS
import com.calleza.aichat.reform.getStatusBarHeight
import com.calleza.aichat.request.ApiResult
import com.calleza.aichat.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import java.util.ArrayList

class HomeState : BaseViewModel() {

    /**
     * The status bar height is read once, when the view model is constructed.
     */
    val topHeight = State(getStatusBarHeight())

    val homeEditText = MutableLiveData<String>()
    val conversationNo = State<String>() //会话id
    val chatNo = State<String>()

    val chartConnecting = State<Boolean>(false)//是否chart链接中

    //创建会话
    //发送数据
    val sendMessageSuccess = State<Boolean>(false)
    val sessionCreate by lazy { MutableResult<ApiResult<SessionState>>() }
    val sendMessage by lazy { MutableResult<ApiResult<SendMessage>>() }
    //接受数据变化与通知
    val getAnswer by lazy { MutableResult<ApiResult<AnswerState>>() }
    val notifyChangeDataAdapter = State<Boolean>(false)//通知adpter根上面数据
    val moveAdapterToBottom = State<Boolean>(false)//滑动events到最底部
    val onceQeustionOnceAnswerState = State<Boolean>(true) // send后关闭 answer关闭

    val submit = MutableLiveData<ArrayList<HomeChatBean>>()

    val chatHistoryList by lazy { MutableResult<ApiResult<ArrayList<ChatHistoryData>>>() }


    init {
        setSubmitDefualtData()
    }

    /**
     * Replaces submit with a fixed two-entry sample, so calling it later discards any conversation
     * already in the list.
     */
    fun setSubmitDefualtData(){
        val chatListData = ArrayList<HomeChatBean>()
        chatListData.add(
            HomeChatBean(
                "中国朝代的顺序",
                true, "", false, true
            )
        )
        chatListData.add(
            HomeChatBean(
                "一共有12个，包括夏、商、周、秦、汉、晋、隋、唐、宋、元、明、清。18个朝代：夏、商西周、东周（春秋、战国）、秦、西汉、东汉、三国（魏吴）、西晋、东晋、南北隋、唐、五代十国、宋、明、清。中国朝代简史：夏周秦汉，魏晋南北隋到唐宋元明清。",
                false, "", false, true
            )
        )
        submit.value = chatListData
    }


    fun analysisQuestionStatus(
        result: SendMessage,
        isTestVip: Boolean,
        errprBlock: () -> Unit,
        successBlock: () -> Unit
    ) {
        viewModelLaunch {
            when (result.status) {
                 0 -> {
                    // If submit has no value, nothing is appended, but successBlock still runs.
                    submit.value?.add(
                        HomeChatBean(
                            result.question,
                            true, getDataYMDHMS(), false, true
                        )
                    )
                    // The list is changed in place, so it is posted again to make observers see
                    // the new entry.
                    submit.postValue(submit.value)
                    onceQeustionOnceAnswerState.set(false)
                    successBlock()
                }
                -1 -> {
                    errprBlock()
                }
                else -> {
                    delay(500)
                    // Any status other than 0 or -1 resends result.question after a 500 ms pause;
                    // conversationNo must already be set, or the !! throws.
                    sendMessage(result.question, conversationNo.notN!!, result.vType, isTestVip)
                }
            }
        }
    }



    //获取答疑数据
    fun requestAnswer() {
        viewModelLaunch {
            // requestAnswerState calls this again for any status other than 2 or -1, so this
            // 2-second pause is the interval between repeated fetches.
            delay(2000)
            DataRepository.instance.requestAnswer(chatNo.notN!!){getAnswer.postValue(it)}
        }
    }

    /**
     * Always edits the last entry of submit, so an empty list makes it[it.size - 1] throw. For
     * example, answer "" gives the "didn't understand" text, "-1" gives the service-error text,
     * and " hi " becomes "hi".
     */
    fun changeSubmitdata(isMe:Boolean,answer:String = "") {
        submit.value?.let {
            if (isMe){//是自己发送的则通知界面变化
                it[it.size - 1].isSuccess = true
                notifyChangeDataAdapter.set(true)
            }else{//不是则填入回答内容
                it[it.size - 1].content = if(answer.isEmpty()){
                    "我没听懂您的问题"
                }else if (answer.equals("-1")){
                        "服务异常,稍后再试"
                }else answer.trim()
                it[it.size - 1].isSuccess = true
                moveAdapterToBottom.set(true)
            }
        }
    }

    fun requestAnswerState(
        result: AnswerState,
        errprBlock: () -> Unit,
        successBlock: (AnswerState) -> Unit
    ){
        // Status 2 means the answer is ready, and -1 shows the error text. Any other status
        // fetches again with no retry limit.
        when (result.status) {
            2 -> {
                changeSubmitdata(false,result.answer)
                successBlock(result)
            }
            -1 -> {
                changeSubmitdata(false,"-1")//显示服务异常
                errprBlock()
            }
            else -> {
                requestAnswer()
            }
        }
    }



    //请求session创建数据
    fun requestChart() {
        // The flag is set before the request starts, and nothing in this class sets it back to
        // false.
        chartConnecting.set(true)
        viewModelLaunch {
            DataRepository.instance.requestSession {  sessionCreate.postValue(it) }
        }
    }

    fun requestChatGptHistory(conversationNo: String) {
        viewModelLaunch {
            DataRepository.instance.requestChatGptHistory(conversationNo) {  chatHistoryList.postValue(it) }
        }
    }

    //发送数据
    fun sendMessage(message: String, conversationNo: String, isVip: Int, isTest: Boolean){
        viewModelLaunch {
            // The repository takes conversationNo before message, which is the reverse of this
            // method's parameter order.
            DataRepository.instance.sendMessage(conversationNo, message, isVip, isTest) {  sendMessage.postValue(it) }
        }
    }

}
