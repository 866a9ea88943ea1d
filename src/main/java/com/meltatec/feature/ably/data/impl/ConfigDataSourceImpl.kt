/*
 * Serves app settings from a preferences store, a remote config API, request settings and a local
 * item store, implementing SettingsRepository while forwarding ApiProvider members to the injected
 * api. Most observe methods return string flows bound to fixed preference keys, while the suspend
 * getters read the current value once with first(). Remote work either calls configApi directly or
 * hands this instance to helper classes such as SplashImageFetcher and MainTabsLoader, which have
 * the internal members within reach. fetchSettings writes the home icon that loadSettings later
 * parses, so the two share the HOME_ICON key.
 */
package com.meltatec.feature.ably.data.impl

import config.ConfigKey
import com.meltatec.feature.ably.data.api.ConfigAPI
import com.meltatec.feature.ably.domain.entity.config.HomeIcon
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import network.ApiProvider
import app.repository.SettingsRepository
import storage.datastore.DataStorePreferences
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import routing.RoadDispatcher
import app.json.JsonUtils
import okhttp3.RequestBody
import app.config2.DeviceIdentity
import app.config2.DeviceInfo
import app.config2.HttpEngine
import app.config2.RequestSettings
import app.config.source.ItemListStore
import android.webkit.CookieManager
import com.meltatec.feature.ably.domain.dto.config.SyncConfig
import com.meltatec.feature.ably.domain.entity.SplashImageInfo
import kotlinx.coroutines.flow.map

class ConfigDataSourceImpl(
    private val api: ApiProvider,
    internal val pref: DataStorePreferences,
    private val configProvider: RequestSettings,
    private val cookieProvider: HttpEngine,
    private val storageBridge: RoadDispatcher,
    internal val configQuery: ItemListStore,
    private val deviceInfoProvider: DeviceIdentity,
    private val environmentVariableProvider: DeviceInfo,
) : SettingsRepository, ApiProvider by api {
    /**
     * Created once per instance, so every call through configApi goes through the same object.
     */
    internal val configApi = api.create(ConfigAPI::class.java)

    /**
     * The cookie store for this domain is opened once, at construction, before any request goes
     * through this instance; the config sync writes the request headers into it.
     */
    internal val headerStore = cookieProvider.openStore(".a-bly.com")

    /**
     * Module-internal aliases of the constructor arguments; they add no logic and return the same
     * objects on each read.
     */
    internal val deviceInfo get() = environmentVariableProvider
    internal val deviceIdentity get() = deviceInfoProvider
    internal val preferences get() = pref
    internal val levelDao get() = configQuery

    override fun observeAll() =
        pref.getString("LEGAL_TEXT")

    override fun observeNames() =
        pref.getString("BENEFITS_DEEPLINK")

    /**
     * Null and any unlisted section fall through to the default key, so "fast" reads
     * SHAK_SEARCH_PLACEHOLDER_DEEPLINK while any other string reads SEARCH_PLACEHOLDER_DEEPLINK.
     */
    override fun observeSection(section: String?) =
        when (section) {
            DeliveryType.SHAK.value,
            DeliveryType.TODAY.value,
            "fast",
            -> pref.getString("SHAK_SEARCH_PLACEHOLDER_DEEPLINK")

            else -> pref.getString("SEARCH_PLACEHOLDER_DEEPLINK")
        }

    override fun observeValues() =
        pref.getString("SHOULD_BE_UPDATE")

    /**
     * Uses the same section grouping as observeSection, but for the placeholder text keys; both
     * lists must change together when a delivery type is added.
     */
    override fun observeFiltered(section: String?) =
        when (section) {
            DeliveryType.SHAK.value,
            DeliveryType.TODAY.value,
            "fast",
            -> pref.getString("SHAK_SEARCH_PLACEHOLDER_TEXT")

            else -> pref.getString("SEARCH_PLACEHOLDER_TEXT")
        }

    override fun getPreferences() =
        BooleanFlow2(pref.getBoolean("shouldShowOnboarding"))

    override fun getKeys(): List<String> =
        configProvider.getHeaders(ConfigKey.BLOCK_ON_WEBVIEW_DOMAIN_LIST)

    override fun getToken() =
        configProvider.getDomain(ConfigKey.IMAGE_ANONYMOUS_DIALOG)

    override fun getScale() =
        configProvider.getTimeoutSeconds()

    /**
     * Each emitted set is turned into a list in the set's iteration order.
     */
    override fun getSettingsStore() =
        EmptySetFlow(pref.getStringSet("MAIN_TAB_KEY_LIST")).map { it.toList() }

    // Blocks the calling thread until the stored tab has been read.
    override fun getLabel(): String? =
        runBlocking(EmptyCoroutineContext) {
            // Only the first emission is taken, so the current value is read once rather than
            // observed.
            val tab = pref.getString("DEFAULT_HOME_TAB").first()
            // Blank values are treated like missing ones, so a stored "  " yields null, not
            // whitespace.
            if (tab.isNullOrBlank()) {
                return@runBlocking null
            }
            tab
        }

    override suspend fun loadSettings(): HomeIcon? {
        val homeIcon = pref.getString("HOME_ICON").first()
        return if (homeIcon != null) {
            // Any parse failure becomes null instead of an exception reaching the caller.
            runCatching {
                JsonUtils.fromJsonString(homeIcon, object : TypeToken<HomeIcon>() {}.type)
            }.getOrNull() as HomeIcon?
        } else {
            null
        }
    }

    override suspend fun getDefaultMainTab(): String? {
        // Same blank-to-null rule as getLabel, but suspending instead of blocking the thread.
        val tab = pref.getString("DEFAULT_MAIN_TAB").first()
        if (tab.isNullOrBlank()) {
            return null
        }
        return tab
    }

    override suspend fun fetchSettings() {
        // A failed request is swallowed here; homeIcon is then null, and null.toString() stores
        // the text "null" under HOME_ICON, which loadSettings then tries to parse.
        val homeIcon: JsonElement? = try {
            configApi.getHomeIcon()
        } catch (e: Exception) {
            null
        }
        pref.edit { putString("HOME_ICON", homeIcon.toString()) }
    }

    override fun Map<String, Any?>.toRequestBody(): RequestBody {
        // The explicit api receiver picks the api's own extension; without it the call would
        // resolve to this override and recurse.
        return api.run { this@toRequestBody.toRequestBody() }
    }

    override suspend fun applySettings(): List<SplashImageInfo> =
        SplashImageFetcher(this).fetch()

    /**
     * Builds the lambda object with this instance and invokes it at once, returning its result.
     */
    override suspend fun updateSettings(): SyncConfig =
        SyncConfigsLambda(this)()

    override suspend fun removeSettings() =
        configQuery.readPendingItems()

    override suspend fun clearSettings() {
        api.executeInApi {
            // Runs inside api.executeInApi; the null callback means completion is not reported
            // back.
            CookieManager.getInstance().removeAllCookies(null)
        }
    }

    override suspend fun changeSettings() =
        MainTabsLoader(this).load()

    override suspend fun handleSettings() =
        HomeTabsLoader(this).load()

    override suspend fun saveSettings() =
        configQuery.readItems()

    override suspend fun resetSettings() =
        configQuery.readSavedItems()

    override suspend fun <T> executeInApi(block: suspend () -> T): T =
        api.executeInApi(block)

    override suspend fun setFlag(flag: Boolean) {
        pref.edit {
            // Writes the same key that getPreferences reads, so that flow sees the new value.
            putBoolean("shouldShowOnboarding", flag)
        }
    }
}
