/*
 * Robolectric test of ValidationUtils.checkPhone on a field that holds only spaces. The call
 * returns true, and the latest toast asks for a phone number.
 */
package com.meltanor.commonutils.helper;

import static org.junit.Assert.assertEquals;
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
    public void blankPhoneAsksForANumber() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("  ");
        assertTrue(ValidationUtils.checkPhone(field));
        // ShadowToast records every toast, so the message can be checked without a screen.
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
    }
}
