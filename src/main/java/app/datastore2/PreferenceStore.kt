/*
 * Gives each preference file name one shared DataStore and a blocking way to edit it. The
 * DataStore comes from a Context delegate set up with a corruption handler and migrations built
 * from this store. It is read only through a process-wide map keyed by name, so a later
 * PreferenceStore with the same name reuses the first instance.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class PreferenceStore(
    context: Context,
    val name: String,
) {
    private val inTransaction = ThreadLocal<Boolean>()

    /**
     * The delegate is per instance, so on its own it would create a new DataStore for each
     * PreferenceStore. DataStore rejects two active instances for one file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler(PreferenceCorruptionHandler(this)),
        produceMigrations = PreferenceMigration(this),
    )

    /**
     * Synchronized on the shared map, so concurrent constructors for one name create only one
     * DataStore.
     */
    val dataStore: DataStore<Preferences> = synchronized(stores) {
        stores.getOrPut(name) { context.dataStore }
    }

    private companion object {
        val stores = HashMap<String, DataStore<Preferences>>()
    }

    fun edit(transform: MutablePreferences.() -> Unit) {
        // Blocks the calling thread until DataStore has persisted the edit, so a call on the main
        // thread stalls the UI.
        runBlocking(EmptyCoroutineContext) {
            dataStore.edit {
                it.transform()
            }
        }
    }
}
