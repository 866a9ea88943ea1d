package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The scroll indicator of a horizontally scrolling chip row: a [widthDp] x [heightDp] track in [trackColor] with
 * a thumb in [thumbColor] whose length is the visible share of the row and whose place follows [scrollState].
 */
@Composable
fun ChipExpandButton(
    scrollState: ScrollState,
    widthDp: Int,
    heightDp: Int,
    trackColor: Color,
    thumbColor: Color,
    modifier: Modifier = Modifier,
) {
    val viewport = scrollState.viewportSize.toFloat()
    val content = viewport + scrollState.maxValue
    // The thumb covers the share of the row that is on screen; a row that fits covers the whole track.
    val share = if (content > 0f) (viewport / content).coerceIn(0f, 1f) else 1f
    val progress = if (scrollState.maxValue > 0) scrollState.value.toFloat() / scrollState.maxValue else 0f
    val thumbWidth = widthDp * share
    Box(
        modifier = modifier
            .size(widthDp.dp, heightDp.dp)
            .clip(RoundedCornerShape(heightDp.dp))
            .background(trackColor),
    ) {
        Box(
            modifier = Modifier
                .offset(x = ((widthDp - thumbWidth) * progress).dp)
                .size(thumbWidth.dp, heightDp.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(heightDp.dp))
                .background(thumbColor),
        )
    }
}
