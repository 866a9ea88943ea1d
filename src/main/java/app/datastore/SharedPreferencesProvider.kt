package app.datastore

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider(private val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // The name matches Android's default preference file. Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("${context.packageName}_preferences", 0)
    }
}
