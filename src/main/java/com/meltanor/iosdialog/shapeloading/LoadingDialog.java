/*
 * Progress dialog that wraps a plain Dialog holding the inflated layout_dialog and forwards its
 * message to the LoadingView inside it. show and dismiss check isShowing first, so repeated calls
 * do nothing.
 */
package com.meltanor.iosdialog.shapeloading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.meltanor.iosdialog.ProgressDialog;
import com.meltanor.iosdialog.R;

public class LoadingDialog implements ProgressDialog {

    private Context context;
    private Dialog dialog;
    private LoadingView loadingView;
    private View contentView;

    public LoadingDialog(Context context) {
        super();
        this.context = context;
        this.initDialog();
    }

    /**
     * Runs in the constructor, so dialog and loadingView exist before any other method is called.
     * Inflating with a null parent means the layout root's own layout parameters are not applied.
     */
    private void initDialog() {
        this.dialog = new Dialog(context, R.style.custom_dialog);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        this.loadingView = ((LoadingView) this.contentView.findViewById(R.id.loadView));
        this.dialog.setContentView(this.contentView);
        dialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public CharSequence getMessage() {
        return this.loadingView.getLoadingText();
    }


    @Override
    public void show() {
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /**
     * An empty or null message hides the LoadingView prompt, and getMessage then returns a trimmed
     * string.
     */
    @Override
    public void setMessage(CharSequence message) {
        this.loadingView.setLoadingText(message);
    }
}
