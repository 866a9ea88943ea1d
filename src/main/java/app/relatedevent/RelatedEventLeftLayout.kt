/*
 * Renders a related-event card as a row split into two equal-width halves: a main thumbnail on the
 * left and a two-by-two grid of goods thumbnails on the right. Both halves use the same aspect
 * ratio, so they end up equally tall. Taps anywhere on the row go through a throttled click
 * handler. Display tracking is keyed on the item state, so onDisplay reports are tied to that
 * item.
 */
package app.relatedevent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.coupon.state2.ClickableItem
import app.ui.clickableThrottle

@Composable
fun RelatedEventLeftLayout(
    state: ClickableItem,
    modifier: Modifier = Modifier
) {
    // Passed to trackDisplayDefaults together with the item state as its key.
    val displayTracker = RetainedHolderProvider.retainedHolder()
    // Indices 0 through 3 are read below, so this collection must hold at least four entries or
    // the indexing fails.
    val thumbnails = state.item.goodsThumbnails
    // Width divided by height. Without an item ratio it falls back to 27/32 = 0.84375, so a half
    // that is 160dp wide is about 190dp tall.
    val ratioFloat = state.item.ratio?.toFloat() ?: 27f / 32f
    // Remembered per state, so the same lambda instance survives recomposition until a different
    // item arrives, and the click and display modifiers receive a stable callback.
    val onClick = remember<suspend () -> Unit>(state) { { state.onClick() } }
    val onDisplay = remember<suspend () -> Unit>(state) { { state.onDisplay() } }

    // Padding comes before clickableThrottle and the tracking modifier, so the 12dp side margins
    // lie outside both the tap area and the tracked bounds.
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clickableThrottle(true, onClick)
            .trackDisplayDefaults(
                key = state,
                state = displayTracker,
                onDisplay = onDisplay
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 here against the column's weight 1 splits the width left over after the 12dp
        // gap evenly. The shared ratio then gives both halves the same height.
        AsyncImage(
            model = state.item.thumbnail,
            modifier = Modifier
                .weight(1f)
                .aspectRatio(ratioFloat)
                .clip(
                    RoundedCornerShape(4.dp)
                )
        )

        // The column's height is fixed by its aspect ratio. The two weighted rows below each take
        // half of that height, less the 6dp gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(ratioFloat),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // In the top row, the first two thumbnails sit side by side, each half the row width
            // minus 3dp, and stretch to the row height.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                AsyncImage(
                    model = thumbnails[0],
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(
                            RoundedCornerShape(4.dp)
                        ),
                    contentDescription = null
                )
                AsyncImage(
                    model = thumbnails[1],
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(
                            RoundedCornerShape(4.dp)
                        ),
                    contentDescription = null
                )
            }

            // The bottom row shows the thumbnails at indices 2 and 3, laid out the same way as the
            // top row.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                AsyncImage(
                    model = thumbnails[2],
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(
                            RoundedCornerShape(4.dp)
                        ),
                    contentDescription = null
                )
                AsyncImage(
                    model = thumbnails[3],
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(
                            RoundedCornerShape(4.dp)
                        ),
                    contentDescription = null
                )
            }
        }
    }
}
