/*
 * A FrameLayout row that inflates item_com_view into itself and exposes its name label, value
 * text, value input, left and right images, switch and bottom line. Each constructor inflates and
 * looks up the children first, and only the XML constructors then apply styled attributes. Those
 * attributes set the texts, colors, input limits and images, and decide which children show.
 * Callers reach the children through the getters or set the shown value through setValueStr.
 */
package com.meltanor.quickframe.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltanor.quickframe.R;
import com.suke.widget.SwitchButton;

public class ItemComView extends FrameLayout {
    /**
     * name and valueHint are set only from XML attributes and stay null when the view is built
     * from a Context alone.
     */
    private String name;
    private String valueHint;
    private TextView nameView;
    private TextView valueView;
    private ImageView leftImage;
    private EditText valueEdit;
    private ImageView rightImage;
    private View bottomLine;
    private SwitchButton rightSwitch;

    public String getName() {
        return name;
    }

    public String getValueHint() {
        return valueHint;
    }

    public View getmItemComBomLine() {
        return bottomLine;
    }

    public TextView getmItemComName() {
        return nameView;
    }

    public ImageView getmItemComRightIv() {
        return rightImage;
    }

    public SwitchButton getmItemComRightSv() {
        return rightSwitch;
    }

    public EditText getmItemComValueEt() {
        return valueEdit;
    }

    public TextView getmItemComValueTv() {
        return valueView;
    }


    /**
     * Switches the row to read-only text: the input is hidden with GONE and the trimmed string is
     * shown, so str must not be null; "  12 " displays "12".
     */
    public void setValueStr(String str) {
        valueEdit.setVisibility(View.GONE);
        valueView.setVisibility(View.VISIBLE);
        valueView.setText(str.trim());
    }

    public ItemComView(Context context) {
        super(context);
        init(context, null);
    }

    public ItemComView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemComView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.item_com_view, this);
        findViews();
        // Without attributes, the children keep the texts and visibility declared in
        // item_com_view.
        if (attrs == null) {
            return;
        }
        applyAttributes(context, attrs);
    }


    /**
     * Applies the attributes given in the XML layout to the child views.
     *
     * @param context the current context
     * @param attrs   the attribute set specified in the XML layout
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemComView);
        name = a.getString(R.styleable.ItemComView_name);
        valueHint = a.getString(R.styleable.ItemComView_value_et_hint);
        final String value = a.getString(R.styleable.ItemComView_value);
        // Colors fall back to the detail_txt and title_txt resources when the attributes are
        // absent.
        final int valueColor = a.getColor(R.styleable.ItemComView_value_color, getResources().getColor(R.color.detail_txt));
        final int nameColor = a.getColor(R.styleable.ItemComView_name_color, getResources().getColor(R.color.title_txt));
        final int valueEtLength = a.getInt(R.styleable.ItemComView_value_et_length, -1);//默认取消长度限制
        final String valueEtDits = a.getString(R.styleable.ItemComView_value_et_dits);
        final String valueEtText = a.getString(R.styleable.ItemComView_value_et_text);
        boolean valueEtEnable = a.getBoolean(R.styleable.ItemComView_value_et_enable, false);
        boolean valueEnable = a.getBoolean(R.styleable.ItemComView_value_enable, false);
        boolean swtichEnable = a.getBoolean(R.styleable.ItemComView_switch_enable, false);
        // Only the bottom line is visible by default; the value text, input, switch and right
        // image default to hidden.
        boolean bomLineEnable = a.getBoolean(R.styleable.ItemComView_line_bom_enable, true);
        boolean rightIvEnable = a.getBoolean(R.styleable.ItemComView_right_arrow, false);
        // -1 marks a missing resource, and each image or background below is applied only when its
        // id is not -1.
        int rightImgRes = a.getResourceId(R.styleable.ItemComView_right_image, -1);
        int leftImageRes = a.getResourceId(R.styleable.ItemComView_left_image, -1);
        int lineBomRes = a.getResourceId(R.styleable.ItemComView_line_bom_bg, -1);


        nameView.setText(name);
        nameView.setTextColor(nameColor);
        valueView.setText(value);
        valueView.setTextColor(valueColor);
        valueEdit.setText(valueEtText);
        valueEdit.setHint(valueHint);
        // Any length other than -1 installs a LengthFilter that replaces the input's existing
        // filters; 11 caps input at 11 characters.
        if (valueEtLength != -1)
            valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(valueEtLength)});
        // A non-empty value such as "0123456789" installs a DigitsKeyListener that limits input to
        // those characters.
        if (!TextUtils.isEmpty(valueEtDits)) {
            valueEdit.setKeyListener(DigitsKeyListener.getInstance(valueEtDits));

        }
        // The right image's visibility follows right_arrow alone, so setting right_image without
        // right_arrow true leaves the image GONE.
        if (rightImgRes != -1) {
            rightImage.setImageResource(rightImgRes);
        }
        // The left image is only ever made visible here; without left_image, its visibility is
        // whatever the layout declares.
        if (leftImageRes != -1) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(leftImageRes);
        }
        if (lineBomRes != -1) {
            bottomLine.setBackgroundResource(lineBomRes);
        }
        setViewVisible(valueView, valueEnable);
        setViewVisible(valueEdit, valueEtEnable);
        setViewVisible(rightSwitch, swtichEnable);
        setViewVisible(bottomLine, bomLineEnable);
        setViewVisible(rightImage, rightIvEnable);
        // With neither value view enabled, the text view becomes INVISIBLE rather than GONE, so it
        // still takes its space in the row.
        if (!valueEnable && !valueEtEnable) {
            valueView.setVisibility(View.INVISIBLE);
        }

        a.recycle(); // Make sure to always recycle the TypedArray when we're done with it
    }

    private void findViews() {
        nameView = (TextView) findViewById(R.id.item_com_name);
        valueView = (TextView) findViewById(R.id.item_com_value_tv);
        valueEdit = (EditText) findViewById(R.id.item_com_value_et);
        rightImage = (ImageView) findViewById(R.id.item_com_right_iv);
        rightSwitch = (SwitchButton) findViewById(R.id.item_com_right_sv);
        bottomLine = findViewById(R.id.item_com_bom_line);
        leftImage = (ImageView) findViewById(R.id.item_com_iv);
    }


    /**
     * Maps true to VISIBLE and false to GONE, so a hidden view takes no layout space.
     */
    public void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
