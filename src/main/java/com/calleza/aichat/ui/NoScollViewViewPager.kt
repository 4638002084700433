/*
 * A ViewPager whose swiping is controlled by the private isScorll flag. That flag starts false and
 * is not changed in this class, so touches never turn pages here.
 */
package com.calleza.aichat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 *
 *ViewPager，自定义是否可以左右滑动
 */
class NoScollViewViewPager : ViewPager {

    /**
     * 用于控制viewpager可否左右滑动
     */
    private var isScorll: Boolean = false


    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    /**
     * Returning false leaves touches to the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isScorll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Returning true consumes the event, so nothing else handles it and the pager stays put.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isScorll) {
            super.onTouchEvent(ev)
        } else {
            true
        }
    }
}
