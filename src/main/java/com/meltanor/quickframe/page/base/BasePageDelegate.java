/*
 * Shared page helper that an activity or fragment holds to build its screen, show a progress
 * dialog or toast, and start activities. An activity calls attach, which sets the content view
 * from the callback's layout and runs initPage straight away. A fragment calls createView to
 * inflate its view; createView does not run initPage. initPage drives the callback in a fixed
 * order: bindViews, setListeners, loadData. activity, context and callback are only set by attach
 * or createView, and most other methods use activity, so one of those two must run first.
 */
package com.meltanor.quickframe.page.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltanor.iosdialog.IosProgressDialog;
import com.meltanor.iosdialog.ProgressDialog;
import com.meltanor.iosdialog.shapeloading.LoadingDialog;
import com.meltanor.quickframe.R;
import com.meltanor.quickframe.page.PageCallback;
import com.meltanor.quickframe.page.PageDelegate;
import com.meltanor.quickframe.ui.BaseApplication;
import com.meltanor.quickframe.view.ToolbarView.ToolbarManager;

public class BasePageDelegate implements PageDelegate {
    /**
     * Created lazily on the first showDialog unless setDialog has supplied one.
     */
    protected ProgressDialog dialog;
    protected AppCompatActivity activity;
    protected Context context;
    /**
     * Stays null when the layout is View.NO_ID, which makes setTitle fall back to
     * activity.setTitle.
     */
    protected ToolbarManager toolbar;
    /**
     * Set only on the fragment path; null after attach, which subclasses use to tell the two hosts
     * apart.
     */
    protected View contentView;
    protected PageCallback callback;

    /*
     * createDialog
     * */
    private void ensureDialog() {
        // An existing dialog, including one from setDialog, is kept; only the first show creates
        // an IosProgressDialog.
        if (dialog != null) {
            return;
        }
        ProgressDialog progressDialog = new IosProgressDialog(activity);
        setDialog(progressDialog);
    }

    /*
    * setTitle
    * */
    public void setTitle(String title) {
        // With a toolbar the title falls back from the argument to the activity title to app_name,
        // so an empty title never reaches it; without one the value goes to the activity
        // unchanged.
        if (toolbar != null) {
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else if (!TextUtils.isEmpty(activity.getTitle())) {
                toolbar.setTitle(activity.getTitle());
            } else {
                toolbar.setTitle(activity.getResources().getString(R.string.app_name));
            }
        } else {
            activity.setTitle(title);
        }
    }

    /*
    * start activity
    * */
    public void startActivity(Class<? extends Activity> activity, String... keyValues) {
        // The parameter shadows the field, hence this.activity for the host; a null class starts
        // nothing.
        if (activity == null) return;
        this.activity.startActivity(createIntent(activity, keyValues));
    }

    /*
    * show dialog
    */
    public ProgressDialog showDialog() {
        ensureDialog();
        dialog.show();
        return dialog;
    }

    /*
    * dismiss dialog
    */
    public ProgressDialog dismissDialog() {
        if (dialog != null) dialog.dismiss();
        return dialog;
    }

    /*
    * toast
    */
    public void showToast(String msg) {
        BaseApplication.getInstance().showToast(msg);

    }

    /*
    * create intent
    */
    public Intent createIntent(Class<? extends Activity> activity, String... keyValues) {
        Intent intent = new Intent();
        intent.setClass(context, activity);
        // keyValues alternates key and value: ("id", "7", "name", "x") gives extras id=7 and
        // name=x; an odd count makes keyValues[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; keyValues != null && i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }

        return intent;
    }

    /*
    * set progress dialog
    */
    public void setDialog(ProgressDialog dialog) {
        // A null dialog is replaced by a LoadingDialog through one recursive call, which stops
        // because that dialog is non-null; a dialog with an empty message gets a default loading
        // text.
        if (dialog == null) {
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            setDialog(loadingDialog);
            return;
        }
        this.dialog = dialog;
        if (TextUtils.isEmpty(this.dialog.getMessage()))
            this.dialog.setMessage("加载中...");
    }

    public BasePageDelegate() {
    }

    /*
    * attach for activity
    * */
    public void attach(AppCompatActivity activity, PageCallback callback) {
        // Fields are assigned first because setContentView and initPage both rely on activity and
        // callback.
        this.callback = callback;
        this.activity = activity;
        this.context = activity;
        setContentView(callback.getLayoutRes());
        initPage();
    }

    /*
    * attach for Fragment
    * */
    @Override
    public View createView(AppCompatActivity activity, LayoutInflater inflater, ViewGroup container, PageCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.context = activity;
        return inflateView(inflater, container, callback.getLayoutRes());
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutRes) {
        // View.NO_ID returns null and leaves contentView and toolbar as they were.
        if (layoutRes != View.NO_ID) {
            contentView = inflater.inflate(layoutRes, container, false);
            toolbar = new ToolbarManager(activity, contentView);
            return contentView;
        } else {
            return null;
        }
    }

    /*
    * setContentView
    * */
    protected void setContentView(@LayoutRes int layoutRes) {
        // View.NO_ID leaves the activity's content and the toolbar untouched, letting a subclass
        // or the activity supply its own layout.
        if (layoutRes != View.NO_ID) {
            activity.setContentView(layoutRes);
            toolbar = new ToolbarManager(activity);
        }
    }

    /*
    * init page
    * */
    @Override
    public void initPage() {
        // Order matters: listeners are set on views bound just before, and data loads only once
        // both are in place.
        callback.bindViews();
        callback.setListeners();
        callback.loadData();
    }

}
