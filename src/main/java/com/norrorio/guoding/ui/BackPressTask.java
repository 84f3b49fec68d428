/*
 * Runnable that calls the owning activity's onBackPressed, so the bridge's onBack call can be
 * posted to the WebView.
 */
package com.norrorio.guoding.ui;

class BackPressTask implements Runnable {
    final BaseWebViewActivity.JsBridge host;

    BackPressTask(BaseWebViewActivity.JsBridge host) {
        this.host = host;
    }

    public void run() {
        this.host.activity.onBackPressed();
    }
}
