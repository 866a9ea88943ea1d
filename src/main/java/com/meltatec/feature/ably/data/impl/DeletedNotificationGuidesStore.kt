/*
 * Persists a set of deleted notification guide ids under one preference key, which refreshToken
 * appends to and observe watches.
 */
package com.meltatec.feature.ably.data.impl

import app.repository.TokenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.datastore.DataStorePreferences

class DeletedNotificationGuidesStore(private val preferenceProvider: DataStorePreferences) : TokenRepository {

    /**
     * A missing preference counts as an empty set, so the first add still works.
     */
    private val deletedGuidesFlow = preferenceProvider.getStringSet("DELETED_NOTIFICATION_GUIDES")
        .map { it ?: emptySet() }

    // True while the guide [key] has not been deleted (ExcludeKeyFlow).
    override fun observe(key: String): Flow<Boolean> =
        ExcludeKeyFlow(NullToEmptySetFlow(preferenceProvider.getStringSet("DELETED_NOTIFICATION_GUIDES")), key)

    override suspend fun refreshToken(id: String) {
        // Writes back this snapshot plus [id]; a duplicate id leaves the set unchanged.
        val guides = deletedGuidesFlow.first()
        preferenceProvider.edit {
            putStringSet("DELETED_NOTIFICATION_GUIDES", guides + id)
        }
    }
}
