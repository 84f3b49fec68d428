/*
 * Delayed task that AbStartActivity posts in initViews; when it runs, it calls that activity's
 * onDelayFinished on the main thread.
 */
package com.meltanor.quickframe.ui.activity;

class StartRunnable implements Runnable {

    final AbStartActivity activity;

    StartRunnable(AbStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onDelayFinished();
    }
}
