/*
 * Lays out one tappable market row: a circular avatar, the market name with an optional new-goods
 * badge, and a heart column showing favorite state and a count. A click on the row calls
 * onClickMarket, and a click on the heart column calls onClickFavorite. Nothing is stored here:
 * favorite state and count come from lambdas the caller supplies and are read each time this
 * composes, so the caller owns both and must update them for the heart to change.
 */
package app.market2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.text.formatCount
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import com.meltatec.feature.ably.domain.dto.MarketStandard
import com.garlatec.android.R

@Composable
fun FavoriteMarketLayout(
    market: MarketStandard,
    favorite: () -> Boolean,
    favoriteCount: () -> Int,
    onClickMarket: () -> Unit,
    onClickFavorite: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once and reused for both the semantics selected flag and the choice of heart icon, so
    // the two always agree.
    val favoriteState = favorite()
    Row(
        modifier = modifier
            .clickableThrottle(true, onClick = onClickMarket)
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the badge when image is null; the size modifier keeps the bordered circle at 56dp
        // whatever the model loads.
        AsyncImage(
            model = market.image ?: market.badge,
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .border(1.dp, AppTheme.colors.imageBorder, CircleShape)
        )

        // Weight 1 gives this section all the width left between the 56dp avatar and the 46dp
        // heart column, inside the row's 16dp start and 4dp end padding.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With fill = false the name takes only its text width, so the badge sits right after
            // it. Unweighted children are measured first, so a long name gets only the remaining
            // space and ends in an ellipsis rather than pushing the badge out. A null name shows
            // as empty.
            Text(
                text = market.name ?: "",
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.nameText,
            )

            // The badge appears only for a positive count and shows the number_format text for
            // that count with "+" in front; the minimum width keeps one-digit counts from looking
            // too narrow.
            if (market.newGoodsCount > 0) {
                Text(
                    text = stringResource(
                        id = R.string.number_format,
                        market.newGoodsCount,
                    ).let { "+$it" },
                    modifier = Modifier
                        .widthIn(min = 22.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.badgeBackground)
                        .padding(horizontal = 4.dp),
                    color = AppTheme.colors.badgeContent,
                    style = AppTheme.typography.badgeText,
                )
            }
        }

        // The semantics mark this column as selected when favorited and give it a fixed
        // description, while the icon's null description keeps the heart from being announced
        // again.
        Column(
            modifier = Modifier
                .semantics {
                    this.selected = favoriteState
                    this.contentDescription = "\ub9c8\ucf13\ucc1c"
                }
                .clickableThrottle(false, onClick = onClickFavorite)
                .width(46.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = if (favoriteState) {
                    painterResource(id = R.drawable.icon_heart_fill)
                } else {
                    painterResource(id = R.drawable.icon_heart_regular)
                },
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.icon
            )

            Text(
                text = favoriteCount().formatCount(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.countText
            )
        }
    }
}
