/*
 * Draws a market card as a column clipped to 4dp corners: three goods images in a row, over an
 * info row with the profile picture, name, description and a heart with a count.
 * MarketThreeImageCard collects item.favorite and passes its value down, so MarketInfoSection
 * draws the heart only from the flag it receives. The count is collected inside MarketInfoSection
 * from item.state. A tap on the card calls item.setQuery(null), and a tap on the heart column
 * calls item.setHeaders(null).
 */
package app.market.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks2.AsyncImage
import app.counter.MarketItemViewModel
import app.text.formatCount
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag

/**
 * A market card of the image market carousels: three of its goods' images side by side (5:6), then
 * the market's profile, name and favourite heart. The card is 86% of the screen wide; a tap opens the
 * market, the heart toggles the favourite. Source form of the content that MarketThreeImageCard.kt
 * holds in compiled form.
 */
@Composable
fun MarketThreeImageCard(
    item: MarketItemViewModel,
    modifier: Modifier = Modifier
) {
    // The flow is collected with the lifecycle, so it is followed only while the screen is at
    // least started. Reading .value below makes the card recompose when the flag changes.
    val isSelected = item.favorite.collectAsStateWithLifecycle()
    // The sentry tag comes first, then the caller's modifier. The clip comes before the throttled
    // click, so the tap ripple keeps the rounded corners. The width comes from the screen, not the
    // parent: a 400dp-wide screen gives a 344dp card.
    Column(
        Modifier.sentryTag("MarketThreeImageCard")
            .then(modifier)
            .clip(RoundedCornerShape(4.dp))
            .clickableThrottle(onClick = { item.setQuery(null) })
            .width((LocalConfiguration.current.screenWidthDp * 0.86).dp)
    ) {
        // Each slot gets a third of the card's width less the two 2dp gaps, at 0.8333333 width to
        // height. Top alignment keeps the slots flush along their upper edge.
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Top) {
            // There are always three image slots, whatever the size of goodsImages.
            repeat(3) { i ->
                AsyncImage(
                    model = item.market.goodsImages?.getOrNull(i),
                    modifier = Modifier.weight(1f).aspectRatio(0.8333333f),
                    crossfade = false,
                )
            }
        }
        // isSelected.value is read here, so a favourite change recomposes the card and hands the
        // new flag to the info row.
        MarketInfoSection(item, isSelected.value)
    }
}

/** The market's profile, name and description, with its favourite heart and count. */
@Composable
private fun MarketInfoSection(item: MarketItemViewModel, selected: Boolean) {
    // The row has 8dp padding above and below. Its items sit 8dp apart and are centered
    // vertically.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 32dp circle, clipped before its 1dp border so the border follows the circle.
        AsyncImage(
            model = item.market.profile,
            modifier = Modifier.size(32.dp).clip(CircleShape).border(1.dp, AppTheme.colors.border, CircleShape),
            crossfade = false,
        )
        // weight(1f) gives the two texts whatever width the picture and the heart column leave.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // The name stays on one line and is ellipsized when it is too long.
            Text(
                text = item.market.name,
                color = AppTheme.colors.textPrimary,
                style = AppTypography.subtitle3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A null description becomes an empty line, which still takes up its line height.
            Text(
                text = item.market.description ?: "",
                color = AppTheme.colors.textSecondary,
                style = AppTypography.body4,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // mergeDescendants joins the icon and the count into one accessibility node that carries a
        // fixed label and the selected flag. This click is plain clickable, not throttled like the
        // card's tap.
        Column(
            Modifier
                .semantics(mergeDescendants = true) {
                    // The label stays the same in both states; the selected flag set below tells
                    // the two states apart.
                    contentDescription = "마켓 찜 버튼"
                    // this.selected is needed because the parameter named selected shadows the
                    // semantics property of the same name.
                    this.selected = selected
                }
                .clickable(onClick = { item.setHeaders(null) }),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drawable switches between the filled heart and the white outline heart. Both are
            // tinted textTertiary.
            Icon(
                painterResource(if (selected) R.drawable.icon_heart_fill else R.drawable.icon_heart_regular_white),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.textTertiary
            )
            // The count's flow is collected here rather than in the card, so a count change does
            // not pass through MarketThreeImageCard. formatCount gives the text that is shown.
            Text(
                text = item.state.collectAsStateWithLifecycle().value.formatCount(),
                color = AppTheme.colors.textTertiary,
                style = AppTypography.caption2,
                maxLines = 1
            )
        }
    }
}
