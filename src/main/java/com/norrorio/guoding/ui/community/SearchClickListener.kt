package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.web.openWebView

/**
 * Click handler that calls openWebView with guoding/qd3.html on the owning QuanFragment.
 */
class SearchClickListener(private val owner: QuanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.openWebView("guoding/qd3.html")
    }

}
