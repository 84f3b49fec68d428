/*
 * Inflates two library views in a plain AppCompatActivity and checks how they are wired. In
 * common_title_view the toolbar is a CommonTitleView, which ToolbarManager can find in order to
 * set the title. ItemComView applies its custom XML attributes to its name, its value, its edit
 * field, its switch, its arrow and its bottom line. The attribute set is built in code, so
 * ItemComView needs no layout file.
 */
package com.meltanor.quickframe.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.meltanor.quickframe.R;
import com.meltanor.quickframe.view.ToolbarView.CommonTitleView;
import com.meltanor.quickframe.view.ToolbarView.ToolbarManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {
    /**
     * Built once per test instance; each test sets its own content or builds its own view.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void commonTitleViewInflatedAsAppToolbarTakesTitle() {
        // The layout is expected to give the toolbar the app_toolbar id and to give the left label
        // its default text.
        activity.setContentView(R.layout.common_title_view);
        assertTrue(activity.findViewById(R.id.app_toolbar) instanceof CommonTitleView);
        assertEquals("返回", text(R.id.title_left_tv));
        // ToolbarManager is given only the activity, so it must find the title view through the
        // activity's content.
        new ToolbarManager(activity).setTitle("资料");
        assertEquals("资料", text(R.id.title_title_tv));
    }

    @Test
    public void itemComViewAppliesXmlAttributes() {
        // Every flag here shows its part except line_bom_enable, which makes the bottom line the
        // only view expected to be GONE; the values are strings that the view reads as booleans.
        ItemComView row = new ItemComView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.name, "昵称")
                .addAttribute(R.attr.value, "小明")
                .addAttribute(R.attr.value_enable, "true")
                .addAttribute(R.attr.value_et_hint, "请输入")
                .addAttribute(R.attr.value_et_enable, "true")
                .addAttribute(R.attr.switch_enable, "true")
                .addAttribute(R.attr.right_arrow, "true")
                .addAttribute(R.attr.line_bom_enable, "false")
                .build());
        assertEquals("昵称", row.getmItemComName().getText().toString());
        assertEquals("小明", row.getmItemComValueTv().getText().toString());
        assertEquals("请输入", row.getmItemComValueEt().getHint().toString());
        assertEquals(View.VISIBLE, row.getmItemComValueEt().getVisibility());
        assertEquals(View.VISIBLE, row.getmItemComRightSv().getVisibility());
        assertEquals(View.VISIBLE, row.getmItemComRightIv().getVisibility());
        assertEquals(View.GONE, row.getmItemComBomLine().getVisibility());
    }
}
