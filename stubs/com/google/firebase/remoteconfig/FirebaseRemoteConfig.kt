// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): the server's published values come from the stand-in data file remote_config.json beside the backend stand-in's data.
package com.google.firebase.remoteconfig

import backend.BackendStore
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    /** Values fetched from the server and not yet activated; null when nothing waits. */
    private var fetched: Map<String, String>? = null

    /** The activated server values. */
    private var active: Map<String, String> = emptyMap()

    /** Sets the in-app defaults; done at once here. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) { this.defaults.putAll(defaults) }
        return Tasks.forResult(null)
    }

    /** The activated server value for [key], else the in-app default, else a static value. */
    fun getValue(key: String): FirebaseRemoteConfigValue {
        synchronized(this) { active[key] }?.let { return FirebaseRemoteConfigValue(it, VALUE_SOURCE_REMOTE) }
        val value = synchronized(defaults) { defaults[key] }
        return if (value == null) {
            FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
        } else {
            FirebaseRemoteConfigValue(value.toString(), VALUE_SOURCE_DEFAULT)
        }
    }

    /** Makes the fetched values the active ones: true when there were fetched values to activate. */
    fun activate(): Task<Boolean> = synchronized(this) {
        val values = fetched
        fetched = null
        if (values != null) active = values
        Tasks.forResult(values != null)
    }

    /**
     * As the server's real-time connection does: when the published values differ from the active
     * ones, they are fetched and [listener] is told the keys that changed (or why the fetch failed).
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        val published = try {
            readPublished()
        } catch (e: Exception) {
            listener.onError(FirebaseRemoteConfigException("remote config fetch failed: $e"))
            return ConfigUpdateListenerRegistration {}
        }
        val changed = synchronized(this) {
            val keys = (published.keys + active.keys).filterTo(HashSet()) { published[it] != active[it] }
            if (keys.isNotEmpty()) fetched = published
            keys
        }
        if (changed.isNotEmpty()) listener.onUpdate(ConfigUpdate(changed))
        return ConfigUpdateListenerRegistration {}
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private const val FILE = "remote_config.json"

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /**
         * The "parameters" of remote_config.json (found as the backend stand-in finds its data),
         * each as text. A value that is a path on the backend stand-in ("/static/...") is served by
         * it, so it gets the backend's address (system property `backend.url`).
         */
        private fun readPublished(): Map<String, String> {
            val text = BackendStore.readDataFile(FILE)
            val parameters = (JsonParser.parseString(text) as JsonObject).getAsJsonObject("parameters")
            val backend = System.getProperty("backend.url")?.trimEnd('/')
            return parameters.entrySet().associate { (key, value) ->
                val string = if (value.isJsonPrimitive) value.asString else value.toString()
                key to if (backend != null && string.startsWith("/")) backend + string else string
            }
        }
    }
}
