/*
 * Stores the given set as the live experiment keys that excludeLiveExperiments reads.
 */
package experiment

import storage.datastore.DataStorePreferences

class PutLiveKeysAction(private val liveKeys: Set<String>) : suspend (DataStorePreferences.Editor) -> Unit {
    override suspend fun invoke(editor: DataStorePreferences.Editor) {
        editor.putStringSet("LIVE_EXPERIMENT_KEY_SET", liveKeys)
    }
}
