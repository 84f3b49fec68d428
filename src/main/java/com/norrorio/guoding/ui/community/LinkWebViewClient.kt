/*
 * Keeps every clicked link inside WebFragment's WebView and records each page's address as it
 * starts loading.
 */
package com.norrorio.guoding.ui.community

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.fragment_gz_webview.*

class LinkWebViewClient(private val owner: WebFragment) : WebViewClient() {
    // 重写 点击后的 web 回调
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        owner.webview.loadUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // JsBridge.getToken checks this address to decide whether the page gets the user token.
        owner.currentPageUrl = url
        super.onPageStarted(view, url, favicon)
    }
}
