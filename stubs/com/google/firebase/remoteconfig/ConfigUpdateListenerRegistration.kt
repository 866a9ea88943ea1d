// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration (firebase-config is not served).
package com.google.firebase.remoteconfig

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
