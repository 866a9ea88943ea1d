package app.live.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StreamLifecycleObserver(
    val controller: StreamController,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {

        when (event.ordinal) {

            Lifecycle.Event.ON_START.ordinal -> {
                if (controller.state == ConnectionStatus.RELEASED) {
                    controller.setState(ConnectionStatus.IDLE)
                }
            }
            Lifecycle.Event.ON_STOP.ordinal -> {
                // RELEASED is set before the stream stops, so the disconnect callback no longer
                // sees STREAMING and leaves the state unchanged.
                controller.setState(ConnectionStatus.RELEASED)
                controller.streamer?.stopStream()
                controller.streamer?.stopPreview()
            }
        }
    }
}
