/*
 * Shows a local document in a TbsReaderView. initWindow builds the screen by hand, with an
 * optional toolbar wrapper, and adds the reader so it fills the root. initData then reads the
 * title and path extras, falls back to the app name for the title, and opens the file only if the
 * reader accepts its extension. The base onCreate runs initWindow before initData, so the reader
 * exists when openFile is called.
 */
package com.meltanor.quickframe.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltanor.quickframe.R;
import com.meltanor.quickframe.ui.activity.impl.NormalBaseActivity;
import com.meltanor.quickframe.view.ToolbarView.ActivityUtils;
import com.meltanor.quickframe.view.ToolbarView.ContentToolbarHelper;
import com.tencent.smtt.sdk.TbsReaderView;

/**
 * @Description 文件阅读界面
 */
public class FileReadActivity extends NormalBaseActivity {

    /**
     * 文件本地路径
     */
    public static String URL_KEY = "WEBVIEW_URL_KEY";

    /**
     * 标题
     */
    public static String TITLE_KEY = "WEBVIEW_TITLE_KEY";

    private TbsReaderView readerView;

    @Override
    public void initViews() {
    }

    @Override
    public void bindData() {

    }

    @Override
    public int getLayoutId() {
        // No layout resource is used; initWindow builds the content view by hand.
        return View.NO_ID;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    private String getFileExtension(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return "";
        }
        // Takes the text after the last dot: "/docs/a.report.pdf" gives "pdf", while "readme" and
        // "a." both give "".
        int index = filepath.lastIndexOf('.');
        if (index > -1) {
            return filepath.substring(index + 1);
        } else {
            return "";
        }
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra(TITLE_KEY);
        String filepath = getIntent().getStringExtra(URL_KEY);

        if (!TextUtils.isEmpty(title)){
            setTitle(title);
        } else {
            setTitle(getResources().getString(R.string.app_name));
        }

        if (!TextUtils.isEmpty(filepath)){
            openFile(filepath);
        }
    }

    @Override
    public void initWindow() {
        ViewGroup rootView;

        // With a toolbar, the helper's wrapper becomes the content view and the reader goes inside
        // it; otherwise the reader is added straight to the decor view.
        if (hasToolbar()) {
            ContentToolbarHelper helper = new ContentToolbarHelper(this);
            setToolbar(helper);
            rootView = (ViewGroup) helper.wrapContent(null, false);
            setContentView(rootView);
            helper.setHomeAsUp(true);
            ActivityUtils.setupActivity(this);
        } else {
            rootView = (ViewGroup) getWindow().getDecorView();
        }

        readerView = new TbsReaderView(this, new FileReadCallback(this));
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.addView(readerView, layoutParams);
    }

    private void openFile(String filePath){
        Bundle params = new Bundle();
        params.putString("filePath", filePath);
        // tempPath is a fileTemp folder under the app's external cache directory.
        params.putString("tempPath", getExternalCacheDir() + "/fileTemp");

        //先检查当前文件格式能否打开
        boolean openFileResult = readerView.preOpen(getFileExtension(filePath), false);
        // preOpen reports whether the extension can be shown; if it cannot, the reader stays
        // empty.
        if (openFileResult) {
            readerView.openFile(params);
        }
    }

    @Override
    protected void onDestroy() {
        // readerView is always created in initWindow, so it is non-null here, and it is stopped
        // before the activity is torn down.
        readerView.onStop();
        super.onDestroy();
    }

}
