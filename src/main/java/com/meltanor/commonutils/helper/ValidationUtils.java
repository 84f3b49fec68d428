/*
 * Validates TextView input and returns true when an error was found, so callers can stop at the
 * first failure. checkEmpty and checkMatches trim the text before testing and report through
 * showError. showError either shows a toast or sets an inline error, depending on the static
 * useToast flag. checkPhone chains the empty check and the pattern check.
 */
package com.meltanor.commonutils.helper;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 校验数据的工具类
 */
public class ValidationUtils {
    /**
     * Nothing in this class assigns this flag, so showError always takes the toast branch.
     */
    private static boolean useToast = true;

    /**
     * 校验是否为空
     *
     * @param textView
     * @param error
     * @return true代表有错误
     */
    public static boolean checkEmpty(TextView textView, String error) {
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {
            showError(textView, error);
            return true;
        }
        return false;
    }

    /**
     * 校验数据
     *
     * @param textView
     * @param error
     * @param regex
     * @return
     */
    public static boolean checkMatches(TextView textView, String error, String regex) {
        //和正则表达式校验失败，则提示报错
        if (!textView.getText().toString().trim().matches(regex)) {
            // String.matches is used, so the regex must cover the whole trimmed text, not just
            // part of it.
            showError(textView, error);
            return true;
        }
        //正确，错误清空
        textView.setError(null);
        return false;
    }

    public static void showError(TextView textView, String error) {
        if (useToast) {
            showToast(textView.getContext(), error);
        } else {
            textView.setError(Html.fromHtml("<font color='blue'>" + error + "</font>"));
        }
    }

    public static void showToast(Context c, String error) {
        Toast.makeText(c, error, 2000).show();
    }

    /**
     * 是否是手机号
     *
     * @param phone
     * @return
     */
    public static boolean checkPhone(TextView phone) {
        //手机号码
        String phoneReg = "^1[34578]\\d{9}$";
        // The empty check runs first, so blank input gets the enter-a-number message rather than
        // the format one. The pattern accepts 11 digits whose first is 1 and whose second is 3, 4,
        // 5, 7 or 8: 13812345678 passes, 12812345678 fails.
        if (ValidationUtils.checkEmpty(phone, "请输入手机号码！")) {
            return true;
        }

        if (ValidationUtils.checkMatches(phone, "请输入正确的手机号码！", phoneReg)) {
            return true;
        }

        return false;
    }
}
