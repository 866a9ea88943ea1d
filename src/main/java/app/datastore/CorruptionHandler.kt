/*
 * Recovers from a preferences file that cannot be read. It stores the exception in the shared
 * holder on DataStorePreferences and returns empty preferences, so reading goes on with no stored
 * values.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import storage.datastore.DataStorePreferences

// Remembers the error and starts over with empty preferences.
class CorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences {
        DataStorePreferences.ErrorHolder.lastError = exception
        return emptyPreferences()
    }
}
