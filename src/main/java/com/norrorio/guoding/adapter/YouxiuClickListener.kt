/*
 * Opens guoding/youxiu.html through HomeContentAdapter.openWebUrl using the clicked view's
 * context.
 */
package com.norrorio.guoding.adapter

import android.view.View

internal class YouxiuClickListener(val outer: HomeContentAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        outer.openWebUrl(view.context, "guoding/youxiu.html")
    }
}
