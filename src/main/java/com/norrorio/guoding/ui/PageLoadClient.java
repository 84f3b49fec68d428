/*
 * WebViewClient that turns the first local loading page into a two-step load. When the loading
 * page finishes, it loads the target url; when the target finishes, it clears history so back
 * cannot return to the loading page. SSL errors cancel the load.
 */
package com.norrorio.guoding.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {
    final BaseWebViewActivity activity;
    final String url;

    PageLoadClient(BaseWebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (url.equals(this.activity.loadingUrl)) {
            this.activity.agentWeb.getUrlLoader().loadUrl(this.url);
        }
        // History is cleared only when the finished URL equals the target exactly, so a redirect
        // to another URL leaves the loading page in history.
        if (url.equals(this.url)) {
            this.activity.agentWeb.getWebCreator().getWebView().clearHistory();
        }

    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();//证书校验失败时取消加载
    }
}
