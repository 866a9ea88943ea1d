/*
 * Records a viewed goods item into preferences for the current cached user, and does nothing when
 * no user is cached.
 */
package com.meltatec.feature.ably.data.impl

import app.user.cache.UserCacheDao
import com.meltatec.arch.user.entity.User
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.flow.first
import app.repository.TextQueryApi

internal class UserPreferenceUpdater(
    private val preferenceProvider: DataStorePreferences,
    private val userQuery: UserCacheDao
) : TextQueryApi {
    override suspend fun fetchText(goodsSno: Long, goodsName: String) {
        // Only the first emission of the user stream is taken, so the call waits for one value and
        // does not keep observing.
        val user = userQuery.observeUsers().first() as User? ?: return
        preferenceProvider.edit { RecentViewedGoodsSaver(goodsSno, goodsName, user)(this) }
    }
}
