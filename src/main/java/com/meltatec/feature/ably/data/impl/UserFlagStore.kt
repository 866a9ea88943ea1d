package com.meltatec.feature.ably.data.impl

import app.repository.DataSourceProvider
import routing.RoadDispatcher
import storage.datastore.DataStorePreferences

class UserFlagStore(
    private val storageBridge: RoadDispatcher,
    private val preferenceProvider: DataStorePreferences
) : DataSourceProvider {

    override fun getSourceA(): LaboratoryResult {
        // Unlike the other getters, this key has no migration in initSources.
        val flow = preferenceProvider.getString("IS_HOME_LIVE_PREVIEW")
        return LaboratoryResult(flow)
    }

    override fun getSourceB(): AiContentBannerReference {
        val flow = preferenceProvider.getString("IS_GIF_IMAGE")
        return AiContentBannerReference(flow)
    }

    override fun getSourceC(): AdRepositoryImpl {
        val flow = preferenceProvider.getString("IS_LIKE_FOLDER")
        return AdRepositoryImpl(flow)
    }

    override fun getSourceD(): GoogleAdIdSource {
        val flow = preferenceProvider.getString("IS_SELECT_GOODS_SCREEN_SHOT_SHARE")
        return GoogleAdIdSource(flow)
    }

    override suspend fun initSources() {
        migrateCollectionIfNeeded("IS_SELECT_FOLDER_WHENEVER_GOODS_LIKE", "IS_LIKE_FOLDER")
        migrateCollectionIfNeeded("IS_SELECT_IMAGE_GIF", "IS_GIF_IMAGE")
        // Old and new key are the same here, so the value is removed from preferences and
        // republished under that name through the bridge.
        migrateCollectionIfNeeded("IS_SELECT_GOODS_SCREEN_SHOT_SHARE", "IS_SELECT_GOODS_SCREEN_SHOT_SHARE")
    }

    // Moves a stored boolean preference to the storage bridge as "1" or "0".
    private suspend fun migrateCollectionIfNeeded(key: String, newKey: String) {
        // A missing or unreadable value returns early without touching storage. Removing the key
        // afterwards makes repeated initSources calls skip it.
        val boolean = runCatching { kotlinx.coroutines.flow.FlowKt.l(preferenceProvider.getBoolean(key)) }.getOrNull() ?: return
        preferenceProvider.remove(key)
        val flagValue = if (boolean) "1" else "0"
        storageBridge.notifyListeners(newKey, flagValue)
    }
}
