/*
 * Reads typed settings from Firebase Remote Config, looking each one up by its ConfigKey's
 * lowercased name. The key's own default wins whenever conversion fails or the value comes only
 * from static defaults. The Remote Config instance is created lazily. Touching it, including
 * through isFetched, registers the in-app defaults and sets the shared fetched flow to true once
 * that task completes. getLogLevel emits a Unit after each server update is activated, so
 * collectors can re-read values.
 */
package app.session2

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.reflect.TypeToken
import config.ConfigKey
import app.config2.RequestSettings
import app.json.JsonUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import logging.ErrorLogger as Logger

class ConfigProviderImpl(defaultMap: Map<String, Any>) : RequestSettings {
    private val fetched = MutableStateFlow(false)

    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            // Runnable::run runs the listener on the thread that completes the task. The listener
            // ignores the task result, so fetched becomes true even if storing the defaults
            // failed.
            setDefaultsAsync(defaultMap).addOnCompleteListener(Runnable::run) { fetched.value = true }
        }
    }

    // True once the in-app defaults are set; the server's values come later through the update
    // listener (getLogLevel), which activates them.
    override val isFetched: StateFlow<Boolean>
        get() = fetched.also { remoteConfig }

    // Falls back to the key's default when conversion fails or the value only comes from static defaults
    private inline fun <reified T : Any> getDefaultCheckedValue(
        key: ConfigKey,
        conversionFunction: FirebaseRemoteConfigValue.() -> T,
    ): T {
        val default = key.defaultValue
        // Remote parameter names are the lowercased enum names, so a key named X_Y is read as
        // "x_y".
        val configValue = remoteConfig.getValue(key.name.lowercase())
        var value = runCatching {
            configValue.conversionFunction()
        }.getOrElse {
            default as T
        }
        // A static source means Remote Config returned its own type default, such as false, 0 or
        // an empty string. The key's default replaces it when it has type T; otherwise the
        // converted value is kept.
        if (configValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            (default as? T)?.let { value = it }
        }
        return value
    }

    override fun getDomain(key: ConfigKey): String = getDefaultCheckedValue(key) { asString() }

    override fun isEnabled(key: ConfigKey): Boolean = getDefaultCheckedValue(key) { asBoolean() }

    override fun getHeaders(key: ConfigKey): List<String> = try {
        // The string setting must hold a JSON array: ["a","b"] yields a two-item list, and any
        // parse error yields an empty list.
        JsonUtils.fromJson<List<String>>(getDomain(key), object : TypeToken<List<String>>() {}.type)
    } catch (e: Exception) {
        Logger.e(e)
        emptyList()
    }

    override fun getLogLevel(): Flow<Unit> = callbackFlow {
        val registration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Values are activated before emitting, so collectors read the new values. The
                // emit happens whether activation succeeds or fails.
                remoteConfig.activate().addOnCompleteListener { trySend(Unit) }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.e(error)
            }
        })
        // Removing the registration when collection stops keeps the listener from outliving the
        // flow.
        awaitClose { registration.remove() }
    }

    override fun getTimeoutSeconds(): Double =
        getDefaultCheckedValue(ConfigKey.RATIO_ANONYMOUS_DIALOG) { asDouble() }

    override fun getRetryCount(): Int =
        getDefaultCheckedValue(ConfigKey.LIMIT_LIKES_COUNT_FOR_ANONYMOUS_MEMBER) { asLong().toInt() }
}
