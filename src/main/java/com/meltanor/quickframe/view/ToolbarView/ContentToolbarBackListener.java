/*
 * Forwards toolbar navigation clicks to a back press on the helper's activity, reading the
 * activity when the click happens.
 */
package com.meltanor.quickframe.view.ToolbarView;

import android.view.View;

class ContentToolbarBackListener implements View.OnClickListener {
    final ContentToolbarHelper helper;

    ContentToolbarBackListener(ContentToolbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.activity.onBackPressed();
    }
}
