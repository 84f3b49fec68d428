/*
 * Base dialog whose subclasses supply a layout id and three setup steps. onCreate inflates the
 * layout, lets an outside touch cancel the dialog and sets the layout as content, then calls
 * initView and initListeners. The overridden setContentView records the view and calls initData,
 * so initData runs before initView on creation, and again after every later setContentView. show
 * and dismiss do nothing when the dialog is already in the requested state.
 */
package com.meltanor.quickframe.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import com.meltanor.quickframe.R;

public abstract class BaseDialog extends Dialog {

    protected View contentView;
    private Float alpha;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListeners();

    public BaseDialog(Context context) {
        this(context, R.style.AlertDialogStyle);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int style) {
        super(context, style);
    }

    @Override
    public void show() {
        if (!isShowing())
            super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing())
            super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = View.inflate(getContext(), getLayoutId(), null);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);

        initView();
        initListeners();
    }

    @Override
    public void setContentView(View view) {
        if (alpha != null)
            view.setAlpha(alpha);

        contentView = view;
        super.setContentView(view);
        // Every content change reloads data, including the first one from onCreate.
        initData();
    }


}
