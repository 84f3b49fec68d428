/*
 * Reads a named extra from the Activity's launching Intent when invoked as a function. The runtime
 * type of the default value chooses which Intent getter is called, and that default is returned
 * when the extra is absent. Any other type throws IllegalArgumentException.
 */
package com.meltanor.commonutils.utils.kotlin

import android.app.Activity
import android.text.TextUtils
import java.io.Serializable

internal class IntentExtraReader(
        private val defaultValue: Any,
        private val activity: Activity,
        private val name: String
) : () -> Any? {

    override fun invoke(): Any? {
        return when (defaultValue) {
            is Long -> activity.intent.getLongExtra(name, defaultValue)
            is String -> {
                val value = activity.intent.getStringExtra(name)
                // A missing extra and an empty string both give the default, so an extra of ""
                // with the default "none" returns "none".
                return if (TextUtils.isEmpty(value)) defaultValue else value
            }
            is Serializable -> activity.intent.getSerializableExtra(name) ?: defaultValue
            is Int -> activity.intent.getIntExtra(name, defaultValue)
            is Boolean -> activity.intent.getBooleanExtra(name, defaultValue)
            is Float -> activity.intent.getFloatExtra(name, defaultValue)
            else -> throw IllegalArgumentException("This type can be saved into Preferences")
        }
    }
}
