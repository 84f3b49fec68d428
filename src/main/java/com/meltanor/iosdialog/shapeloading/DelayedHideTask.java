/*
 * Runnable that calls hide on its LoadingView; LoadingView posts it 300 ms after inflation.
 */
package com.meltanor.iosdialog.shapeloading;

class DelayedHideTask implements Runnable {
    final LoadingView loadingView;

    DelayedHideTask(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void run() {
        loadingView.hide();
    }
}
