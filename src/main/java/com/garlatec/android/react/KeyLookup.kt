/*
 * Looks up a feature string in the global config for the map's "key" entry.
 */
package com.garlatec.android.react

import com.facebook.react.bridge.ReadableMap
import config.ConfigHolder
import kotlinx.coroutines.CoroutineScope

internal class KeyLookup(private val map: ReadableMap) {
    suspend operator fun CoroutineScope.invoke(): String? {
        val key = map.getString("key")
        val configLookup = ConfigHolder.instance
        // Null if the key is missing or no config holder instance exists.
        return key?.let { k -> configLookup?.getFeatureString(k) }
    }
}
