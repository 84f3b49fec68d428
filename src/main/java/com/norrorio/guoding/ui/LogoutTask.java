/*
 * Runnable posted by the bridge's exitLogin. It logs the user out, posts refreshData on RxBus so
 * subscribers can reload, then opens LoginActivity and finishes the current activity.
 */
package com.norrorio.guoding.ui;

import com.norrorio.guoding.bean.UserHelper;
import com.meltanor.rxbus.RxBus;

class LogoutTask implements Runnable {
    final BaseWebViewActivity.JsBridge host;

    LogoutTask(BaseWebViewActivity.JsBridge host) {
        this.host = host;
    }

    public void run() {
        UserHelper.getInstance().loginOut();
        RxBus.getInstance().post("refreshData","refreshData");
        this.host.activity.startActivity(LoginActivity.class);
        this.host.activity.finish();
    }
}
