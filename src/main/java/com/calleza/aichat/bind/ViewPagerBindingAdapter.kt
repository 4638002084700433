/*
 * Binds a MainPagerAdapter to a NoScollViewViewPager through the mainViewPagerConfig attribute; a
 * null adapter is passed straight through.
 */
package com.calleza.aichat.bind

import androidx.databinding.BindingAdapter

import com.calleza.aichat.adapter.MainPagerAdapter
import com.calleza.aichat.ui.NoScollViewViewPager

class ViewPagerBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("mainViewPagerConfig")
        fun mainViewPagerConfig(viewPager: NoScollViewViewPager, adapter: MainPagerAdapter?) {
            viewPager.adapter = adapter
        }

    }
}
