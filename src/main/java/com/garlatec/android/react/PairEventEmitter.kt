/*
 * Emits a prebuilt event type and payload pair on the bridge's shared event stream.
 */
package com.garlatec.android.react

import kotlinx.coroutines.CoroutineScope

internal class PairEventEmitter(
    private val pair: Pair<ReactNativeBridge.EventType, HashMap<String, Any>>,
) {
    suspend operator fun CoroutineScope.invoke() {
        ReactNativeBridge._event.emit(pair)
    }
}
