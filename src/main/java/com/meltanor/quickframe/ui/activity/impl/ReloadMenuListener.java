/*
 * Toolbar menu listener that reloads the activity's current AgentWeb page on any item click and
 * returns true to mark the click handled.
 */
package com.meltanor.quickframe.ui.activity.impl;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class ReloadMenuListener implements Toolbar.OnMenuItemClickListener {
    final AbWebViewActivity activity;

    ReloadMenuListener(AbWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.agentWeb.getUrlLoader().reload();
        return true;
    }
}
