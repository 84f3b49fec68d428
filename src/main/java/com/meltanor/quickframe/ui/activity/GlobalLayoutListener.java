/*
 * One-shot listener that lets AbBaseActivity run onLayoutReady after the decor view's first
 * complete layout.
 */
package com.meltanor.quickframe.ui.activity;

import android.view.ViewTreeObserver;

/**
 * Description: 首次全局布局完成后移除自身并通知Activity
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AbBaseActivity activity;

    GlobalLayoutListener(AbBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before the callback, so later layout passes, including any that onLayoutReady
        // triggers, do not call it again.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.onLayoutReady();
    }
}
