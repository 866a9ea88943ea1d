/*
 * A React Native view event marking an animation as loaded. It carries an empty payload map, so
 * the event name alone is the signal.
 */
package animation

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class AnimationLoadedEvent(surfaceId: Int, viewId: Int) :
    Event<AnimationLoadedEvent>(surfaceId, viewId) {
    override fun getEventName(): String = "topAnimationLoaded"

    override fun getEventData(): WritableMap? = Arguments.createMap()
}
