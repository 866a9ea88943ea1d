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

        // Ordinal 1 is ON_START and 4 is ON_STOP.
        when (event.ordinal) {

            1 -> {
                if (controller.state == ConnectionStatus.RELEASED) {
                    controller.setState(ConnectionStatus.IDLE)
                }
            }
            4 -> {
                // RELEASED is set before the stream stops, so the disconnect callback no longer
                // sees STREAMING and leaves the state unchanged.
                controller.setState(ConnectionStatus.RELEASED)
                controller.streamer?.stopStream()
                controller.streamer?.stopPreview()
            }
        }
    }
}
