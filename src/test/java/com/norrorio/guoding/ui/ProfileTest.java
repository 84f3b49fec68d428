/*
 * A Robolectric test that walks the profile screen from start to finish. It opens the screen from
 * the home screen's fourth tab, checks the loaded values and the job and education lists, and
 * checks that each row opens its web page. It then edits and saves the values, brings the screen
 * back to the front, and checks that the saved values are reloaded. The field a holds the
 * BaseIUserInfoActivity under test so row and value can read its ItemComView rows; a is only set
 * inside the test, so those helpers must not run before that.
 */
package com.norrorio.guoding.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity;
import com.meltanor.quickframe.view.ItemComView;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.ui.community.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.norrorio.guoding.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {
    private BaseIUserInfoActivity a;

    private ItemComView row(int id) {
        return a.findViewById(id);
    }

    /** A row's value: its editor's text, or its text view's. */
    private String value(int id, boolean edit) {
        // Rows typed into directly, such as the nickname and info_hy, are read through the editor.
        // Rows filled by a picker or another page, such as sex and address, are read through the
        // text view.
        return (edit ? row(id).getmItemComValueEt() : row(id).getmItemComValueTv()).getText().toString();
    }

    private static ListView list(View v) {
        // Searches depth-first for the first ListView under v. The loop stops descending once v is
        // itself a ListView, and the method returns null when there is none, for example for a
        // leaf view that is not a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount() && !(v instanceof ListView); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    @Test
    public void profileShowsEditsSavesAndReloadsTheSavedValues() {
        // Logs in first so the profile has an account to load.
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(home_index_4).performClick();
        settle();
        ((MineFragment) home.getFourthFragment()).requireView().findViewById(user_headimg).performClick();
        ActivityController<BaseIUserInfoActivity> controller =
                Robolectric.buildActivity(BaseIUserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        a = controller.get();
        while (shadowOf(a).getNextStartedActivity() != null) ; // the home screen's own starts
        assertEquals("个人信息", a.getSupportActionBar().getTitle());
        // The values arrive after loading, so the test waits on the nickname and then reads the
        // other rows right away.
        waitFor(() -> "林小雨".equals(value(info_nickname, true)));
        assertEquals("女", value(info_sex, false));
        assertEquals("教师", value(info_hy, true));
        assertEquals("浙江", value(info_adress, false));
        assertEquals("审核中 未认证", value(info_idcard, false) + " " + value(info_other, false));
        ViewGroup jobs = a.findViewById(infojob_ll);
        assertEquals("语文教师", ((ItemComView) jobs.getChildAt(0)).getmItemComName().getText().toString());
        assertEquals("浙江师范大学", ((ItemComView) ((ViewGroup) a.findViewById(info_jy_ll)).getChildAt(0)).getmItemComName().getText().toString());

        // rows and pages are parallel: clicking rows[i] must start a page whose URL ends with
        // guoding/, then pages[i], then .html.
        int[] rows = {head_img_ll, info_adress, info_idcard, info_other, info_job, info_jy};
        String[] pages = {"upload_tx", "sheng", "snamerz", "Account", "addword", "addEducation"};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(AbWebViewActivity.URL_KEY).endsWith("guoding/" + pages[i] + ".html"));
        }

        row(info_nickname).getmItemComValueEt().setText("小雨");
        row(info_hy).getmItemComValueEt().setText("作家");
        row(info_jieshao).getmItemComValueEt().setText("写作中");
        a.findViewById(info_sex).performClick();
        settle();
        // The sex picker shows a dialog whose list is found inside its decor view. It must hold
        // three choices, and clicking position 2 picks the third one, which the row then shows.
        ListView sexes = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("男 女 保密", sexes.getAdapter().getItem(0) + " " + sexes.getAdapter().getItem(1) + " " + sexes.getAdapter().getItem(2));
        sexes.performItemClick(sexes.getAdapter().getView(2, null, sexes), 2, 2);
        assertEquals("保密", value(info_sex, false));
        a.findViewById(info_btn).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // back from another screen: the screen is read again
        row(info_nickname).getmItemComValueEt().setText("");
        // Both fields are blanked so that only the reload can fill them again.
        row(info_adress).getmItemComValueTv().setText("");
        // Driving pause, stop, restart, start and resume imitates coming back from another screen,
        // which reloads the profile.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "小雨".equals(value(info_nickname, true)));
        assertEquals("保密 作家 浙江 写作中", value(info_sex, false) + " " + value(info_hy, true) + " "
                + value(info_adress, false) + " " + value(info_jieshao, true));
        // After the reload there is still one job entry, so reloading replaces the list rather
        // than appending to it.
        assertEquals(1, jobs.getChildCount());
    }
}
