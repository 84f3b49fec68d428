/*
 * Click handler for one IndexNewsAdapter row. It keeps the row's NewsBean, possibly null, from
 * construction and passes it on unchanged.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.bean.NewsBean

class NewsDetailClickListener(private val adapter: IndexNewsAdapter, val news: NewsBean?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Opening goes to the adapter's openDetail with the tapped view's context.
        adapter.openDetail(v.context, news)
    }
}
