/*
 * Turns a toolbar navigation click into a back press on the manager's activity, read when the
 * click happens.
 */
package com.meltanor.quickframe.view.ToolbarView;

import android.view.View;

class ToolbarManagerBackListener implements View.OnClickListener {
    final ToolbarManager manager;

    ToolbarManagerBackListener(ToolbarManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.activity.onBackPressed();
    }
}
