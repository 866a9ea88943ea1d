/*
 * Builds the content lambda for one banner in a lazy list: the index picks an item, whose
 * thumbnail is drawn at a fixed width, made clickable and reported to the display tracker.
 */
package app.banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults
import app.ui.suspendClickable
import app.callbacks2.AsyncImage
import app.coupon.state2.ClickableItem

fun bannerPlacementBlock(
    items: List<ClickableItem>,
    displayTracker: DisplayTracker,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val data = items[index]
    AsyncImage(
        model = data.item.thumbnail,
        modifier = Modifier
            .width(240.dp)
            .aspectRatio(data.item.ratio?.toFloat() ?: 1.7910448f)
            .clip(RoundedCornerShape(4.dp))
            .suspendClickable(true, data::onClick)
            .trackDisplayDefaults(data, displayTracker) {
                data.onDisplay()
            }
    )
}
