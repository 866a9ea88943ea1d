// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not served): one value as text, with where it came from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String, val source: Int) {
    fun asString(): String = value

    /** "true"/"1"/"yes"/"y"/"on" or "false"/"0"/"no"/"n"/"off"/"" (any case); anything else throws. */
    fun asBoolean(): Boolean = when (value.lowercase()) {
        "true", "1", "yes", "y", "on" -> true
        "false", "0", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
    }

    fun asLong(): Long = if (value.isEmpty()) 0L else value.trim().toLong()

    fun asDouble(): Double = if (value.isEmpty()) 0.0 else value.trim().toDouble()
}
