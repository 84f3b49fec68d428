/*
 * Wraps an activity's content under a toolbar and installs that toolbar as the support action bar.
 * setContentView runs wrapContent, which builds a vertical layout, inflates the toolbar layout
 * into it, adds the content (optionally inside a ScrollView) and finds the centre title view. The
 * result becomes the activity content, and setHomeAsUp then enables the back arrow. When toolbarId
 * is set, the content is used as given and the toolbar is looked up inside it instead. The toolbar
 * and title fields are filled by wrapContent, so setTitle and setHomeAsUp only work after it has
 * run.
 */
package com.meltanor.quickframe.view.ToolbarView;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltanor.quickframe.R;

/**
 * 帮助使用Toolbar的title
 */
public class ContentToolbarHelper {

    /**
     * Package-visible so ContentToolbarBackListener can call onBackPressed on it.
     */
    AppCompatActivity activity;

    public ContentToolbarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Null means the helper inflates its own toolbar; otherwise the toolbar is found inside the
     * content by this id.
     */
    private Integer toolbarId;
    private Toolbar toolbar;
    private LinearLayout contentLayout;

    private TextView titleView;

    private void inflateToolbar() {
        if (toolbarId == null) {
            // Each call inflates a new toolbar and replaces the field, and it is added as the
            // first child so it sits above the content.
            toolbar = (Toolbar) View.inflate(activity, R.layout.app_toolbar, null);
            contentLayout.addView(toolbar);
        }
    }

    public View createContentLayout() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Each call replaces contentLayout with a new empty layout; inflateToolbar and addContent
        // depend on it existing.
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(params);

        return contentLayout;
    }

    public void setContentViewById(int contentViewId, Boolean hasScrollView) {
        setContentView(View.inflate(activity, contentViewId, null), hasScrollView);
    }

    /**
     * hasScrollView is unboxed later, so null throws. setHomeAsUp(true) then hides the centred
     * title view in favour of the action bar title.
     */
    public void setContentView(View contentView, Boolean hasScrollView) {
        View wrappedView = wrapContent(contentView, hasScrollView);
        wrappedView.setFitsSystemWindows(true);
        activity.setContentView(wrappedView);

        setHomeAsUp(true);
    }

    /**
     * The toolbar is already in contentLayout, so content goes below it and, with weight 1, takes
     * the remaining height. With hasScrollView, a fill-viewport ScrollView of weight 1 takes it,
     * even when content is null.
     * hasScrollView is unboxed, so it must not be null.
     */
    private void addContent(View content, Boolean hasScrollView) {
        if (hasScrollView && toolbarId == null) {
            ScrollView scrollView = new ScrollView(activity);
            scrollView.setScrollbarFadingEnabled(false);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            if (content != null) {
                scrollView.addView(content);
            }
            contentLayout.addView(scrollView);
        } else if (!hasScrollView && toolbarId == null && content != null) {
            contentLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        } else if (toolbarId != null && content != null) {
            contentLayout.addView(content);
        }
    }

    public View wrapContent(View content, Boolean hasScrollView) {
        if (toolbarId == null) {
            createContentLayout();
            inflateToolbar();
            addContent(content, hasScrollView);
            bindToolbar(contentLayout);
        } else {
            bindToolbar(content);
            return content;
        }
        return contentLayout;
    }

    /**
     * The title view is looked up inside the toolbar, so the toolbar must already be non-null here
     * or this throws.
     */
    private void bindToolbar(View toolbarView) {
        if (toolbar == null && toolbarId != null) {
            toolbar = (Toolbar) toolbarView.findViewById(toolbarId);
        }
        titleView = (TextView) toolbar.findViewById(R.id.title_title_tv);
    }

    /**
     * The title is set in up to three places: the custom centred view if found, the toolbar, and
     * the action bar, which exists only after setHomeAsUp has run.
     */
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        toolbar.setTitle(title);
        activity.getSupportActionBar().setTitle(title);
    }

    public void setHomeAsUp(Boolean homeAsUp) {
        // Installing the toolbar on each call keeps the action bar tied to the latest toolbar
        // built by wrapContent.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUp);

        toolbar.setNavigationOnClickListener(new ContentToolbarBackListener(this));

        // true hides the custom centred title so only the action bar title shows; false shows it
        // again. titleView must have been found.
        if (homeAsUp) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
    }


    public Toolbar getToolbar() {
        return toolbar;
    }

}
