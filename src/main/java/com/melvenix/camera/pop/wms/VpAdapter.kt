/*
 * Supplies the two pages of a ViewPager2: position 0 gets SelectMainFragment and any other
 * position gets SelectCollectFragment.
 */
package com.melvenix.camera.pop.wms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melvenix.camera.pop.wms.views.SelectCollectFragment
import com.melvenix.camera.pop.wms.views.SelectMainFragment

class VpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // A new fragment is built on each call; with a count of 2, only position 1 reaches the
        // else branch.
        return when (position) {
            0 -> {
                SelectMainFragment()
            }
            else -> {
                SelectCollectFragment()
            }
        }
    }

    override fun getItemCount() = 2
}
