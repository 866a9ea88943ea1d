/*
 * Sends the React map's contents as a set-screen-name event on the bridge's shared event stream.
 */
package com.garlatec.android.react

import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope

internal class ScreenNameEmitter(private val map: ReadableMap) {
    suspend operator fun CoroutineScope.invoke() {
        ReactNativeBridge._event.emit(ReactNativeBridge.EventType.SET_SCREEN_NAME to map.toHashMap())
    }
}
