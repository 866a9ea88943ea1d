/*
 * Exposes stored string preferences as flag sources and migrates legacy boolean preferences into
 * string flags. Each getSource reads one preference key and wraps its string flow. initSources
 * reads each legacy boolean, removes it, and sends its value as "1" or "0" to storageBridge under
 * the new key. Those new keys match the keys read by sources B, C and D.
 */
package com.meltatec.feature.ably.data.impl

import app.repository.DataSourceProvider
import routing.RoadDispatcher
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class UserFlagStore(
    private val storageBridge: RoadDispatcher,
    private val preferenceProvider: DataStorePreferences
) : DataSourceProvider {

    override fun getSourceA(): BooleanFlow {
        val flow = preferenceProvider.getString("IS_HOME_LIVE_PREVIEW")
        return BooleanFlow(flow)
    }

    override fun getSourceB(): BooleanFlowMapper {
        val flow = preferenceProvider.getString("IS_GIF_IMAGE")
        return BooleanFlowMapper(flow)
    }

    override fun getSourceC(): Flow<Boolean?> {
        val flow = preferenceProvider.getString("IS_LIKE_FOLDER")
        return BooleanFlowMapper2(flow)
    }

    override fun getSourceD(): GoogleAdIdSource {
        val flow = preferenceProvider.getString("IS_SELECT_GOODS_SCREEN_SHOT_SHARE")
        return GoogleAdIdSource(flow)
    }

    override suspend fun initSources() {
        migrateCollectionIfNeeded("IS_SELECT_FOLDER_WHENEVER_GOODS_LIKE", "IS_LIKE_FOLDER")
        migrateCollectionIfNeeded("IS_SELECT_IMAGE_GIF", "IS_GIF_IMAGE")
        // Here the old and new key are the same name. The boolean entry is removed first, and then
        // the flag is sent under that same name.
        migrateCollectionIfNeeded("IS_SELECT_GOODS_SCREEN_SHOT_SHARE", "IS_SELECT_GOODS_SCREEN_SHOT_SHARE")
    }

    // Moves a stored boolean preference to the storage bridge as "1" or "0".
    private suspend fun migrateCollectionIfNeeded(key: String, newKey: String) {
        // If the value is absent or cannot be read, the method returns early, and nothing is
        // removed or sent.
        val boolean = runCatching { preferenceProvider.getBoolean(key).firstOrNull() }.getOrNull() ?: return
        // A null value removes the key.
        preferenceProvider.edit { putBoolean(key, null) }
        val flagValue = if (boolean) "1" else "0"
        storageBridge.notifyListeners(newKey, flagValue)
    }
}
