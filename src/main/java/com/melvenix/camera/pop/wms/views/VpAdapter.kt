/*
 * Feeds ViewPager2 a fixed list of prebuilt WaterMarkListFragment instances, returning the one at
 * each position; the page count is the list size.
 */
package com.melvenix.camera.pop.wms.views

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpAdapter(
    mFragmentList: List<WaterMarkListFragment>,  //fragment列表
    fragment: Fragment //fragment的寄主
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    var fragmentList = mFragmentList
}
