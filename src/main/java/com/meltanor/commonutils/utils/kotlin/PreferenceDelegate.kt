/*
 * Base for read-only property delegates. It lazily obtains SharedPreferences through
 * PreferencesProvider, which reads the context back from getContext.
 */
package com.meltanor.commonutils.utils.kotlin

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty

internal abstract class PreferenceDelegate<T>(private val context: Context) : ReadOnlyProperty<Any, T> {
    private val prefs: SharedPreferences by lazy(PreferencesProvider(this))

    fun getContext(): Context {
        return context
    }
}
