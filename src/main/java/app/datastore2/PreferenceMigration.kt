package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

/**
 * The migrations of [store]: the shared preferences file of the same name moves into the store
 * on its first read.
 */
class PreferenceMigration(private val store: PreferenceStore) : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> =
        listOf(SharedPreferencesMigration(context, store.name))
}
