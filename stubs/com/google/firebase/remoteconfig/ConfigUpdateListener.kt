// Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config is not served).
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}
