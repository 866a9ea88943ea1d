/*
 * Compose UI for the floating preview card, driven by an ExoPlayer that its caller creates and
 * releases: this code only attaches a listener and a PlayerView to it. A remembered failure flag
 * follows the player's errors and controls the retry button. The card's horizontal offset lives in
 * an Animatable that drag events move directly and the end of a drag animates.
 */
@file:JvmName("GarneRixPreviewUi")

package zalsaro

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.garlatec.android.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The speed auction preview card: the muted live player with the market name and title over it,
 * a close button, and a retry button while playback has failed. A sideways swipe past a third of
 * the card's width slides it out and closes it; a shorter one springs it back.
 */
@Composable
fun GarneRixPreviewContent(
    title: String,
    marketName: String,
    player: ExoPlayer,
    onClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts as failed if the player already holds an error when the card is first composed, so
    // the retry button shows at once.
    var failed by remember { mutableStateOf(player.playerError != null) }
    // Keyed on player, so a different player gets the listener moved to it. onDispose removes the
    // listener, so it does not outlive the card.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                failed = true
            }

            // Only a change into playing clears the flag; a pause leaves it as it was.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) failed = false
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // Offset in pixels along x, remembered without a key, so it keeps its value across
    // recompositions.
    val offsetX = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val cardWidth = 112.dp
    // The card width in pixels, for example 336 px at density 3, sets both the swipe threshold and
    // the slide-out distance.
    val cardWidthPx = with(LocalDensity.current) { cardWidth.toPx() }
    Box(
        modifier = modifier
            .padding(end = 12.dp, bottom = 12.dp)
            .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .size(cardWidth, 200.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black)
            .pointerInput(Unit) {
                // Only horizontal drags are handled here, which leaves taps for the clickable
                // below.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        scope.launch {
                            // At 336 px the threshold is 112 px either way: a drag ending at -150
                            // dismisses the card, while one ending at 100 springs it back to 0.
                            if (abs(offsetX.value) > cardWidthPx / 3) {
                                // Slides out to twice the width in the drag's direction, +672 or
                                // -672 px at 336. animateTo suspends until the slide ends, so
                                // onClose runs after the card has left.
                                offsetX.animateTo(if (offsetX.value > 0) cardWidthPx * 2 else -cardWidthPx * 2)
                                onClose()
                            } else {
                                offsetX.animateTo(0f)
                            }
                        }
                    },
                    onDragCancel = { scope.launch { offsetX.animateTo(0f) } },
                ) { change, dragAmount ->
                    change.consume()
                    // Each delta is added to the current offset without animation, so the card
                    // tracks the finger; consuming the change keeps it from reaching other
                    // handlers.
                    scope.launch { offsetX.snapTo(offsetX.value + dragAmount) }
                }
            }
            .clickable(onClick = onClick),
    ) {
        // Built once by factory with the given player. The controller is hidden, and
        // RESIZE_MODE_ZOOM fills the 112×200dp card, cropping the video rather than letterboxing
        // it.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    this.player = player
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        // Drawn after the player, so the market name and title sit over the video at the bottom
        // start, white on the black background.
        Column(modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(8.dp)) {
            Text(text = marketName, color = Color.White, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = title, color = Color.White, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        // Its own clickable sits inside the card's, so a tap on the icon runs onClose instead of
        // onClick.
        Icon(
            painter = painterResource(R.drawable.icon_close),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(20.dp).clickable(onClick = onClose),
        )
        // Shown only while failed, centered over the video.
        if (failed) {
            // Retrying restarts the live stream from its live edge.
            Icon(
                painter = painterResource(R.drawable.icon_refresh),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.align(Alignment.Center).size(32.dp).clickable {
                    // Cleared first so the button hides at once; a new error sets it again through
                    // the listener.
                    failed = false
                    // After an error the player stays idle until prepared again, so prepare is
                    // needed before play.
                    player.seekToDefaultPosition()
                    player.prepare()
                    player.play()
                },
            )
        }
    }
}
