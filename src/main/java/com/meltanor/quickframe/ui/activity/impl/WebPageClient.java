/*
 * Keeps a reference to its activity, and every web view callback keeps WebViewClient's default
 * behaviour.
 */
package com.meltanor.quickframe.ui.activity.impl;

import android.webkit.WebViewClient;

/**
 * The WebViewClient of AbWebViewActivity: links open inside its web view.
 */
class WebPageClient extends WebViewClient {
    final AbWebViewActivity activity;

    WebPageClient(AbWebViewActivity activity) {
        this.activity = activity;
    }
}
