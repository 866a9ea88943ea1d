/*
 * Draws one story media layer from bottom to top: an optional vertical gradient backdrop, then an
 * image or video chosen by media type, then the caller's overlay. StoryMediaItem picks the branch
 * from the media source. Local media keep the given transform and clickable flag. Remote media are
 * always drawn untransformed with clickable true. StoryMediaImage applies any transform through a
 * graphics layer and uses fit scaling when a transform is present, otherwise crop or zoom.
 */
@file:JvmName("StoryMediaContent")

package app.story.ui

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import story.editor.StoryMediaSource
import app.playback.VideoPlayer
import app.playback.fadeControls
import app.playback.rememberPlaylistManager
import app.playback.rememberVideoChildState
import app.callbacks2.AsyncImage
import story.MediaGradient
import story.MediaTransform
import story.MediaType2

@Composable
fun StoryMediaImage(
    url: String,
    type: MediaType2,
    transform: MediaTransform?,
    clickable: Boolean,
    modifier: Modifier
) {
    // The layer block is remembered per transform, so it is rebuilt only when a transform that is
    // not equal to the last one arrives.
    val layerBlock = remember(transform) { TransformLayerBlock(transform) }
    val layerModifier = modifier.graphicsLayer(layerBlock)
    when (type) {
        MediaType2.IMAGE -> {
            // With a transform the whole image is fitted, so the layer transform alone controls
            // framing. Without one the image is cropped to fill the bounds.
            AsyncImage(
                url,
                layerModifier,
                contentScale = if (transform != null) ContentScale.Fit else ContentScale.Crop,
                animation = false
            )
        }

        MediaType2.VIDEO -> {
            // The video is muted exactly when clickable is true. The resize mode mirrors the image
            // choice: fit with a transform, zoom without one.
            val playerState = rememberPlaylistManager().rememberVideoChildState(
                muted = clickable,
                resizeMode = if (transform != null) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            )
            // fadeControls takes the same player state, so the fading controls follow this player.
            VideoPlayer(url, playerState, layerModifier.fadeControls(playerState))
        }
    }
}

@Composable
fun StoryMediaItem(
    mediaSource: StoryMediaSource?,
    transform: MediaTransform,
    clickable: Boolean,
    modifier: Modifier,
    gradient: MediaGradient?,
    overlayContent: @Composable BoxScope.() -> Unit
) {
    // Children are drawn in declaration order, so the gradient lies under the media and the
    // overlay lies over both.
    Box(modifier = modifier) {
        if (gradient != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(gradient.topColor),
                                Color(gradient.bottomColor)
                            )
                        )
                    )
            )
        }
        when (mediaSource) {
            is StoryMediaSource.LocalMedia -> {
                StoryMediaImage(
                    url = mediaSource.uri.toString(),
                    type = mediaSource.type,
                    transform = transform,
                    clickable = clickable,
                    modifier = Modifier.fillMaxSize()
                )
            }

            is StoryMediaSource.RemoteMedia -> {
                val media = mediaSource.media
                // The transform parameter is ignored here and clickable is forced true, so remote
                // video always plays muted and is zoomed to fill.
                StoryMediaImage(
                    url = media.url,
                    type = media.type,
                    transform = null,
                    clickable = true,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // With no source, the gradient and the overlay still render around an empty centre.
            null -> {}
        }

        overlayContent()
    }
}
