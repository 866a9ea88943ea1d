/*
 * Writes one Long? value under one key as a single suspending DataStore transaction. invoke calls
 * DataStore.edit, which hands the MutablePreferences to an EditBlock that does the assignment. The
 * change commits only when the block returns.
 */
package app.datastore2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class EditCoroutine(
    private val preferences: PreferenceStore,
    private val editKey: Preferences.Key<Any?>,
    private val editValue: Long?,
) {
    class EditBlock(
        private val editKey: Preferences.Key<Any?>,
        private val editValue: Long?,
    ) {
        suspend fun invoke(mutablePreferences: MutablePreferences) {
            mutablePreferences[editKey] = editValue
        }
    }

    /**
     * Returns the Preferences snapshot produced by the committed edit.
     */
    suspend fun invoke() = preferences.dataStore.edit {
        EditBlock(editKey, editValue).invoke(it)
    }
}
