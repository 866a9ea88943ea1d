/*
 * Draws a full-width board of fixed 72dp height, with the background image cropped to fill it and
 * the title centred on top. Display tracking is keyed by the banner's id and runs through the
 * retained holder. Taps pass through the throttled click.
 */
package banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.ui.clickableThrottle
import app.ui2.AppTypography
import offerwall.keys.NeonBannerItem

/**
 * One neon sign board (NEON_SIGN_BOARD): the banner's title over its background image; shown, it logs its display
 * (the item's logDisplay), and a tap runs the item's onClick (its link, if it has one).
 */
@Composable
fun NeonSignBoardLayout(item: NeonBannerItem, modifier: Modifier = Modifier) {
    // banner supplies the data shown, while item keeps the display and click actions.
    val banner = item.item
    // The caller's modifier comes first, then sizing, tracking and click. The display callback is
    // remembered per item, so the same lambda is passed as long as item does not change.
    Box(
        modifier
            .fillMaxWidth()
            .height(72.dp)
            .trackDisplayDefaults(banner.id, RetainedHolderProvider.retainedHolder(), remember(item) { { item.logDisplay() } })
            .clickableThrottle(onClick = { item.onClick() }),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize takes the Box's size after the Box is measured, so the image never
        // changes the board's size; Crop fills the 72dp height and cuts off the overflow.
        AsyncImage(
            model = banner.backgroundImage,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            crossfade = false,
        )
        // The 16dp side padding keeps the title away from the edges. One line with an ellipsis
        // stops a long title from growing the board.
        Text(
            text = banner.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            style = AppTypography.subtitle3,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
