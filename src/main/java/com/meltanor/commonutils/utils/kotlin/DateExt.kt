/*
 * Formats a Date with a caller-supplied SimpleDateFormat pattern, building a new formatter on each
 * call.
 */
package com.meltanor.commonutils.utils.kotlin

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun Date.toDateString(formatType: String) : String{
    val format = SimpleDateFormat(formatType)
    return format.format(this)
}
