package app.repository

import com.meltatec.feature.ably.domain.entity.config.HomeIcon
import kotlinx.coroutines.flow.Flow

/**
 * The app's server settings and the preferences kept with them (ConfigDataSourceImpl): legal and
 * search-placeholder texts, onboarding flag, home icon and tabs, and the values read from the
 * request settings.
 */
interface SettingsRepository {
    /** The legal notice text. */
    fun observeAll(): Flow<String?>

    /** The benefits deeplink. */
    fun observeNames(): Flow<String?>

    /** The search placeholder's deeplink for a delivery [section] (or the general one). */
    fun observeSection(section: String?): Flow<String?>

    /** Whether the app must be updated. */
    fun observeValues(): Flow<String?>

    /** The search placeholder's text for a delivery [section] (or the general one). */
    fun observeFiltered(section: String?): Flow<String?>

    /** Whether the onboarding is still to be shown. */
    fun getPreferences(): Flow<Boolean>

    /** Domains that are blocked in web views. */
    fun getKeys(): List<String>

    fun getToken(): String

    fun getScale(): Double

    /** The stored main tab keys. */
    fun getSettingsStore(): Flow<List<String>>

    /** The stored default home tab, or null when none or blank. */
    fun getLabel(): String?

    suspend fun loadSettings(): HomeIcon?

    suspend fun getDefaultMainTab(): String?

    /** Fetches the home icon and stores it. */
    suspend fun fetchSettings()

    suspend fun applySettings(): String?

    suspend fun removeSettings(): Any?

    suspend fun clearSettings()

    /** Fetches the main tabs for the stored default tab. */
    suspend fun changeSettings(): Any?

    /** Fetches the default home tab key and hands it to the storage bridge. */
    suspend fun handleSettings()

    suspend fun saveSettings(): Any?

    suspend fun resetSettings(): Any?

    /** Stores whether the onboarding is to be shown. */
    suspend fun setFlag(flag: Boolean)
}
