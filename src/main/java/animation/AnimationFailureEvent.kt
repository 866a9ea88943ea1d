/*
 * A React Native view event that reports a failed animation. Its payload holds only the
 * throwable's message under "error", and that message may be null.
 */
package animation

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class AnimationFailureEvent(surfaceId: Int, viewId: Int, @JvmField val error: Throwable) :
    Event<AnimationFailureEvent>(surfaceId, viewId) {
    override fun getEventName(): String = "topAnimationFailure"

    override fun getEventData(): WritableMap? =
        Arguments.createMap()
            .apply {
                putString("error", error.message)
            }

    override fun getCoalescingKey(): Short = 0
}
