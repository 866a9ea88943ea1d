/*
 * Renders a related event as a single full-width, rounded thumbnail that responds to taps through
 * a throttled click handler and reports its display, with tracking keyed on the item state.
 */
package app.relatedevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.coupon.state2.ClickableItem
import app.ui.clickableThrottle

@Composable
fun RelatedEventSingleLayout(
    state: ClickableItem,
    modifier: Modifier = Modifier
) {
    val thumbnail = state.item.thumbnail
    val displayTracker = RetainedHolderProvider.retainedHolder()
    // Falls back to 41/24 ≈ 1.708 when the item has no ratio, so an image 328dp wide is about
    // 192dp tall.
    val ratioFloat = state.item.ratio?.toFloat() ?: 41f / 24f
    // Remembered per state, so the click and display lambdas stay the same instances across
    // recompositions.
    val onClick = remember<suspend () -> Unit>(state) { { state.onClick() } }
    val onDisplay = remember<suspend () -> Unit>(state) { { state.onDisplay() } }

    // Padding comes first, which keeps the 16dp margins outside the image, clip and tap area. Clip
    // precedes clickableThrottle, so the tap feedback is drawn within the 6dp rounded corners.
    AsyncImage(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .aspectRatio(ratioFloat)
            .clip(RoundedCornerShape(6.dp))
            .clickableThrottle(true, onClick)
            .trackDisplayDefaults(
                key = state,
                state = displayTracker,
                onDisplay = onDisplay
            ),
        model = thumbnail,
        contentDescription = null
    )
}
