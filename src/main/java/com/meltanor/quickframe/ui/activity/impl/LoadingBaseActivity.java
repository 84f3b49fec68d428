/*
 * Base activity that sets its content from getLayoutId, attaches a ToolbarManager, and shows or
 * hides a single loading dialog on demand. initWindow must run before setTitle can reach the
 * toolbar. The first showLoading creates the dialog through ensureLoadingDialog, unless
 * setLoadingDialog supplied one earlier. The same dialog object is then reused for every later
 * show and dismiss.
 */
package com.meltanor.quickframe.ui.activity.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meltanor.iosdialog.IosProgressDialog;
import com.meltanor.iosdialog.ProgressDialog;
import com.meltanor.quickframe.R;
import com.meltanor.quickframe.ui.activity.AbBaseActivity;
import com.meltanor.quickframe.view.ToolbarView.ToolbarManager;

/**
 * Variant base activity that uses ToolbarManager instead of ContentToolbarHelper and owns a lazily
 * created loading dialog.
 */
public abstract class LoadingBaseActivity extends AbBaseActivity implements View.OnClickListener {
    /**
     * Null until initWindow runs. setTitle checks it to choose between the toolbar and the
     * platform title.
     */
    private ToolbarManager toolbar;
    /**
     * Null until setLoadingDialog is called or showLoading runs for the first time. Subclasses can
     * read or replace it.
     */
    protected ProgressDialog loadingDialog;

    /**
     * A default message is filled in only when the dialog has none, so a message set beforehand is
     * kept. dialog must be non-null.
     */
    protected void setLoadingDialog(ProgressDialog dialog) {
        loadingDialog = dialog;
        if (TextUtils.isEmpty(loadingDialog.getMessage())) {
            loadingDialog.setMessage("加载中...");
        }
    }


    @Override
    public void initWindow() {
        setContentView(getLayoutId());
        toolbar = new ToolbarManager(this);

    }

    /**
     * Creates an IosProgressDialog on first use only. An existing dialog, including one passed to
     * setLoadingDialog, is reused.
     */
    protected void ensureLoadingDialog() {
        if (loadingDialog == null) {
            setLoadingDialog(new IosProgressDialog(this));
        }
    }

    public ProgressDialog showLoading() {
        ensureLoadingDialog();
        loadingDialog.show();
        // The returned object is the same one held in loadingDialog, so callers can still change
        // it after it is shown.
        return loadingDialog;
    }

    /**
     * If showLoading was never called, this does nothing and returns null.
     */
    public ProgressDialog dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The dialog is still returned after it is dismissed, so it can be shown again later.
        return loadingDialog;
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

    /**
     * An empty title falls back to the current activity title, then to app_name. Before initWindow
     * creates the toolbar, the raw value goes to the platform title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (toolbar != null) {
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else if (!TextUtils.isEmpty(getTitle())) {
                // For example, setTitle("") while the activity title is "Home" shows "Home" in the
                // toolbar.
                toolbar.setTitle(getTitle());
            } else {
                toolbar.setTitle(getResources().getString(R.string.app_name));
            }

        } else {
            super.setTitle(title);
        }
     
    }

    /**
     * The layout resource that initWindow passes to setContentView.
     */
    public abstract int getLayoutId();


}
