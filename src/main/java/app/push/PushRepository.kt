/*
 * Sends notifications and registers the device token through a PushAPI service created from the
 * injected provider, and keeps the token in DataStore under REGISTRATION_ID.
 */
package app.push

import network.ApiProvider
import app.flow2.ContextHolder
import kotlinx.coroutines.flow.firstOrNull
import com.meltatec.feature.push.data.PushAPI
import storage.datastore.DataStorePreferences

class PushRepository(
    private val api: ApiProvider,
    private val preferenceProvider: DataStorePreferences,
    private val coroutineDelegate: ContextHolder
) : PushOperations, ApiProvider by api {

    private val pushApi = api.createService(PushAPI::class.java)

    override suspend fun sendNotification(id: Long) {
        pushApi.sendNotificationChecked(id)
    }

    // Saves the token and re-registers it only when it differs from the stored one.
    override suspend fun updateToken(token: String) {
        kotlinx.coroutines.withContext(coroutineDelegate.errorContext) {
            // If the preference flow emits nothing, firstOrNull gives null, which never equals the
            // token, so the token is saved and registered.
            if (preferenceProvider.getString("REGISTRATION_ID").firstOrNull() == token) return@withContext
            preferenceProvider.edit { putString("REGISTRATION_ID", token) }
            pushApi.fcmToken()
        }
    }

}
