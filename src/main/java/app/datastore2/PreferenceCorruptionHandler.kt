package app.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import logging.ErrorLogger

/**
 * The value that replaces [store]'s file when it cannot be read: empty preferences, the failure
 * reported.
 */
class PreferenceCorruptionHandler(private val store: PreferenceStore) : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences {
        ErrorLogger.report(exception)
        return emptyPreferences()
    }
}
