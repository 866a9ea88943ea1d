/*
 * Publishes the React map, converted to a hash map, as a scroll event on the bridge's shared event
 * stream.
 */
package com.garlatec.android.react

import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope

internal class ScrollEventEmitter(private val map: ReadableMap) {
    suspend operator fun CoroutineScope.invoke() {
        ReactNativeBridge._event.emit(ReactNativeBridge.EventType.SCROLL_EVENT to map.toHashMap())
    }
}
