/*
 * Shows the writing screen, where suggested titles scroll past as danmaku and a chosen or typed
 * question is sent to the activity. On view creation it observes hotList, asks WritingState for
 * hot titles and feeds a successful result into addDanmu, while a failed one only shows its status
 * text. Tapping a danmaku posts its text into editWritingText, and every change to that LiveData
 * sets editChangeSelection. sendMessage passes that text to the activity-scoped MainState, so
 * another observer of MainState acts on it.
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
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseFragment
import com.calleza.aichat.reform.showToast
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.IDanmakus

class WritingFragment : BaseFragment() {

    private val writingState by viewModels<WritingState>()

    /**
     * Shared with the host activity; lateinit, so it must be set by initViewModel before
     * sendMessage reads it.
     */
    private lateinit var mainState:MainState

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layout = R.layout.fragment_writing, vmVariableId = BR.writingViewModel, stateViewModel = writingState)
            .addBindinParam(BR.writingClick,ClickProxy())
            .addBindinParam(BR.bilibiliDanmu,clickDanmu)
    }

    override fun initViewModel() {
        mainState = getActivityScopeViewModel(MainState::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = super.onCreateView(inflater, container, savedInstanceState)
        writingState.hotList.observe(viewLifecycleOwner){
            // On failure the toast shows status.content and the list is not added, so no danmaku
            // appear for that response.
            if(!it.status.success){
                requireActivity().showToast(it.status.content)
                return@observe
            }
            writingState.addDanmu(it.result)
        }
        writingState.requestHotTitle()
        // Fires for every new value, including ones posted from a danmaku tap.
        writingState.editWritingText.observe(viewLifecycleOwner){
            writingState.editChangeSelection.set(true)
        }
        return binding
    }

    // Clicking a danmaku puts its text into the input
    private val clickDanmu = object : IDanmakuView.OnDanmakuClickListener{
        override fun onDanmakuClick(danmakus: IDanmakus?): Boolean {
            // With several danmaku under the touch point, only the last one's text is used.
            val data = danmakus?.last()
            data?.let {
                writingState.editWritingText.postValue(it.text.toString())

                return true
            }
            // Returns false when danmakus is null, leaving the click unhandled.
            return false
        }

        override fun onDanmakuLongClick(danmakus: IDanmakus?): Boolean {
            return false
        }

        override fun onViewClick(view: IDanmakuView?): Boolean {
            return false
        }

    }

    inner class ClickProxy{
        fun sendMessage(){
            if(isLogin()){
                // Set before the empty-text check, so it is true even when the toast path returns.
                writingState.sendMessageSuccess.set(true)
                val text = writingState.editWritingText.value
                if(text.isNullOrEmpty()){
                    requireActivity().showToast("请选择问题")
                    return
                }
                // postValue lets MainState observers receive the question asynchronously on the
                // main thread.
                mainState.changeHomeFragmentQuestiontoMainSatte.postValue(text)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }
}
