/*
 * Runnable posted by the bridge's toMainPage that makes ActivityStack finish every tracked
 * activity except HomeActivity.
 */
package com.norrorio.guoding.ui;

import com.meltanor.quickframe.ui.ActivityStack;

class OpenHomeTask implements Runnable {
    final BaseWebViewActivity.JsBridge host;

    OpenHomeTask(BaseWebViewActivity.JsBridge host) {
        this.host = host;
    }

    public void run() {
        ActivityStack.finishAllExcept(HomeActivity.class);
    }
}
