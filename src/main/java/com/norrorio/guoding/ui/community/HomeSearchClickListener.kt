/*
 * Click handler for HomeFragment that ignores the clicked view, which may be null, and opens the
 * page through openWebView.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.web.openWebView

/**
 * Opens guoding/qd3.html, the same page as SearchClickListener.
 */
class HomeSearchClickListener(private val owner: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.openWebView("guoding/qd3.html")
    }

}
