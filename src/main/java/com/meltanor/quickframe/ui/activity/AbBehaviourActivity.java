/*
 * Activity base that, right after the platform onCreate, asks the subclass for its page delegate
 * and attaches it with this activity as both host and page callback.
 */
package com.meltanor.quickframe.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meltanor.quickframe.page.PageCallback;
import com.meltanor.quickframe.page.base.BasePageDelegate;

/**
 * @Description Activity管理View的分派
 */
public abstract class AbBehaviourActivity<T extends BasePageDelegate> extends AppCompatActivity implements PageCallback {

    protected T presenter;

    public T getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createPresenter must return a non-null delegate; getPresenter returns null until this
        // line has run.
        presenter = createPresenter();
        presenter.attach(this, this);
    }

    public abstract T createPresenter();
}
