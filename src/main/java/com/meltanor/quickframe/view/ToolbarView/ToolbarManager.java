/*
 * Finds the view with id app_toolbar in the given content and drives it as either a
 * CommonTitleView or an AppCompat Toolbar. For a Toolbar, it hides the custom centre title, makes
 * the toolbar the support action bar and wires back navigation to onBackPressed. If neither type
 * is found, binding stops and later title and home calls change nothing. setTitle tries the
 * argument first, then the activity title, then ActivityHelper's default.
 */
package com.meltanor.quickframe.view.ToolbarView;

import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltanor.commonutils.helper.ActivityHelper;
import com.meltanor.quickframe.R;

/**
 * 帮助使用Toolbar的title
 */
public class ToolbarManager {

    /**
     * Package-visible so ToolbarManagerBackListener can call onBackPressed on it.
     */
    AppCompatActivity activity;

    public ToolbarManager(AppCompatActivity activity) {
        // The decor view spans the whole window, so the toolbar is searched for in the activity's
        // full layout, which must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    public ToolbarManager(AppCompatActivity activity, View content) {
        this.activity = activity;
        bindToolbar(content);
    }

    private Toolbar toolbar;
    private CommonTitleView commonTitleView;

    private TextView titleView;

    public void bindToolbar(View contentView) {
        ViewGroup toolbarView = (ViewGroup) contentView.findViewById(R.id.app_toolbar);
        // A missing id gives null, and both instanceof checks fail on null, so that case returns
        // early with no fields set.
        if (toolbarView instanceof CommonTitleView) {
            commonTitleView = (CommonTitleView) toolbarView;
        } else if (toolbarView instanceof Toolbar) {
            toolbar = (Toolbar) toolbarView;
            titleView = (TextView) toolbar.findViewById(R.id.title_title_tv);
            if (titleView != null) {
                // The action bar's own title is shown instead, although applyTitle still keeps
                // this view's text updated.
                titleView.setVisibility(View.GONE);
            }
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            setHomeAsUp(true);
        } else {
            return;
        }
        initDefaults();
        initListeners();
        // A null title starts the fallback chain in setTitle.
        setTitle(null);
    }

    private void applyTitle(CharSequence title) {
        if (commonTitleView != null) {
            commonTitleView.setTitle(title);
        } else if (toolbar != null) {
            activity.getSupportActionBar().setTitle(title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    private void initListeners() {
    }

    private void initDefaults() {
    }

    public void setHomeAsUp(Boolean homeAsUp) {
        // -1 tells setHomeAsUpWithIcon to keep the current navigation icon.
        setHomeAsUpWithIcon(homeAsUp, -1);
    }

    public void setHomeAsUpWithIcon(Boolean homeAsUp, @DrawableRes int iconRes) {
        if (toolbar != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUp);
            toolbar.setNavigationOnClickListener(new ToolbarManagerBackListener(this));
            if (iconRes != -1) {
                toolbar.setNavigationIcon(iconRes);
            }
        }
    }

    public void setTitle(CharSequence title) {
        // For example, setTitle("") on an activity titled "Home" shows "Home"; if that is empty
        // too, ActivityHelper supplies the title.
        if (!TextUtils.isEmpty(title)) {
            applyTitle(title);
        } else if (!TextUtils.isEmpty(activity.getTitle())) {
            applyTitle(activity.getTitle());
        } else {
            applyTitle(ActivityHelper.getDefaultTitle(activity));
        }
    }

}
