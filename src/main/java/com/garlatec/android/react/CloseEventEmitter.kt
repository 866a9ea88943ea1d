/*
 * Forwards a React Native map as a close-instance event on the bridge's shared event stream.
 */
package com.garlatec.android.react

import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope

internal class CloseEventEmitter(private val map: ReadableMap) {
    suspend operator fun CoroutineScope.invoke() {
        ReactNativeBridge._event.emit(ReactNativeBridge.EventType.CLOSE_INSTANCE to map.toHashMap())
    }
}
