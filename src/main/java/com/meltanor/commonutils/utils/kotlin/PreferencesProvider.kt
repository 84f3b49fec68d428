/*
 * Opens the private SharedPreferences file named "preferences" from the delegate's context. It is
 * passed to lazy, so it runs on the first access.
 */
package com.meltanor.commonutils.utils.kotlin

import android.content.Context
import android.content.SharedPreferences

internal class PreferencesProvider(private val delegate: PreferenceDelegate<*>) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return delegate.getContext().getSharedPreferences("preferences",
                Context.MODE_PRIVATE)
    }
}
