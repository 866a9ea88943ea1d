/*
 * Resolves experiment variants and feature values by layering local overrides from the stored
 * intercept JSON over stored variant strings and NordeVexClient values. loadNordeVex builds the
 * client only when an encrypted string is stored, and until then feature reads see only overrides.
 * Overrides load once, lazily, on first use. saveExperimentOverrides writes the per-key entries
 * that getExperiment reads back.
 */
package experiment

import android.os.Build
import app.config2.DeviceIdentity
import app.config2.DeviceInfo
import nordevex.NordeVexClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import org.json.JSONObject
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.flow.first
import variant.ExperimentVariant

class ExperimentManager(
    val preferenceProvider: DataStorePreferences,
    private val env: DeviceInfo,
    private val deviceInfoProvider: DeviceIdentity,
) {
    /**
     * Stays null until loadNordeVex finds a stored encrypted string.
     */
    var nordeVex: NordeVexClient? = null

    // Local overrides, read once from the stored intercept JSON.
    private val overrides: Map<String, String> by lazy {
        val map = LinkedHashMap<String, String>()
        // Blocks the caller on first access, and the map stays empty if no intercept JSON is
        // stored.
        runBlocking { OverrideLoader(map).load() }
        map
    }

    fun getExperiment(key: String): ExperimentVariant? {
        val existingVariation =
            runBlocking(EmptyCoroutineContext) {
                preferenceProvider.getString(String.format("Experiment:%s", key)).first()
            }?.takeIf { it.isNotBlank() }
        // An override beats the stored value, and a blank stored value counts as absent. For
        // example, override b with stored a gives variation b and passes a as the third argument.
        val variationId = overrides[key] ?: existingVariation ?: return null
        return ExperimentVariant(key, variationId, existingVariation.orEmpty())
    }

    /**
     * Returns the live keys minus the given ones: live {a, b, c} with {b} gives {a, c}.
     */
    suspend fun excludeLiveExperiments(experiments: Set<String>): Set<String> {
        val liveExperimentKeys =
            preferenceProvider.getStringSet("LIVE_EXPERIMENT_KEY_SET").first().orEmpty()
        return liveExperimentKeys.subtract(experiments)
    }

    fun isFeatureOn(featureId: String): Boolean {
        val original = nordeVex?.sdk?.feature(featureId)?.value
        // An override counts only if its content is true or false. Otherwise the client value
        // decides, and false is the default.
        val override = (original.jsonOverride(featureId) as? JsonPrimitive)?.booleanOrNull
        return override ?: (original as? JsonPrimitive)?.booleanOrNull ?: false
    }

    fun getFeatureString(featureId: String): String? {
        val original = getFeatureValue(featureId)
        // String primitives give their raw content, JsonNull gives null, and objects or arrays
        // give their JSON text.
        if (original is JsonPrimitive) return original.contentOrNull
        return original?.toString()
    }

    fun getFeatureValue(featureId: String): JsonElement? {
        val original = nordeVex?.sdk?.feature(featureId)?.value
        return original.jsonOverride(featureId) ?: original
    }

    suspend fun loadNordeVex(clientKey: String, debug: Boolean) {
        val encryptedString = preferenceProvider.getString("GROWTH_BOOK_ENCRYPTED_STRING").first()
        encryptedString?.let { encrypted ->
            nordeVex =
                NordeVexClient(
                    userCode = clientKey,
                    deviceId = deviceInfoProvider.getInstallId().toString(),
                    versionName = env.getVersionName(),
                    isLogin = !debug,
                    sdkInt = Build.VERSION.SDK_INT,
                    encryptedString = encrypted,
                    isRichTextAlternateEncryption = env.getManufacturer().isNotEmpty() && !env.getManufacturer().contains("alpha")
                )
        }
    }

    /**
     * Empty overrides are ignored. Over a string value the override stays literal text; otherwise
     * it is parsed as JSON and falls back to text, so 42 over a number stays numeric.
     */
    private fun (JsonElement?).jsonOverride(featureId: String): JsonElement? =
        overrides[featureId]?.takeIf { it.length > 0 }?.let { json ->
            val existing = this
            if (existing is JsonPrimitive && existing.isString) JsonPrimitive(json)
            else
                try {
                    Json.parseToJsonElement(json)
                } catch (e: Throwable) {
                    JsonPrimitive(json)
                }
        }

    private inner class OverrideLoader(val map: LinkedHashMap<String, String>) {
        suspend fun load() =
            preferenceProvider.getString("EXPERIMENT_INTERCEPT").first()?.let { json ->
                JSONObject(json).apply { keys().forEach { k -> map[k] = getString(k) } }
                Unit
            }
    }

    suspend fun saveExperimentOverrides(variationIds: List<String>) {
        // Each id splits on colons, and the second part becomes the value. Duplicate keys keep the
        // last one, and an id without a colon throws.
        val map = variationIds.associate { it.split(":").let { (k, v) -> k to v } }
        val newKeys = map.keys
        val allKeys = newKeys + preferenceProvider.getStringSet("EXPERIMENT_KEY_SET").first().orEmpty()
        preferenceProvider.edit {
            // Previously saved keys that are absent now get null. For example, old set {a, b} with
            // input a:x writes a=x and b=null, and the set becomes {a}.
            allKeys.forEach { key -> putString(String.format("Experiment:%s", key), map[key]) }
            putStringSet("EXPERIMENT_KEY_SET", newKeys)
        }
    }
}
