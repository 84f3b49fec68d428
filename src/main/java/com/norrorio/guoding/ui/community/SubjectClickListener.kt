package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.web.openWebView

/**
 * Click handler that calls openWebView with guoding/subject.html on the owning HomeFragment.
 */
class SubjectClickListener(private val owner: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.openWebView("guoding/subject.html")
    }

}
