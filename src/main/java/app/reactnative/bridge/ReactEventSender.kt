/*
 * Sends an event named eventName, with an empty payload, to a React Native view. It finds the
 * view's surface and event dispatcher, wraps the name in a MapPayloadEvent and dispatches it.
 */
package app.reactnative.bridge

import android.view.View
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher

object ReactEventSender {
    @JvmStatic
    fun sendEvent(
        reactContext: ThemedReactContext,
        viewId: Int,
        eventName: String,
    ) {
        // Returns silently when the view has no ID; the elvis return below does the same when no
        // dispatcher exists for the tag.
        if (viewId == View.NO_ID) return
        val surfaceId = UIManagerHelper.getSurfaceId(reactContext)
        val eventDispatcher: EventDispatcher =
            UIManagerHelper.getEventDispatcherForReactTag(reactContext, viewId) ?: return

        val payload = emptyMap<String, Any?>().toWritableMap()

        val event = MapPayloadEvent(
            surfaceId = surfaceId,
            viewTag = viewId,
            eventName = eventName,
            payload = payload,
        )

        eventDispatcher.dispatchEvent(event)
    }
}
