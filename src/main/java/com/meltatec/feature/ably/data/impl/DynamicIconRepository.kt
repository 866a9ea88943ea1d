/*
 * Resolves which dynamic app icon to use by reading a JSON string from remote config and parsing
 * it into an IconReservation. loadProfile first waits until the config has been fetched, then
 * delegates to saveProfile to do the lookup. On emulators, a debug preference can override the
 * config value. A blank value, a parse failure or a name with no known slot all yield null.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.icon.IconReservation
import app.config2.DeviceInfo
import app.config2.RequestSettings
import dagger.Lazy
import app.json.JsonUtils
import config.ConfigKey
import app.repository.ProfileRepository
import storage.datastore.DataStorePreferences
import timber.log.Timber

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class DynamicIconRepository(
    environmentVariableProvider: DeviceInfo,
    preferenceProvider: DataStorePreferences,
    configProviderLazy: Lazy<RequestSettings>,
) : ProfileRepository {

    private val environmentProvider = environmentVariableProvider
    private val preferenceProvider = preferenceProvider
    private val configProviderLazy = configProviderLazy

    /**
     * Resolved on first access, so the RequestSettings instance is not obtained until the wait or
     * the lookup first needs it.
     */
    private val configProvider by lazy { configProviderLazy.get() }

    /**
     * Fetch한 config의 준비가 완료됐는지 확인
     */
    private var prepared = false

    // Waits once for the config to be fetched, then gives it a short grace period.
    private suspend fun waitForIconSetup() {
        // After the first full wait, later calls skip both the fetch wait and the 500 ms delay.
        if (prepared) return

        // Suspends until isFetched emits true, so loadProfile does not return before the config
        // has been fetched.
        configProvider.isFetched.first { it }

        delay(500)

        prepared = true
    }

    override suspend fun loadProfile(): IconReservation? {
        waitForIconSetup()
        // Calling saveProfile directly skips this wait and may read config before it is fetched.
        return saveProfile()
    }

    override suspend fun saveProfile(): IconReservation? {
        val iconValue = if (environmentProvider.isEmulator()) {
            val kitKatDebugIcon = preferenceProvider.getString("DEBUG_DYNAMIC_ICON").first()
            // The fallback applies only when the override is null. A blank override is kept here
            // and then becomes null through ifBlank.
            kitKatDebugIcon ?: configProvider.getDomain(ConfigKey.DYNAMIC_ICON)
        } else {
            configProvider.getDomain(ConfigKey.DYNAMIC_ICON)
        }?.ifBlank { null }

        return iconValue?.let {
            try {
                val iconInfo = JsonUtils.instance().fromJson(it, IconReservation::class.java)
                // If slotOf finds no slot for the parsed name, the non-local return exits
                // saveProfile with null.
                IconReservation.slotOf(iconInfo.name) ?: return null
                iconInfo
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}
