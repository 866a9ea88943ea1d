/*
 * Keeps a combined last-notified timestamp in DataStore preferences and joins events through a
 * notification service that is created lazily. On construction, a coroutine seeds the combined key
 * once. dataSource wraps that stored value in a DateFlow, and fetchServerTime overwrites it with
 * the given time in milliseconds. ApiProvider calls, including createService, are delegated to the
 * injected apiProvider.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.NotificationAPI
import app.flow2.ContextHolder
import storage.datastore.DataStorePreferences
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import network.ApiProvider
import app.repository.TimeSource2

class NotificationRepositoryImpl(
    private val apiProvider: ApiProvider,
    private val preferenceProvider: DataStorePreferences,
    coroutineDelegate: ContextHolder
) : TimeSource2,
    ApiProvider by apiProvider {

    /**
     * The service is built on the first fetchTimestamp call, not at construction.
     */
    private val apiLazy = lazy {
        createService(NotificationAPI::class.java)
    }

    init {
        // Seeds the combined last-notified time from the per-type keys when it is not stored yet.
        CoroutineScope(coroutineDelegate.primaryContext).launch {
            val lastNotifiedAllAt =
                preferenceProvider.getLong(KEY_NOTIFICATION_ALL_LAST_NOTIFIED_AT).firstOrNull()
            if (lastNotifiedAllAt != null) {
                return@launch
            }

            val lastNotifiedOrderAt =
                preferenceProvider.getLong(KEY_NOTIFICATION_ORDER_LAST_NOTIFIED_AT).firstOrNull()
            val lastNotifiedRewardAt =
                preferenceProvider.getLong(KEY_NOTIFICATION_REWARD_LAST_NOTIFIED_AT).firstOrNull()

            // For example, order 1000 and reward 2500 store 2500. If only one key is set, that
            // value is stored. If neither is set, nothing is written.
            val maxSince = listOfNotNull(lastNotifiedOrderAt, lastNotifiedRewardAt).maxOrNull()
            maxSince?.let { since ->
                preferenceProvider.edit { putLong(since, KEY_NOTIFICATION_ALL_LAST_NOTIFIED_AT) }
            }
        }
    }

    override val dataSource =
        DateFlow(preferenceProvider.getLong(KEY_NOTIFICATION_ALL_LAST_NOTIFIED_AT))

    override suspend fun fetchServerTime(now: Date) {
        // Stores now.time, which is in epoch milliseconds.
        preferenceProvider.edit { putLong(now.time, KEY_NOTIFICATION_ALL_LAST_NOTIFIED_AT) }
    }

    /** Participates in the event [serverRequestTimestamp] (an event sno); the message to show. */
    override suspend fun fetchTimestamp(serverRequestTimestamp: Long) =
        apiLazy.value.participateEvent(serverRequestTimestamp).text

    companion object {
        private const val KEY_NOTIFICATION_ALL_LAST_NOTIFIED_AT = "KEY_NOTIFICATION_ALL_LAST_NOTIFIED_AT"
        private const val KEY_NOTIFICATION_ORDER_LAST_NOTIFIED_AT = "KEY_NOTIFICATION_ORDER_LAST_NOTIFIED_AT"
        private const val KEY_NOTIFICATION_REWARD_LAST_NOTIFIED_AT = "KEY_NOTIFICATION_REWARD_LAST_NOTIFIED_AT"
    }
}
