/*
 * Runnable posted by the bridge's finishWebPage that finishes the hosting activity.
 */
package com.norrorio.guoding.ui;

class FinishTask implements Runnable {
    final BaseWebViewActivity.JsBridge host;

    FinishTask(BaseWebViewActivity.JsBridge host) {
        this.host = host;
    }

    public void run() {
        this.host.activity.finish();
    }
}
