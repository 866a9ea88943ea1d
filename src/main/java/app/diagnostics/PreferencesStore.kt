/*
 * Stores long values in SharedPreferences. Writes use commit, which writes synchronously and
 * reports success, so the lint warning is suppressed.
 */
package app.diagnostics

import android.annotation.SuppressLint
import android.content.SharedPreferences

class PreferencesStore(val preferences: SharedPreferences)
{
    /**
     * The value comes before the key, the reverse of the SharedPreferences order. The result is
     * whether the commit succeeded.
     */
    @SuppressLint("ApplySharedPref")
    fun putLong(value: Long, key: String): Boolean
    {
        return preferences.edit().putLong(key, value).commit()
    }

    fun getLong(key: String, default: Long): Long
    {
        return preferences.getLong(key, default)
    }

    @SuppressLint("ApplySharedPref")
    fun remove(key: String)
    {
        preferences.edit().remove(key).commit()
    }
}
