/*
 * Tracks the last anonymity flag in a shared reference and reports each later value as a
 * userChanged event.
 */
package com.garlatec.android.react

import kotlin.jvm.internal.Ref
import app.reactnative.bridge.toWritableMap

internal class UserChangedEmitter(
    private val previous: Ref.ObjectRef<Boolean>,
    private val bridge: ReactNativeBridge
) {
    suspend operator fun invoke(pair: Pair<String, Boolean>) {
        val current = pair.second
        val old = previous.element
        previous.element = current
        // The first value only records the state; changes are reported afterwards.
        if (old == null) return
        // isLogout is true only for a change from false to true; every other pair, including an
        // unchanged value, reports false.
        bridge.emit(
            "userChanged",
            mapOf("isLogout" to (!old && current)).toWritableMap()
        )
    }
}
