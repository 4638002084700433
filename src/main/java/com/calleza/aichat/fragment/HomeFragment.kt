/*
 * Drives a chat screen by binding a layout to HomeState, with a click proxy and a chat adapter,
 * and then observing HomeState's results to carry each question through its lifecycle. Creating a
 * session stores the conversation number and requests its history, which is appended to the submit
 * list. A sent question appends an empty reply placeholder and then requests the answer.
 * onceQeustionOnceAnswerState acts as a gate: observers set it back to true whenever an answer
 * finishes or a request fails, and ClickProxy refuses to send while it is not set. Questions can
 * also arrive through the activity-scoped MainState.
 */
package com.calleza.aichat.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calleza.aichat.BR
import com.calleza.aichat.R
import com.calleza.aichat.activity.LoginActivity
import com.calleza.aichat.activity.MainState
import com.calleza.aichat.activity.VipActivity
import com.calleza.aichat.adapter.HomeChatAdapter
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseFragment
import com.calleza.aichat.base.HomeChatBean
import com.calleza.aichat.dialog.VipDialog
import com.calleza.aichat.reform.showToast

class HomeFragment : BaseFragment() {
    private val homeState by viewModels<HomeState>()
    /**
     * Assigned in initViewModel and read in onCreateView, so initViewModel must have run before
     * onCreateView, or reading this lateinit property throws.
     */
    private lateinit var mainState: MainState
    override fun getDataBindingConfig(): DataBindingConfig {
        // A new HomeChatAdapter is built on every call, and homeChatMessageBottom is always bound
        // as true.
        return DataBindingConfig(R.layout.fragment_home, BR.homeViewModel, homeState)
            .addBindinParam(BR.homeClick, ClickProxy())
            .addBindinParam(BR.homeAdapter, HomeChatAdapter(requireActivity()))
            .addBindinParam(BR.homeChatMessageBottom, true)
    }

    override fun initViewModel() {
        mainState = getActivityScopeViewModel(MainState::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The root view is kept and only returned after every observer below has been attached to
        // viewLifecycleOwner.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Questions forwarded through MainState go straight to sendQuestionMsg and skip
        // ClickProxy's login, pending-answer and empty-text checks. Only a null conversation
        // number is refused here, so an empty one still passes.
        mainState.changeHomeFragmentQuestiontoHomeFragment.observe(viewLifecycleOwner) { it ->
            val conversationNo = homeState.conversationNo.get()
            if (conversationNo == null) {
                requireActivity().showToast("会话建立失败,请重启APP")
            } else {
                sendQuestionMsg(it, conversationNo)
            }
        }

        homeState.apply {

            // Both branches reset the list through setSubmitDefualtData first. On success, the new
            // conversation number is stored and its history requested, and the chatHistoryList
            // observer then fills the list.
            sessionCreate.observe(viewLifecycleOwner) {
                if (!it.status.success) {
                    setSubmitDefualtData()
                    requireActivity().showToast(it.status.content)
                } else {
                    setSubmitDefualtData()
                    homeState.conversationNo.set(it.result.conversationNo)
                    homeState.requestChatGptHistory(homeState.conversationNo.notN)
                }
            }
            sendMessage.observe(viewLifecycleOwner) {
                // 提问问题
                if (it.status.success) {
                    val isTrySuccess = mmkv.decodeBool("VipTest")
                    // On success, chatNo is stored and an empty reply entry with isMe false and
                    // isSuccess false is appended as a placeholder. The same list is then
                    // re-posted so the adapter refreshes before requestAnswer runs.
                    homeState.analysisQuestionStatus(
                        result = it.result,
                        isTestVip = isTrySuccess,
                        errprBlock = {
                            onceQeustionOnceAnswerState.set(true)
                            requireActivity().showToast(it.status.content)
                        },
                        successBlock = {
                            homeState
                                .chatNo
                                .set(it.result.chatNo)
                            submit.value?.add(
                                HomeChatBean(
                                    "",
                                    isMe = false,
                                    createTime = it.result.createTime,
                                    showMoreFunction = false,
                                    isSuccess = false
                                )
                            )
                            submit.postValue(submit.value)
                            homeState.requestAnswer()
                        })
                } else {
                    // Any failed send reopens the gate first, so the user can ask again.
                    onceQeustionOnceAnswerState.set(true)
                    // The VIP dialog opens only when code 130 and this exact content string occur
                    // together. Every other failure just shows its content as a toast.
                    if (it.status.code == 130 && it.status.content == "次数已用完") {
                        requireActivity().showToast("免费提问次数已用完")
                        VipDialog {
                            val intent = Intent(context, VipActivity::class.java)
                            // VipActivity is started with an empty extras array.
                            intentValues(intent, arrayOf())
                            startActivity(intent)
                        }.show(childFragmentManager)
                    } else {
                        requireActivity().showToast(it.status.content)
                    }

                }
            }
            getAnswer.observe(viewLifecycleOwner) {
                // 获取回答
                if (it.status.success) {
                    // Both callbacks reopen the gate, so either outcome of requestAnswerState
                    // allows the next question.
                    requestAnswerState(it.result, {
                        onceQeustionOnceAnswerState.set(true)
                    }, {
                        onceQeustionOnceAnswerState.set(true)
                    })
                } else {
                    onceQeustionOnceAnswerState.set(true)
                    requireActivity().showToast(it.status.content)
                }
            }

            chatHistoryList.observe(viewLifecycleOwner) {
                if (it.status.success) {
                    // History is appended to the current list, which is edited in place. Each
                    // record adds two entries: the question (isMe = true), then the trimmed
                    // answer (isMe = false). For example, 3 records add 6 entries.
                    val arrayList: ArrayList<HomeChatBean> =
                        submit.value ?: arrayListOf()
                    for (i in it.result) {
                        arrayList.add(
                            HomeChatBean(
                                i.question,
                                isMe = true,
                                createTime = i.createTime,
                                showMoreFunction = false,
                                isSuccess = true
                            )
                        )
                        arrayList.add(
                            HomeChatBean(
                                i.answer.trim(),
                                isMe = false,
                                createTime = i.createTime,
                                showMoreFunction = false,
                                isSuccess = true
                            )
                        )
                    }
                    // The same list instance is re-posted after being edited in place, so
                    // observers receive the updated contents.
                    submit.postValue(arrayList)
                } else {
                    // A failed history load resets the list to its default data instead of keeping
                    // partial entries.
                    setSubmitDefualtData()
                    requireActivity().showToast(it.status.content)
                }
            }
            // Only a true emission triggers requestChart, and false is ignored.
            mainState.mainNotifyData.observe(viewLifecycleOwner){
                if(it){
                    homeState.requestChart()
                }
            }
        }
        return rootView
    }

    /**
     * Bound as homeClick. Its sendMessage runs its checks in order (login, pending answer, empty
     * text, conversation number), and the first one that fails ends the call.
     */
    inner class ClickProxy {
        fun sendMessage() {
            if (!isLogin()) {
                val intent = Intent(context, LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            } else {
                // A new question is accepted only when the gate is set. The observers above set it
                // back after each answer or failure.
                if (!homeState.onceQeustionOnceAnswerState.notN) {
                    requireActivity().showToast("上个问题还没结果,稍后在提问新的问题")
                    return
                }
                val askContent = homeState.homeEditText.value
                if (askContent == null || askContent.isEmpty()) {
                    requireActivity().showToast("还没有写问题哦")
                    return
                }
                val conversationNo = homeState.conversationNo.get()
                // Unlike the MainState path, this check also rejects an empty conversation number.
                if (conversationNo == null || conversationNo.isEmpty()) {
                    requireActivity().showToast("建立会话失败,请重启APP")
                    return
                }
                homeState.sendMessageSuccess.set(true)
                sendQuestionMsg(askContent, conversationNo)
            }
        }
    }

    private fun sendQuestionMsg(askContent: String, conversationNo: String) {
        // 1 for non-VIP users, 0 for VIP users
        val freeCountState = if (!isVip()) 1 else 0
        // The same "VipTest" flag the sendMessage observer reads is taken here at send time and
        // passed with the free-count flag into homeState.sendMessage.
        val isTrySuccess = mmkv.decodeBool("VipTest")
        homeState.sendMessage(askContent, conversationNo, freeCountState, isTrySuccess)
    }
}
