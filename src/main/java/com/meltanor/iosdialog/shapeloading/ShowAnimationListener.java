/*
 * Waits for each rise of a LoadingView to end, then starts its fall. Together with
 * HideAnimationListener this keeps the bounce repeating.
 */
package com.meltanor.iosdialog.shapeloading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the shape has come up, it falls again.
 */
class ShowAnimationListener extends AnimatorListenerAdapter {
    final LoadingView loadingView;

    ShowAnimationListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loadingView.hide();
    }
}
