/*
 * Parses a JSON string extra from the Activity's Intent, when invoked, into an instance of the
 * given class through JsonUtils.
 */
package com.meltanor.commonutils.utils.kotlin

import android.app.Activity
import android.text.TextUtils
import com.meltanor.commonutils.helper.JsonUtils

internal class IntentJsonReader(
        private val activity: Activity,
        private val name: String,
        private val clazz: Class<*>
) : () -> Any? {

    override fun invoke(): Any? {
        val key = activity.intent.getStringExtra(name)
        // A missing or empty extra returns null without calling the parser.
        return if (TextUtils.isEmpty(key)) null else JsonUtils.fromJson(key, clazz)
    }
}
