/*
 * Composables that anchor a balloon to content. AnchoredBalloon reads the hub from
 * LocalBalloonState, lets it configure the balloon builder, and wraps the anchor in
 * BalloonContentWrapper. BalloonWithText is the text-bubble shortcut.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder

/**
 * Defaults to null, so balloons outside a provider run with no hub; every state call below is
 * null-safe.
 */
val LocalBalloonState = compositionLocalOf<EventHub?> { null }

@Composable
fun BalloonWithText(
    text: String?,
    margin: PaddingValues,
    modifier: Modifier = Modifier,
    content: @Composable BalloonDismissAction.() -> Unit,
) {
    // A null text hides the balloon, and an empty string is shown in its place. Using the text as
    // balloonKey means a text change gives the Balloon a new key.
    AnchoredBalloon(
        margin = margin,
        visible = text != null,
        balloonContent = { BalloonText(text = text.orEmpty()) },
        modifier = modifier,
        balloonKey = text,
        content = content,
    )
}

@Composable
fun AnchoredBalloon(
    margin: PaddingValues,
    visible: Boolean,
    balloonContent: @Composable () -> Unit,
    modifier: Modifier,
    balloonKey: Any?,
    content: @Composable BalloonDismissAction.() -> Unit,
) {
    val state = LocalBalloonState.current
    // Identity of this balloon instance, stable across recompositions
    val key = remember { System.identityHashCode(Object()) }
    // Rebuilt only when margin or hub changes; key never changes, so it needs no entry.
    val builderBlock: com.skydoves.balloon.Balloon.Builder.() -> Unit = remember(margin, state) {
        { state?.configure(this, margin, key) }
    }

    Balloon(
        modifier = modifier,
        builder = rememberBalloonBuilder(block = builderBlock),
        key = balloonKey,
        balloonContent = balloonContent,
        content = { BalloonContentWrapper(state, visible, content, key)(it) },
    )
}

/** The text bubble of a balloon: [text] in white on a dark rounded background. */
@Composable
fun BalloonText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = AppColors.White,
        style = AppTypography.caption1,
        modifier = modifier
            .background(AppColors.Grey800, RoundedCornerShape(4.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
    )
}
