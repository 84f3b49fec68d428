/*
 * Base activity that chooses between a plain layout and one wrapped by a ContentToolbarHelper,
 * asking subclasses for hasToolbar and getLayoutId in initWindow. setTitle then goes to the
 * toolbar helper when one exists, and otherwise to the platform title.
 */
package com.meltanor.quickframe.ui.activity.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meltanor.quickframe.R;
import com.meltanor.quickframe.ui.activity.AbBaseActivity;
import com.meltanor.quickframe.view.ToolbarView.ContentToolbarHelper;

public abstract class NormalBaseActivity extends AbBaseActivity implements View.OnClickListener {
    /**
     * This is null when hasToolbar is false unless a subclass sets it; setTitle and
     * getToolbarHelper branch on it.
     */
    private ContentToolbarHelper toolbar;


    /**
     * Subclasses that build their own content, such as AbWebViewActivity, register their helper
     * here so setTitle and getToolbarHelper use it.
     */
    public void setToolbar(ContentToolbarHelper toolbar) {
        this.toolbar = toolbar;
    }

    public abstract boolean hasToolbar();

    @Override
    public void initWindow() {
        if (hasToolbar()) {
            toolbar = new ContentToolbarHelper(this);
            // hasScrollView, which is true unless overridden, is passed to the helper along with
            // the layout id.
            toolbar.setContentViewById(getLayoutId(), hasScrollView());
        } else {
            setContentView(getLayoutId());
        }
    }

    protected boolean hasScrollView() {
        return true;
    }

    public ContentToolbarHelper getToolbarHelper() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The toolbar branch never calls super.setTitle, so getTitle() keeps the activity's
        // earlier title; an empty title falls back to that, then to the app name.
        if (toolbar != null) {
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else if (!TextUtils.isEmpty(getTitle())) {
                toolbar.setTitle(getTitle());
            } else {
                toolbar.setTitle(getResources().getString(R.string.app_name));
            }

        } else {
            super.setTitle(title);
        }

    }

    public abstract int getLayoutId();


}
