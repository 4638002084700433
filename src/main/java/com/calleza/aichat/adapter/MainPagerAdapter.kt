/*
 * Pages a fixed list of fragments. getItemPosition lets notifyDataSetChanged keep fragments that
 * are still in the list and drop the ones that were removed.
 */
package com.calleza.aichat.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainPagerAdapter(fragment: FragmentManager,val list:ArrayList<Fragment>)
    :FragmentStatePagerAdapter(fragment){

    override fun getCount(): Int {
        return list.size
    }
    override fun getItem(position: Int): Fragment {
        return list.get(position)
    }

    /**
     * The body is empty and never calls super, so pages that scroll out keep their fragments
     * instead of having them removed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    override fun getItemPosition(`object`: Any): Int {
        val fragment = `object` as Fragment
        val indexOf = list.indexOf(fragment)
        if (indexOf >= 0) {
            return indexOf
        }
        // A fragment that is no longer in list is reported as gone, so the pager discards its
        // page.
        return POSITION_NONE
    }

}
