/*
 * Draws a narrower market card: two goods images over a market row that ends in a chevron instead
 * of a heart. MarketTwoImageCard clips the column, sizes it and makes it tappable, calling
 * item.setQuery(null) on a tap. It then passes only item.market to MarketCardWithChevron. Because
 * MarketCardWithChevron needs just a MarketCore, it reads no favourite or count state and can be
 * used on its own.
 */
package app.market.ui

import androidx.compose.foundation.border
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.counter.MarketItemViewModel
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import io.sentry.compose.SentryModifier.sentryTag

/**
 * A market card of the two-image market carousel: two of its goods' images side by side (5:6), then
 * the market's row with a chevron. The card is 60% of the screen wide; a tap opens the market.
 */
@Composable
fun MarketTwoImageCard(
    item: MarketItemViewModel,
    modifier: Modifier = Modifier
) {
    // The modifiers run in this order: sentry tag, caller's modifier, 4dp clip, throttled tap,
    // then a width of 60% of the screen. A 400dp-wide screen gives a 240dp card.
    Column(
        Modifier.sentryTag("MarketTwoImageCard")
            .then(modifier)
            .clip(RoundedCornerShape(4.dp))
            .clickableThrottle(onClick = { item.setQuery(null) })
            .width((LocalConfiguration.current.screenWidthDp * 0.6).dp)
    ) {
        // Each slot is half the card less the 2dp gap. The slot's model is null when goodsImages
        // is null or holds fewer images than slots.
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            // Always two image slots, whatever the size of goodsImages.
            repeat(2) { i ->
                AsyncImage(
                    model = item.market.goodsImages?.getOrNull(i),
                    modifier = Modifier.weight(1f).aspectRatio(0.8333333f),
                    crossfade = false,
                )
            }
        }
        // Only the MarketCore is passed down, so this row reads none of item's flows.
        MarketCardWithChevron(item.market)
    }
}

/** The market's profile, name and description, with a chevron at the end. */
@Composable
fun MarketCardWithChevron(core: MarketCore) {
    // The row has 8dp padding above and below. Its items sit 8dp apart and are centered
    // vertically.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle is clipped before its 1dp border, so the border follows the circle.
        AsyncImage(
            model = core.profile,
            modifier = Modifier.size(32.dp).clip(CircleShape).border(1.dp, AppTheme.colors.border, CircleShape),
            crossfade = false,
        )
        // weight(1f) lets the texts take the width left after the picture and the 12dp chevron.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // The name stays on one line and is ellipsized when it is too long.
            Text(
                text = core.name,
                color = AppTheme.colors.textPrimary,
                style = AppTypography.subtitle3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A null description shows as an empty one-line text.
            Text(
                text = core.description ?: "",
                color = AppTheme.colors.textSecondary,
                style = AppTypography.body4,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The chevron is decorative, so its contentDescription is null. The row has no tap of its
        // own; inside MarketTwoImageCard the card's tap covers it.
        Icon(
            painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = AppTheme.colors.textSecondary
        )
    }
}
