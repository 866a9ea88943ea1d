/*
 * Carries a React Native view event whose name and data map are fixed at construction. This lets
 * one class dispatch any named event for a given surface and view tag.
 */
package app.reactnative.bridge

import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.events.Event

class MapPayloadEvent(
    surfaceId: Int,
    viewTag: Int,
    private val eventName: String,
    private val payload: WritableNativeMap,
) : Event<MapPayloadEvent>(surfaceId, viewTag) {

    override fun getEventName(): String = eventName
    override fun getEventData(): WritableMap = payload
}
