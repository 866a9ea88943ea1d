/*
 * Lays out a ClickableItem as one related-event row. On the left is a 2×2 grid of four goods
 * thumbnails, and on the right is the item's main thumbnail; both halves have equal weight. A
 * throttled click that calls the state's onClick covers the whole row. Display tracking passes the
 * state and a remembered tracker to trackDisplayDefaults and calls onDisplay. Both halves use one
 * aspect ratio taken from the item, so the grid and the right image come out at the same size.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.coupon.state2.ClickableItem
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle

internal val RelatedEventContent: @Composable (ClickableItem) -> Unit = { item ->
    RelatedEventRightLayout(item)
}

@Composable
private fun RelatedEventRightLayout(state: ClickableItem) {
    // The tracker is remembered so that this row keeps the same tracker across recompositions.
    val tracker = rememberDisplayTracker()
    // Image aspect ratio used when the item has none
    val imageAspectRatio = state.item.ratio?.toFloat() ?: 0.84375f
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clickableThrottle(true, state::onClick)
            .trackDisplayDefaults(
                state,
                tracker
            ) { state.onDisplay() },
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This is the left half. Its weight of 1f matches the right image, so each half gets half
        // the width left after the 24dp of padding and the 12dp gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(imageAspectRatio),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Each of the two grid rows takes half the column height by weight, and each thumbnail
            // takes half the row width less the 6dp gap.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Indices 0 to 3 are read directly, so goodsThumbnails needs at least four
                // entries, or composition throws.
                AsyncImage(
                    state.item.goodsThumbnails[0],
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(4.dp)),
                    placeholder = null
                )
                AsyncImage(
                    state.item.goodsThumbnails[1],
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(4.dp)),
                    placeholder = null
                )
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                AsyncImage(
                    state.item.goodsThumbnails[2],
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(4.dp)),
                    placeholder = null
                )
                AsyncImage(
                    state.item.goodsThumbnails[3],
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(4.dp)),
                    placeholder = null
                )
            }
        }
        // This is the right half, with the same weight and ratio as the grid column so its size
        // matches. Unlike the grid images, it passes no placeholder argument.
        AsyncImage(
            state.item.thumbnail,
            Modifier
                .weight(1f)
                .aspectRatio(imageAspectRatio)
                .clip(RoundedCornerShape(4.dp))
        )
    }
}
