/*
 * Data-binding adapters that attach a CommonNavigator to a MagicIndicator and move its selected
 * tab. bind builds a fresh navigator, sets adjust mode from the center flag, and installs the
 * adapter. changeTitle then drives whichever navigator is currently set, ignoring calls made
 * before one exists.
 */
package com.calleza.aichat.bind

import androidx.databinding.BindingAdapter

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * <pre>
 *     desc   : 指示器监听
 *
 * </pre>
 */
class MagicIndicatorBindAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter(
            value = ["bindViewAdapter", "center"],
            requireAll = false
        )
        /**
         * With requireAll set to false, this adapter can be bound even when only one of the two
         * attributes is present in the layout.
         */
        fun bind(magicIndicator: MagicIndicator, adapter: CommonNavigatorAdapter, center: Boolean) {

            // A new navigator is created on every call, so its adapter is always null at the check
            // below; each binding therefore installs a new navigator and replaces the old one.
            val mCommonNavigator = CommonNavigator(magicIndicator.context)
            //中心化
            mCommonNavigator.isAdjustMode = center

            mCommonNavigator.scrollPivotX = 0.65f
            if (mCommonNavigator.adapter == null) {
                mCommonNavigator.setAdapter(adapter)
                magicIndicator.navigator = mCommonNavigator
            }

        }


        @JvmStatic
        @BindingAdapter("changeT")
        fun changeTitle(magicIndicator: MagicIndicator, index: Int?) {
            // A null or negative index is ignored, so an unset selection leaves the current tab
            // unchanged.
            if (index == null || index < 0) {
                return
            }
            if (magicIndicator.navigator == null) return
            // The navigator is told which page is selected and is then redrawn, so the tab titles
            // reflect the new index.
            magicIndicator.navigator.onPageSelected(index)
            magicIndicator.navigator.notifyDataSetChanged()
        }

        @JvmStatic
        @BindingAdapter(value = ["childViewPager2Adapter", "viewPager2ChangeListener"], requireAll = false)
        fun <B> childViewPager2AdapterFun(
            magicIndicator: MagicIndicator,
            stateState: B?,
            listener: ViewPagerScrollListener?
        ) {
            // A null state returns before any navigator is created.
            if (stateState == null) return
            val mCommonNavigator = CommonNavigator(magicIndicator.context)
            if (mCommonNavigator.adapter == null) {
                magicIndicator.navigator = mCommonNavigator
                throw java.lang.IllegalArgumentException("新创建的显示实体类需要在此手动添加")
            }
        }

    }
}
