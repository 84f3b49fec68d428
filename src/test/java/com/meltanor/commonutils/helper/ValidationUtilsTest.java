package com.meltanor.commonutils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void checksEmptyAndPhoneFields() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("  ");
        assertTrue(ValidationUtils.checkEmpty(field, "empty"));
        assertEquals("empty", ShadowToast.getTextOfLatestToast());

        assertTrue(ValidationUtils.checkPhone(field));
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());

        field.setText("12345678901");
        assertTrue(ValidationUtils.checkPhone(field));
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());

        field.setText(" 13812345678 ");
        assertFalse(ValidationUtils.checkPhone(field));
    }
}
