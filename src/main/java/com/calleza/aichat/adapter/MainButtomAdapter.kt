/*
 * Builds a four-tab bottom bar for a MagicIndicator navigator. Each tab's icons and label come
 * from list. getTitleView inflates one view per tab and starts it with the default icon. A
 * title-change listener swaps the icon and text color on select and deselect. Taps are forwarded
 * as the tab index to clickitem.
 */
package com.calleza.aichat.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.calleza.aichat.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class MainButtomAdapter : CommonNavigatorAdapter() {

    /**
     * Each entry is (default icon, selected icon, label). The list order is the tab index that
     * callers receive.
     */
    val list : ArrayList<Triple<Int,Int,String>> = ArrayList()

    /**
     * This is null until set by the caller, and taps do nothing while it is null.
     */
    var clickitem : ((Int)->Unit)? = null

    init {
        list.run {
            add(Triple(R.drawable.icon_tab_home_def,R.drawable.icon_tab_home_sel,"首页"))
            add(Triple(R.drawable.icon_tab_tool_def,R.drawable.icon_tab_tool_sel,"问答"))
            add(Triple(R.drawable.icon_tab_write_def,R.drawable.icon_tab_write_sel,"写作"))
            add(Triple(R.drawable.icon_tab_my_def,R.drawable.icon_tab_my_sel,"我的"))
        }
    }

    override fun getCount(): Int {
        return list.size;
    }

    override fun getTitleView(context: Context?, index: Int): CommonPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        val view = LayoutInflater.from(context).inflate(R.layout.layout_buttom_fuction,null)

        val img = view.findViewById<ImageView>(R.id.buttom_tab_img)
        val text = view.findViewById<TextView>(R.id.buttom_tab_text)

        img.setImageResource(list.get(index).first)
        text.setText(list.get(index).third)

        commonPagerTitleView.contentView = view
        commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener{
            override fun onSelected(index: Int, totalCount: Int) {
                img.setImageResource(list.get(index).second)
                text.setTextColor(Color.parseColor("#FF403EEF"))
            }

            // onEnter and onLeave are empty, so the switch is instant with no gradual transition
            // during swipes.
            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {

            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {

            }

            override fun onDeselected(index: Int, totalCount: Int) {
                img.setImageResource(list.get(index).first)
                text.setTextColor(Color.parseColor("#FFb8b8b8"))
            }

        }
        commonPagerTitleView.setOnClickListener {
            clickitem?.invoke(index)
        }
        return commonPagerTitleView
    }

    /**
     * Returning null means no indicator is drawn under the tabs.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
