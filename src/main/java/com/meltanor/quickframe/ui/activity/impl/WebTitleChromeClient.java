/*
 * Chrome client that keeps the toolbar title in step with the pages that load.
 */
package com.meltanor.quickframe.ui.activity.impl;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebTitleChromeClient extends WebChromeClient {
    final AbWebViewActivity activity;

    WebTitleChromeClient(AbWebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
    }

    @Override
    public void onReceivedTitle(WebView webView, String newTitle) {
        super.onReceivedTitle(webView, newTitle);
        // A title from the intent is reapplied over every page title; the page's own title is
        // shown only when there is no intent title and a toolbar exists.
        if (!TextUtils.isEmpty(activity.title))
            activity.setTitle(activity.title);
        else if (activity.getToolbarHelper() != null) {
            activity.getToolbarHelper().setTitle(newTitle);
        }

    }
}
