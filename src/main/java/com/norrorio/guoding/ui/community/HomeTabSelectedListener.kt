/*
 * Reacts to tab selection on the home screen. The tab's zero-based position plus one becomes a
 * type string, the tip header rows show only for the first tab, and the feed fragment reloads with
 * that type.
 */
package com.norrorio.guoding.ui.community

import android.support.design.widget.TabLayout
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.norrorio.guoding.R

class HomeTabSelectedListener(private val owner: HomeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // Position 0 maps to type 1 and position 2 to type 3; a null tab throws.
        val type = tab!!.position + 1

        if (type == 1) {
            owner.requireView().findViewById<RelativeLayout>(R.id.home_tip_layout).visibility = View.VISIBLE
            owner.requireView().findViewById<LinearLayout>(R.id.home_tip_layout_line).visibility = View.VISIBLE
        } else {
            owner.requireView().findViewById<RelativeLayout>(R.id.home_tip_layout).visibility = View.GONE
            owner.requireView().findViewById<LinearLayout>(R.id.home_tip_layout_line).visibility = View.GONE
        }

        owner.feedFragment.reloadType("$type")
    }

}
