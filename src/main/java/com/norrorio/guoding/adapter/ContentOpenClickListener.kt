/*
 * Hands a click to HomeContentAdapter.openDetail using the clicked view's context and the possibly
 * null content item.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.bean.HomeContentData

internal class ContentOpenClickListener(val outer: HomeContentAdapter, val bean: HomeContentData.ContentBean?) : View.OnClickListener {

    override fun onClick(view: View) {
        outer.openDetail(view.context, bean)
    }
}
