/*
 * Forwards the React map as a PERFORMANCE_TTFD event on the bridge's shared event stream.
 */
package com.garlatec.android.react

import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope

internal class TtfdEventEmitter(private val map: ReadableMap) {
    suspend operator fun CoroutineScope.invoke() {
        ReactNativeBridge._event.emit(ReactNativeBridge.EventType.PERFORMANCE_TTFD to map.toHashMap())
    }
}
