/*
 * Switches the home screen's content when a different button of the four-tab radio group is
 * checked. Every change first resets all four buttons to their normal top icons. The branch for
 * the checked id then creates that tab's fragment on the activity if its field is still null,
 * passes it to showContentFragment and gives that button its pressed icon. The fragments stay in
 * the activity's fields, so returning to a tab reuses the same instance instead of building a new
 * one.
 */
package com.norrorio.guoding.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.norrorio.guoding.R
import com.norrorio.guoding.ui.community.HomeFragment
import com.norrorio.guoding.ui.community.MineFragment
import com.norrorio.guoding.ui.community.QuanFragment
import com.norrorio.guoding.ui.community.WebFragment

internal class TabCheckedListener(private val activity: HomeActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Resetting all four icons first means only the newly checked button ends up with a
        // pressed icon; without this, the previously selected tab would keep its highlight.
        activity.setTopDrawable(R.mipmap.icon_index_1, activity.findViewById<RadioButton>(R.id.home_index_1))
        activity.setTopDrawable(R.mipmap.icon_index_2, activity.findViewById<RadioButton>(R.id.home_index_2))
        activity.setTopDrawable(R.mipmap.icon_index_3, activity.findViewById<RadioButton>(R.id.home_index_3))
        activity.setTopDrawable(R.mipmap.icon_index_4, activity.findViewById<RadioButton>(R.id.home_index_4))
        // A checkedId that matches none of the four buttons leaves every icon in its normal state
        // and the shown content unchanged.
        when (checkedId) {
            R.id.home_index_1 -> {
                // Each fragment is created only on its tab's first selection: checking tab 1, then
                // tab 3, then tab 1 again builds one HomeFragment and one QuanFragment in total.
                if (activity.indexFragment == null) {
                    activity.indexFragment = HomeFragment()
                }
                activity.showContentFragment(activity.indexFragment)
                activity.setTopDrawable(R.mipmap.icon_index_1_p, activity.findViewById<RadioButton>(R.id.home_index_1))
            }
            R.id.home_index_2 -> {
                if (activity.secondFragment == null) {
                    // This is the tab whose label HomeTabTitleCallback sets.
                    activity.secondFragment = WebFragment()
                }
                activity.showContentFragment(activity.secondFragment)
                activity.setTopDrawable(R.mipmap.icon_index_2_p, activity.findViewById<RadioButton>(R.id.home_index_2))
            }
            R.id.home_index_3 -> {
                if (activity.thirdFragment == null) {
                    activity.thirdFragment = QuanFragment()
                }
                activity.showContentFragment(activity.thirdFragment)
                activity.setTopDrawable(R.mipmap.icon_index_3_p, activity.findViewById<RadioButton>(R.id.home_index_3))
            }
            R.id.home_index_4 -> {
                if (activity.fourthFragment == null) {
                    activity.fourthFragment = MineFragment()
                }
                activity.showContentFragment(activity.fourthFragment)
                activity.setTopDrawable(R.mipmap.icon_index_4_p, activity.findViewById<RadioButton>(R.id.home_index_4))
            }
        }
    }
}
