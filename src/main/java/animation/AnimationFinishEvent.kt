/*
 * A React Native view event sent when an animation stops. The boolean under "isCancelled" tells
 * the JavaScript side whether the animation was cancelled or finished normally.
 */
package animation

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class AnimationFinishEvent(surfaceId: Int, viewId: Int, @JvmField val isCancelled: Boolean) :
    Event<AnimationFinishEvent>(surfaceId, viewId) {
    override fun getEventName(): String = "topAnimationFinish"

    override fun getEventData(): WritableMap? =
        Arguments.createMap()
            .apply {
                putBoolean("isCancelled", isCancelled)
            }

    override fun getCoalescingKey(): Short = 0
}
