/*
 * Lays out one frequently visited market as a column: a tappable header row with the market's
 * round profile picture and one-line name, then the goods' square thumbnails, three to a row.
 * FrequentlyMarketSection builds the header and passes the data and the goods callback to
 * ThreeGoodsImages. ThreeGoodsImages numbers the goods before grouping them, so a tap reports the
 * goods' position in data.goods, not its place in the row. Every tap goes through
 * clickableThrottle.
 */
package app.market.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket

/**
 * One frequently visited market (FREQUENTLY_VISITED_MARKET_LIST row): the market's profile and name,
 * which open the market, over its goods' thumbnails, three to a row, each opening its goods by index.
 */
@Composable
fun FrequentlyMarketSection(
    data: FrequentlyMarket,
    onGoodsClick: (Int) -> Unit,
    onMarketClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the market's item is read here; the goods are read from data.goods in ThreeGoodsImages.
    val market = data.market.item
    // The caller's modifier comes before the background and padding, so any size it sets holds the
    // filled, padded block. The header and the thumbnail rows sit 10dp apart.
    Column(
        modifier
            .fillMaxWidth()
            .background(AppTheme.palette.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The whole header row, picture and name together, is one throttled tap target for
        // onMarketClick.
        Row(
            Modifier
                .fillMaxWidth()
                .clickableThrottle(onClick = { onMarketClick() }),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 32dp circle with a 1dp border. It is clipped before the border, so the border
            // follows the circle. Crossfade is off.
            AsyncImage(
                model = market.profile,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppTheme.colors.border, CircleShape),
                crossfade = false,
            )
            // weight(1f) gives the name all the width left after the picture and the 8dp gap. A
            // long name is ellipsized on one line.
            Text(
                text = market.name,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTypography.subtitle3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The thumbnails follow the header as further children of the same column, so they keep
        // its 10dp spacing.
        ThreeGoodsImages(data, onGoodsClick)
    }
}

/** The market's goods' thumbnails in rows of three; a tap hands the goods' index to [onGoodsClick]. */
@Composable
private fun ThreeGoodsImages(data: FrequentlyMarket, onGoodsClick: (Int) -> Unit) {
    // withIndex runs before chunked(3), so each index stays the goods' place in the whole list.
    // For example, seven goods give rows [0,1,2], [3,4,5] and [6]. An empty goods list draws no
    // rows at all.
    data.goods.withIndex().chunked(3).forEach { row ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each cell gets equal weight and is made square by aspectRatio(1f), so the three
            // cells share the width less two 4dp gaps.
            row.forEach { (index, goods) ->
                AsyncImage(
                    model = goods.item.thumbnail,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(4.dp))
                        .clickableThrottle(onClick = { onGoodsClick(index) }),
                    crossfade = false,
                )
            }
            // A short last row keeps its thumbnails at a third of the width.
            repeat(3 - row.size) { androidx.compose.foundation.layout.Spacer(Modifier.weight(1f)) }
        }
    }
}
