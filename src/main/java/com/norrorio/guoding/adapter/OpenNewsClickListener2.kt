package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.bean.NewsBean

class OpenNewsClickListener2(private val adapter: IndexNewsAdapter, val news: NewsBean?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Same as the other open listeners: it passes to openDetail with the view's context.
        adapter.openDetail(v.context, news)
    }
}
