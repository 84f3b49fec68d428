/*
 * WebChromeClient that shows each page's document title as the activity title, but only while the
 * activity's title field is empty. Because the field is read on every call, a missing or empty
 * title extra lets every page title through.
 */
package com.norrorio.guoding.ui;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {
    final BaseWebViewActivity activity;

    TitleChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(this.activity.title)) {
            this.activity.setTitle(title);
        }

    }
}
