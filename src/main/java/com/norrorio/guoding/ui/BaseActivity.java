/*
 * Turns LoadingBaseActivity's lifecycle into empty hooks for subclasses. initAgentWeb runs right
 * after initWindow, initListeners after onCreate, and the no-argument onPostCreate after the
 * framework's onPostCreate. hideLoading and dismissDialog both end in dismissLoading, and
 * startActivity(Class) forwards to startPage.
 */
package com.norrorio.guoding.ui;

import android.app.Activity;
import android.os.Bundle;

import com.meltanor.quickframe.ui.activity.impl.LoadingBaseActivity;

/**
 * Base of the app's own activities: the content view and toolbar of LoadingBaseActivity, its
 * loading dialog, and the hooks its subclasses fill in.
 */
public abstract class BaseActivity extends LoadingBaseActivity {

    /**
     * The content view is set first, so initAgentWeb can look up its parent view.
     */
    @Override
    public void initWindow() {
        super.initWindow();
        initAgentWeb();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass listeners are attached only after super.onCreate has returned.
        initListeners();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This calls the separate no-argument overload, not this method, so there is no recursion.
        onPostCreate();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindData() {
    }

    public void onPostCreate() {
    }

    public void initListeners() {
    }

    public void initAgentWeb() {
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissDialog() {
        dismissLoading();
    }

    /**
     * Taking a Class keeps this overload apart from Activity.startActivity(Intent).
     */
    public void startActivity(Class<? extends Activity> page) {
        startPage(page);
    }
}
