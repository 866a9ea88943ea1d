package com.garlatec.android.datasource

import app.repository.DataSourceProvider
import com.meltatec.feature.ably.domain.repository.LaboratoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import routing.RoadDispatcher
import storage.datastore.DataStorePreferences

/**
 * The laboratory's switches over the member's stored flags (the application's laboratory flags,
 * UserFlagStore): "IS_LIKE_FOLDER" and "IS_GIF_IMAGE", each "1" (on) or "0" (off). A flag never
 * set reads as off, as the goods cards read "IS_GIF_IMAGE". A change is stored in preferences,
 * where the flows read it, and sent through the storage bridge, which writes it as the cookie of
 * the same name that the web pages and the goods cards read.
 */
class LaboratoryDataSource(
    private val flags: DataSourceProvider,
    private val preferenceProvider: DataStorePreferences,
    private val storageBridge: RoadDispatcher,
) : LaboratoryRepository {

    override fun observeGoodsLiked(): Flow<Boolean> = flags.getSourceC().map { it == true }

    override suspend fun setGoodsLiked(liked: Boolean) = setFlag("IS_LIKE_FOLDER", liked)

    override fun observeGifEnabled(): Flow<Boolean> = flags.getSourceB().map { it == true }

    override suspend fun setGifEnabled(enabled: Boolean) = setFlag("IS_GIF_IMAGE", enabled)

    private suspend fun setFlag(key: String, on: Boolean) {
        val value = if (on) "1" else "0"
        preferenceProvider.putString(key, value)
        storageBridge.notifyListeners(key, value)
    }
}
