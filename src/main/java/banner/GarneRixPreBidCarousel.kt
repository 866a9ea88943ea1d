/*
 * Lays out pre-bid goods as a side-scrolling row of fixed-width cards. The carousel reads one
 * retained holder for the whole row and passes it to every card's display tracking, together with
 * a logger remembered per model. The card composable handles the click and stacks the content in a
 * column, while the carousel only sizes, tags and tracks each card.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import garnerix.GarneRixItemModel

/**
 * The speed auction's pre-bid goods (SPEED_AUCTION_PRE_BID_CAROUSEL) in one row: a card per goods, each tagged
 * with its goods url, logged once shown (GarneRixDisplayLogger) and opening its link on a tap (DeeplinkClickAction).
 */
@Composable
fun GarneRixPreBidCarousel(modifier: Modifier? = null, items: List<GarneRixItemModel>) {
    // Read once for each composition of the row and shared by all cards, so every card's display
    // tracking goes through this same holder.
    val tracker = RetainedHolderProvider.retainedHolder()
    LazyRow(
        modifier = modifier ?: Modifier,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so the lazy row keys its items by position in the list.
        items(items) { model ->
            val onDisplay = remember(model) { GarneRixDisplayLogger(model) }
            // Each card is fixed at 128dp wide. The test tag is the goods url, so UI tests can
            // find a card by its url. The tracking lambda calls the remembered logger instead of
            // building a new one on each display.
            GarneRixPreBidGoodsCard(
                model,
                Modifier
                    .width(128.dp)
                    .testTag(model.url)
                    .trackDisplayDefaults(model, tracker) { onDisplay() }
            )
        }
    }
}

/** One pre-bid goods: its image, the auction's scheduled time, the market, the name and the start price. */
@Composable
fun GarneRixPreBidGoodsCard(model: GarneRixItemModel, modifier: Modifier) {
    // The image, market and name come from this inner item, while the schedule and price texts are
    // read from the model itself.
    val goods = model.item
    // The click action is remembered per model, so the throttled click keeps the same handler
    // across recompositions; the whole column, image included, takes the tap.
    Column(
        modifier.clickableThrottle(onClick = remember(model) { DeeplinkClickAction(model) }),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // aspectRatio(1f) after fillMaxWidth makes the image square at the card's width, for
        // example 128 x 128dp inside the carousel.
        AsyncImage(
            model = goods.imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp)),
            crossfade = false,
        )
        // A null scheduledText leaves this line out entirely, so the rows below move up instead of
        // leaving a gap.
        model.scheduledText?.let {
            Text(text = it, color = AppTheme.colors.textSecondary, style = AppTypography.caption2, maxLines = 1)
        }
        // The market takes one line and the name up to two, both cut with an ellipsis, so every
        // card keeps a bounded height.
        Text(text = goods.marketName, color = AppTheme.colors.textSecondary, style = AppTypography.caption1, maxLines = 1,
            overflow = TextOverflow.Ellipsis)
        Text(text = goods.name, color = AppTheme.colors.textPrimary, style = AppTypography.caption1, maxLines = 2,
            overflow = TextOverflow.Ellipsis)
        // priceText is placed into the price_format string; the result is kept to one line with no
        // ellipsis.
        Text(text = stringResource(R.string.price_format, model.priceText), color = AppTheme.colors.textPrimary,
            style = AppTypography.subtitle3, maxLines = 1)
    }
}
