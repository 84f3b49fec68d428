/*
 * Waits for the fall animation of a LoadingView to end, then moves the view on to its next shape
 * and starts the rise.
 */
package com.meltanor.iosdialog.shapeloading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the shape has fallen, it changes shape and comes up again.
 */
class HideAnimationListener extends AnimatorListenerAdapter {
    final LoadingView loadingView;

    HideAnimationListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The shape changes before show() is called, so the rise already draws the next shape.
        loadingView.shapeView.changeShape();
        loadingView.show();
    }
}
