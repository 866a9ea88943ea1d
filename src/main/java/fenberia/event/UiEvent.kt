/*
 * UI effects. Two of them are channels themselves, so values can be passed through the effect
 * object.
 */
package fenberia.event

import app.channel2.BufferedChannel
import app.effect3.Effect2
import state2.SharedChannel

sealed class UiEvent : Effect2() {
    class GuideEvent(val guideUrl: String) : UiEvent() {
        val enabled = true
    }

    /**
     * Delegating to SharedChannel() creates a new channel for each instance, so separate events
     * never share buffered values.
     */
    class ReceiverEvent : UiEvent(), BufferedChannel<Int> by SharedChannel()
    class ValueEvent<T : Any> : UiEvent(), BufferedChannel<T> by SharedChannel()
}
