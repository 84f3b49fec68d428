/*
 * Switches QuanFragment to the newest sort (type "1") behind a loading dialog, the mirror of
 * SortHotClickListener with the newest tab highlighted.
 */
package com.norrorio.guoding.ui.community

import android.graphics.Color
import android.support.v7.app.AppCompatDelegate
import android.view.View
import kotlinx.android.synthetic.main.fragment_quanzi.*

class SortNewestClickListener(private val owner: QuanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.presenter.showDialog()
        owner.switchType("1")
        // The arrow marks the selection, with ▼ on the active tab and ▲ on the other.
        owner.quan_zuixin.text = "最新 ▼"
        owner.quan_zuire.text = "热门 ▲"
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            owner.quan_zuixin.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            owner.quan_zuixin.setTextColor(Color.parseColor("#FF333333"))
        }
        owner.quan_zuire.setTextColor(Color.parseColor("#FF999999"))
    }
}
