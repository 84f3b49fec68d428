/*
 * Progress dialog built on a themed Dialog with layout progress_custom. The constructor sets a
 * default message, allows cancelling with the back key but not by touching outside, centres the
 * window and dims what is behind it. The message TextView is looked up by id, and the spinner's
 * AnimationDrawable background is started whenever window focus changes.
 */
package com.meltanor.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 自定义进度条
 */
public class IosProgressDialog extends Dialog implements ProgressDialog {

    private TextView messageView;

    public IosProgressDialog(Context context) {
        super(context, R.style.Custom_Progress);
        setTitle("");
        setContentView(R.layout.progress_custom);
        messageView = ((TextView) findViewById(R.id.message));
        setMessage("\u52a0\u8f7d\u4e2d...");
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Gravity and dimAmount are written into the window's attributes and take effect when
        // setAttributes passes them back at the end.
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.2f;
        window.setAttributes(lp);
    }

    /**
     * 设置信息
     */
    @Override
    public void setMessage(CharSequence message) {
        // Null or empty text is ignored, so the previous message stays on screen.
        if (message != null && message.length() > 0) {
            messageView.setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * 关闭dialog
     */
    @Override
    public void dismiss() {
        if (isShowing())
            super.dismiss();
    }

    @Override
    public CharSequence getMessage() {
        return ((TextView) findViewById(R.id.message)).getText();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether gaining or losing focus. The spinner's background
        // must be an AnimationDrawable or the cast fails.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }
}
