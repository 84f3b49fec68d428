/*
 * Splash-screen base. It closes itself at once if it is not the task root. Otherwise it shows a
 * full-screen background from getBackgroundRes and, delayMillis after initViews, calls
 * onDelayFinished through a runnable posted on the decor view.
 */
package com.meltanor.quickframe.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * @Description 适用于启动页
 */
public abstract class AbStartActivity extends AbBaseActivity {

    /**
     * Read once, when initViews posts the runnable, so a subclass must change it before then, for
     * example in initWindow, which runs first.
     */
    protected int delayMillis = 2000;

    private Runnable startRunnable = new StartRunnable(this);

    @Override
    public void initViews() {
        // The delayed runnable runs on the main thread through the decor view's handler.
        getWindow().getDecorView().postDelayed(startRunnable, delayMillis);
        onShowStart();
    }

    private void onShowStart() {

    }

    @Override
    public void initWindow() {
        //去除标题,全屏   必须要在setcontentview之前调用
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // A plain FrameLayout fills the window so the background covers the whole screen.
        setContentView(root);
        root.setBackgroundResource(getBackgroundRes());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //不是任务栈的根Activity时直接关闭
        if (!isTaskRoot()) {
            // super.onCreate must still run (Android requires it). The finished activity is never
            // shown, so the delayed onDelayFinished posted by initViews never fires.
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 启动页延时结束后回调
     */
    public abstract void onDelayFinished();

    public abstract int getBackgroundRes();
}
