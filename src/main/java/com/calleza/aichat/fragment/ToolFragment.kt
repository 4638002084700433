/*
 * Shows the tool screen and routes each tool button either to the writing screen with a numeric
 * style or, when isLogin() is false, to the login screen. getDataBindingConfig binds an empty
 * ToolState as toolViewModel and a ClickProxy as toolClick, so the layout's click bindings call
 * ClickProxy methods directly. Every handler builds an explicit Intent from the fragment's
 * context, hands it to intentValues with either one style pair or an empty array, and starts it.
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
import com.calleza.aichat.activity.WritingActivity
import com.calleza.aichat.app.DataBindingConfig
import com.calleza.aichat.base.BaseFragment

class ToolFragment : BaseFragment() {

    /**
     * Fragment-scoped ViewModel created lazily by viewModels, so it lives as long as this fragment
     * rather than its activity.
     */
    private val toolState by viewModels<ToolState>()

    override fun getDataBindingConfig(): DataBindingConfig {
        // The ClickProxy instance is created here, each time the binding config is built.
        return DataBindingConfig(layout = R.layout.fragment_tool, vmVariableId = BR.toolViewModel, stateViewModel = toolState)
            .addBindinParam(BR.toolClick,ClickProxy())
    }

    /**
     * Left empty: this screen reads no activity-scoped state.
     */
    override fun initViewModel() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only delegates, so inflation and binding setup are whatever BaseFragment does with
        // getDataBindingConfig.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Inner class so its methods can reach the fragment's isLogin, intentValues, context and
     * startActivity. Across its ten handlers each style value from 1 to 10 is used exactly once:
     * work 1, speech 2, plan 3, film 4, text 5, together 6, workEnd 7, composition 9, emotion 8,
     * advertisement 10.
     */
    inner class ClickProxy{

        /**
         * Logged-in users open WritingActivity with style 5; anyone else goes to LoginActivity
         * with no values, and this tool is not opened after login by this code.
         */
        fun createText(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 5))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                // An empty array still goes through intentValues, so both branches prepare the
                // intent the same way.
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        fun createFilm(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 4))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        fun createPlan(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 3))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        fun createWork(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 1))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        // No login required for this one
        fun createTogether(){
            // Opens WritingActivity with style 6 whether or not isLogin() would return true.
            val intent = Intent(context,WritingActivity::class.java)
            intentValues(intent, arrayOf("style" to 6))
            startActivity(intent)
        }

        /**
         * Same login branch as the other handlers, with style 7.
         */
        fun createWorkEnd(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 7))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        fun createEmotion(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 8))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        /**
         * Style 10 is the highest value used; composition below uses 9.
         */
        fun createAdvertisement(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 10))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        fun createComposition(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 9))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }

        /**
         * Style 2, with the same fallback to LoginActivity with no values.
         */
        fun createSpeech(){
            if(isLogin()){
                val intent = Intent(context,WritingActivity::class.java)
                intentValues(intent, arrayOf("style" to 2))
                startActivity(intent)
            }else{
                val intent = Intent(context,LoginActivity::class.java)
                intentValues(intent, arrayOf())
                startActivity(intent)
            }
        }
    }
}
