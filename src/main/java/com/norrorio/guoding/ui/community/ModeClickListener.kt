/*
 * Bound to mine_my_mode; each tap flips day and night through MineFragment.switchNightMode.
 */
package com.norrorio.guoding.ui.community

import android.view.View

internal class ModeClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        mineFragment.switchNightMode()
    }
}
