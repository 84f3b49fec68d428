/*
 * Extension helpers that convert dp to pixels through ScreenUtils, read a TextView's text as a
 * String, and format a Date.
 */
package com.meltanor.commonutils.utils.kotlin

import android.content.Context
import android.widget.TextView
import com.meltanor.commonutils.helper.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Date

fun Context.dp2px(dp: Float): Int {
    return ScreenUtils.dp2px(this, dp)
}




fun TextView.inputText(): String =
    this.getText().toString()

fun Date.formatDate(formatType: String) : String{
    // A new formatter is built on each call, with the default locale.
    val format = SimpleDateFormat(formatType)
    return format.format(this)
}
