package app.repository

import com.meltatec.feature.ably.domain.dto.config.Level
import com.meltatec.feature.ably.domain.dto.config.SyncConfig
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.MainTab
import com.meltatec.feature.ably.domain.entity.config.HomeIcon
import com.meltatec.feature.ably.domain.entity.SplashImageInfo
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

    /**
     * Syncs the server configs: sends the device headers, stores the configs and levels, and
     * returns the log limits. Throws AppMustUpdateException when the app is below the forced
     * version.
     */
    suspend fun updateSettings(): SyncConfig

    suspend fun getDefaultMainTab(): String?

    /** Fetches the home icon and stores it. */
    suspend fun fetchSettings()

    /** The splash images to show now (active period, known display type). */
    suspend fun applySettings(): List<SplashImageInfo>

    /** The cached main tabs. */
    suspend fun removeSettings(): List<MainTab>?

    suspend fun clearSettings()

    /** Fetches the main tabs for the stored default tab. */
    suspend fun changeSettings()

    /** Fetches the default home tab key and hands it to the storage bridge. */
    suspend fun handleSettings()

    /** The cached levels. */
    suspend fun saveSettings(): List<Level>?

    /** The cached home tabs. */
    suspend fun resetSettings(): List<HomeTab>?

    /** Stores whether the onboarding is to be shown. */
    suspend fun setFlag(flag: Boolean)
}
