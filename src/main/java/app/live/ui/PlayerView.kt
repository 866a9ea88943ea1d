@file:JvmName("PlayerViewKt")

package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pedro.library.rtmp.RtmpCamera2
import com.pedro.library.view.OpenGlView

/**
 * The broadcaster's camera preview: an OpenGlView whose streamer (reporting its connection to
 * [controller]) becomes the controller's streamer while the view is shown.
 */
@Composable
fun PlayerView(controller: StreamController, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            OpenGlView(context).also { view -> controller.streamer = RtmpCamera2(view, controller) }
        },
        modifier = modifier,
        onRelease = {
            // The stream and preview end with the view; the controller no longer holds a streamer.
            controller.streamer?.stopStream()
            controller.streamer?.stopPreview()
            controller.streamer = null
        },
    )
}
