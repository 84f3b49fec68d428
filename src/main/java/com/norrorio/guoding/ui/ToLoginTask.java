/*
 * Runnable posted by the bridge's toLogin that opens LoginActivity and finishes the current web
 * activity, without clearing any stored login state.
 */
package com.norrorio.guoding.ui;

class ToLoginTask implements Runnable {
    final BaseWebViewActivity.JsBridge host;

    ToLoginTask(BaseWebViewActivity.JsBridge host) {
        this.host = host;
    }

    public void run() {
        this.host.activity.startActivity(LoginActivity.class);
        this.host.activity.finish();
    }
}
