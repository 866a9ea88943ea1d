/*
 * Holds one process-wide SharedPreferences. put and clearAll do nothing until init has run, and
 * their writes are applied asynchronously.
 */
package co.vellezo.offerwall.core

import android.content.Context
import android.content.SharedPreferences

internal object PrefsStore {
    @JvmField @Volatile var prefs: SharedPreferences? = null

    @Synchronized fun init(context: Context) {
        // Under the lock, a repeated init keeps the first preferences object.
        if (prefs == null) {
            prefs = context.getSharedPreferences("co.vellezo.prefs.value", Context.MODE_PRIVATE)
        }
    }

    fun put(key: String, value: String?) {
        prefs?.edit()?.let { editor ->
            editor.putString(key, value)
            editor.apply()
        }
    }

    fun clearAll() {
        prefs?.edit()?.let { editor ->
            editor.clear()
            editor.apply()
        }
    }
}
