package app.playback

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the video at [videoUri] in the player view of [state]. If [content] is given, it is drawn
 * on top of the player.
 *
 * @param videoUri the uri of the video, passed to [PlaybackController.setMetadata]
 * @param state the [PlaybackController] that provides the player view
 * @param startOffset where playback of the clip starts, in seconds (null: the start of the video)
 * @param endOffset where the clip ends, in seconds (null: the end of the video)
 */
@Composable
public fun VideoPlayer(
    videoUri: String,
    state: PlaybackController,
    modifier: Modifier,
    content: (@Composable () -> Unit)? = null,
    startOffset: Int? = null,
    endOffset: Int? = null
) {
    // Sends the metadata again only when the uri or a clip bound changes.
    LaunchedEffect(videoUri, startOffset, endOffset) {
        state.setMetadata(videoUri, startOffset, endOffset)
    }
    // Keyed on Unit, so preparation is awaited once, even if state or videoUri change later.
    LaunchedEffect(Unit) {
        state.awaitPrepared()
    }
    AndroidView(
        factory = {
            state.createPlayerView(it).also { view ->
                if (content != null) {
                    val composeView = ComposeView(view.context).apply {
                        setContent { content() }
                    }
                    // MATCH_PARENT makes the overlay cover the whole player view.
                    view.addView(
                        composeView, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        },
        modifier = modifier
    )
}
