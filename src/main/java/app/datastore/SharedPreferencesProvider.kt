/*
 * Returns SharedPreferences opened in private mode, with a name built from the package name. For
 * example, the package com.x gives the name com.x_preferences.
 */
package app.datastore

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider(private val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // The name matches Android's default preference file.
        return context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }
}
