package fenberia.event

import app.channel2.BufferedChannel
import app.effect3.Effect2
import channels.BufferedChannelImpl

sealed class UiEvent : Effect2() {
    class GuideEvent(val guideUrl: String) : UiEvent() {
        /**
         * The no-arg form reads the guide URL from FenberiaFeaturePref when each event is built.
         */
        constructor() : this(FenberiaFeaturePref.storeBrowserGuideUrl)

        val enabled = true
    }

    /**
     * Each instance gets its own buffer through delegation.
     */
    class ReceiverEvent : UiEvent(), BufferedChannel<Int> by BufferedChannelImpl()
    class ValueEvent<T : Any> : UiEvent(), BufferedChannel<T> by BufferedChannelImpl()
}
