/*
 * Template activity: onCreate registers the activity in ActivityStack and then calls the subclass
 * hooks initWindow, initViews, initData and bindData in that order. After that, a one-shot layout
 * listener calls onLayoutReady once the decor view has first been laid out, and onDestroy
 * unregisters the activity again. It also offers helpers that build and start intents from
 * key/value extras and show toasts through the application singleton.
 */
package com.meltanor.quickframe.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.meltanor.commonutils.helper.AppUtils;
import com.meltanor.quickframe.ui.ActivityStack;
import com.meltanor.quickframe.ui.BaseApplication;

import java.io.Serializable;

/**
 * Description: 基础Activity类
 */
public abstract class AbBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this at the start of onCreate and null before that, so createIntent cannot be used
     * earlier.
     */
    protected Context context;

    /**
     * extras is read as alternating key, value pairs with String keys, so its length must be even;
     * a value of any type not listed below, or null, is skipped without error. Example:
     * createIntent(Detail.class, "id", 5L, "name", "a") puts a Long id and a String name.
     */
    public Intent createIntent(Class<? extends Activity> toPage, Object... extras) {
        Intent intent = new Intent();
        intent.setClass(context, toPage);
        if (extras != null) {
            for (int i = 0; i < extras.length; i += 2) {
                if (extras[i + 1] instanceof String)
                    intent.putExtra((String) extras[i], (String) extras[i + 1]);
                else if (extras[i + 1] instanceof Integer)
                    intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
                else if (extras[i + 1] instanceof Long)
                    intent.putExtra((String) extras[i], (Long) extras[i + 1]);
                else if (extras[i + 1] instanceof Float)
                    intent.putExtra((String) extras[i], (Float) extras[i + 1]);
                else if (extras[i + 1] instanceof Boolean)
                    intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
                else if (extras[i + 1] instanceof Parcelable)
                    intent.putExtra((String) extras[i], (Parcelable) extras[i + 1]);
                else if (extras[i + 1] instanceof Serializable)
                    intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
            }
        }
        return intent;
    }

    public void startPage(Class<? extends Activity> toPage, Object... extras) {
        // A null target is ignored instead of starting anything.
        if (toPage == null) return;
        Intent intent = createIntent(toPage, extras);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.register(this);

        // Order matters: initWindow has to provide the content view before initViews looks up
        // views, and bindData runs only after initData.
        initWindow();
        initViews();
        initData();
        bindData();
        // Registered last, so onLayoutReady sees everything the four hooks set up.
        setupLayoutListener();
    }

    public abstract void initWindow();

    public abstract void initViews();

    public abstract void bindData();

    public abstract void initData();

    private void setupLayoutListener() {
        GlobalLayoutListener listener = new GlobalLayoutListener(this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * DecorView首次完成全局布局后回调
     */
    protected void onLayoutReady() {

    }

    @Override
    protected void onDestroy() {
        // Removal is by class name, so it also drops a newer instance of the same class registered
        // in the meantime.
        ActivityStack.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        AppUtils.prepareMenu(menu);
        return super.onPreparePanel(featureId, view, menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showToast(String text) {
        // Depends on BaseApplication.instance, which is only set in the main process.
        BaseApplication.getInstance().showToast(text);
    }

}
