// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): no server config is ever fetched, so every value comes from the in-app defaults or is static.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    /** Sets the in-app defaults; done at once here. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) { this.defaults.putAll(defaults) }
        return Tasks.forResult(null)
    }

    /** The in-app default for [key], or a static value when there is none. */
    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = synchronized(defaults) { defaults[key] }
        return if (value == null) {
            FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
        } else {
            FirebaseRemoteConfigValue(value.toString(), VALUE_SOURCE_DEFAULT)
        }
    }

    /** No fetched config waits to be activated: completes with false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** No server pushes updates here, so [listener] is never called. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration =
        ConfigUpdateListenerRegistration {}

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
