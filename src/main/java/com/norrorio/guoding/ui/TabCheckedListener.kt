package com.norrorio.guoding.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.norrorio.guoding.R
import com.norrorio.guoding.ui.community.HomeFragment
import com.norrorio.guoding.ui.community.MineFragment
import com.norrorio.guoding.ui.community.QuanFragment
import com.norrorio.guoding.ui.community.WebFragment

internal class TabCheckedListener(private val activity: HomeActivity) : RadioGroup.OnCheckedChangeListener {

    /**
     * All four tab icons are reset to unselected first. Only the checked tab then gets its pressed
     * icon.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_1, activity.findViewById<RadioButton>(R.id.home_index_1))
        HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_2, activity.findViewById<RadioButton>(R.id.home_index_2))
        HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_3, activity.findViewById<RadioButton>(R.id.home_index_3))
        HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_4, activity.findViewById<RadioButton>(R.id.home_index_4))
        // An id not listed here leaves every icon unselected and the content unchanged.
        when (checkedId) {
            R.id.home_index_1 -> {
                // Each fragment is created on first selection and reused afterwards, so its state
                // lasts across tab switches.
                if (activity.indexFragment == null) {
                    activity.indexFragment = HomeFragment()
                }
                HomeActivity.showContentFragmentFor(activity, activity.indexFragment)
                HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_1_p, activity.findViewById<RadioButton>(R.id.home_index_1))
            }
            R.id.home_index_2 -> {
                // Same lazy creation as the first tab.
                if (activity.secondFragment == null) {
                    activity.secondFragment = WebFragment()
                }
                HomeActivity.showContentFragmentFor(activity, activity.secondFragment)
                HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_2_p, activity.findViewById<RadioButton>(R.id.home_index_2))
            }
            R.id.home_index_3 -> {
                // Same lazy creation as the first tab.
                if (activity.thirdFragment == null) {
                    activity.thirdFragment = QuanFragment()
                }
                HomeActivity.showContentFragmentFor(activity, activity.thirdFragment)
                HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_3_p, activity.findViewById<RadioButton>(R.id.home_index_3))
            }
            R.id.home_index_4 -> {
                // Same lazy creation as the first tab.
                if (activity.fourthFragment == null) {
                    activity.fourthFragment = MineFragment()
                }
                HomeActivity.showContentFragmentFor(activity, activity.fourthFragment)
                HomeActivity.setTopDrawableFor(activity, R.mipmap.icon_index_4_p, activity.findViewById<RadioButton>(R.id.home_index_4))
            }
        }
    }
}
