/*
 * Turns the back key on a WebView into in-page history navigation while earlier pages exist.
 */
package com.norrorio.guoding.ui.community

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

object BackKeyListener : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val webView = v as WebView
        if (event.action == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode && webView.canGoBack()) {
            webView.goBack() //返回上一页面
            return true
        }
        // Other keys, and back on the first page, are not consumed, so the host handles them.
        return false
    }
}
