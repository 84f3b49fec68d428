/*
 * Shows each string posted on the toast event as a toast, through the application singleton rather
 * than the stored field.
 */
package com.norrorio.guoding;

import com.meltanor.rxbus.RxBus;

class AppMessageSubscriber extends RxBus.Callback<String> {
    final GDApplication application;

    AppMessageSubscriber(GDApplication application) {
        this.application = application;
    }

    @Override
    public void onEvent(String s) {
        GDApplication.getInstance().showToast(s);
    }
}
