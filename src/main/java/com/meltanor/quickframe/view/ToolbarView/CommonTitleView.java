/*
 * Title bar layout with a centre title and, on each side, a text label and an image button, only
 * one of which is meant to show at a time. After inflation, onFinishInflate looks up the child
 * views by id and shows "返回" as the left text. The set methods then switch a side between text and
 * icon mode, hiding the other view. On the left side, the stored listener is moved to whichever
 * view is shown. Every method except setTitle uses the child fields directly, so none of them may
 * run before onFinishInflate.
 */
package com.meltanor.quickframe.view.ToolbarView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltanor.quickframe.R;

/**
 * 通用标题栏，包含左右两侧的文字/图片按钮和中间的标题
 */
public class CommonTitleView extends LinearLayout {


    /**
     * Kept so setLeftTitle and setLeftTitlePic can reattach it to whichever left view becomes
     * visible, and detach it from the other.
     */
    private OnClickListener leftListener;
    /**
     * Icon placed beside the left text label; null is turned into -1 before use, which means no
     * icon.
     */
    private Integer defaultLeftIcon;

    private TextView titleView;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageButton leftButton;
    private ImageButton rightButton;

    /**
     * Children are not looked up here, so the view fields stay null until onFinishInflate runs.
     */
    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        // The findViewById lookups only succeed once the children exist, which is why this runs
        // from onFinishInflate.
        setOrientation(LinearLayout.VERTICAL);
        leftTextView = (TextView) findViewById(R.id.title_left_tv);
        rightTextView = (TextView) findViewById(R.id.title_right_tv);
        rightButton = (ImageButton) findViewById(R.id.title_right_bt);
        leftButton = (ImageButton) findViewById(R.id.title_left_bt);
        titleView = (TextView) findViewById(R.id.title_title_tv);
    }

    /**
     * Hides the right image button first, so an empty or null title leaves both right views
     * hidden; otherwise the text shows with textViewBg as its background.
     */
    public void setRightTitle(String title, int textViewBg) {
        rightButton.setVisibility(View.GONE);
        if (rightTextView != null) {
            rightTextView.setText(title);
        }
        if (TextUtils.isEmpty(title)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setBackgroundResource(textViewBg);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // A null default icon maps to -1, which setCompoundDrawable treats as clearing the icon.
        setLeftTitle("返回", defaultLeftIcon == null ? -1 : defaultLeftIcon);
    }

    /**
     * The icon is stored for later setLeftTitleText calls, and is applied at once only when the
     * left image button is already showing.
     */
    public void setLeftDefaultIcon(@DrawableRes Integer res) {
        defaultLeftIcon = res;
        if (leftButton.getVisibility() == View.VISIBLE) {
            setLeftTitlePic(res);
        }
    }

    /**
     * Attaching to both left views lets a click work in either mode until a set method moves the
     * listener.
     */
    public void setLeftLis(OnClickListener lis) {
        leftListener = lis;
        leftTextView.setOnClickListener(lis);
        leftButton.setOnClickListener(lis);
    }

    /**
     * setLeftTitlePic
     *
     * @param res 设置左边按钮背景，传入null不显示
     */
    public void setLeftTitlePic(@DrawableRes Integer res) {
        // Image mode always hides the left text and removes its listener, so only the button
        // responds to clicks.
        leftTextView.setVisibility(View.GONE);
        if (res == null) {
            leftButton.setVisibility(View.GONE);
            leftTextView.setOnClickListener(null);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setImageResource(res);
            leftButton.setOnClickListener(leftListener);
        }
        leftTextView.setOnClickListener(null);
    }

    public void setLeftTitleText(String title) {
        // Reuses the stored default icon as the drawable beside the text.
        setLeftTitle(title, defaultLeftIcon == null ? -1 : defaultLeftIcon);
    }

    /**
     * Unlike the left side, this listener is not stored, and both right views keep it whichever
     * one is visible.
     */
    public void setRightLis(OnClickListener lis) {
        rightTextView.setOnClickListener(lis);
        rightButton.setOnClickListener(lis);
    }

    /**
     * setRightTitlePic
     *
     * @param res 设置右边按钮背景，传入null不显示
     */
    public void setRightTitlePic(Integer res) {
        // Text is hidden in every case; a null res hides the button as well, so nothing shows on
        // the right.
        rightTextView.setVisibility(View.GONE);
        if (res == null) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(res);
        }
    }

    public void setRightTitleText(String title) {
        // Passing 0 makes setBackgroundResource remove the text view's background.
        setRightTitle(title, 0);
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Text mode for the left side: the text view gets leftListener and the button loses it. For
     * example, setLeftTitle("", 5) hides both left views and leaves neither with a listener.
     */
    public void setLeftTitle(String title, int rid) {
        leftButton.setVisibility(View.GONE);
        if (leftTextView != null) {
            leftTextView.setText(title);
        }
        if (TextUtils.isEmpty(title)) {
            leftTextView.setVisibility(View.GONE);
            leftTextView.setOnClickListener(null);
        } else {
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setOnClickListener(leftListener);

            // A rid of -1 removes any icon left from an earlier call.
            setCompoundDrawable(leftTextView, rid);
        }
        leftButton.setOnClickListener(null);
    }

    /**
     * 给TextView 设置左侧复合图标，resId 为 -1 时清除图标
     */
    public void setCompoundDrawable(TextView textView, int resId) {
        Drawable drawable;
        if (resId != -1) {
            drawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = null;
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }


}
