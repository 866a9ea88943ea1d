/*
 * Lays out one market list row from a MarketItemViewModel: a round profile image, the market name
 * and description, and a favorite column with a heart icon and a count. View-model flows are
 * collected with lifecycle awareness, so the row recomposes when the favorite flag or the count
 * changes. Taps on the row and on the favorite column call view-model setters, and display
 * tracking calls StateRefreshAction for the item.
 */
package app.market.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.counter.MarketItemViewModel
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui.clickableThrottle
import androidx.compose.foundation.clickable
import app.callbacks2.AsyncImage
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.text.formatCount

@Composable
fun MarketListItemLayout(
    state: MarketItemViewModel,
    modifier: Modifier = Modifier
) {

    val favoriteState = state.favorite.collectAsStateWithLifecycle()

    // The whole row is clickable through clickableThrottle and calls setQuery(null). trackDisplay
    // receives the view model, a remembered tracker and a lambda that runs StateRefreshAction.
    Row(
        modifier
            .fillMaxWidth()
            .clickableThrottle(
                onClick = { state.setQuery(null) }
            )
            .background(AppTheme.palette.background)
            .padding(16.dp)
            .trackDisplay(state, rememberDisplayTracker()) { StateRefreshAction(state) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 32dp avatar clipped to a circle, with a 1dp border drawn on the same circle shape;
        // crossfade is off.
        AsyncImage(
            model = state.market.profile,
            modifier = Modifier
                .size((32).dp)
                .clip(CircleShape)
                .border(1.dp, AppTheme.colors.border, CircleShape),
            crossfade = false,
        )

        // Weight 1 gives this column the width left after the image, the spacing and the favorite
        // column, so long names and descriptions ellipsize instead of pushing the heart aside.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.market.name,
                color = AppTheme.colors.textPrimary,
                style = AppTypography.subtitle3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // A null description is shown as empty text rather than dropping the line.
            Text(
                text = state.market.description ?: "",
                color = AppTheme.colors.textSecondary,
                style = AppTypography.body4,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Merging descendants makes the icon and the count one accessibility node, with a fixed
        // label and a selected flag that mirrors the favorite state; tapping it calls
        // setHeaders(null).
        Column(
            Modifier
                .semantics(mergeDescendants = true) {
                    contentDescription = "마켓 찜 버튼"
                    selected = favoriteState.value
                }
                .clickable(
                    onClick = { state.setHeaders(null) }
                ),
            verticalArrangement = Arrangement.spacedBy((2).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Filled heart when favorite is true, regular white heart otherwise. The icon has no
            // description of its own because the merged parent carries it.
            Icon(
                painterResource(if (favoriteState.value) R.drawable.icon_heart_fill else R.drawable.icon_heart_regular_white),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size((20).dp),
                tint = AppTheme.colors.textTertiary
            )
            // The count comes from state.state, collected here and formatted by formatCount before
            // display.
            val favoriteText = state.state.collectAsStateWithLifecycle().value.formatCount()
            Text(
                text = favoriteText,
                color = AppTheme.colors.textTertiary,
                style = AppTypography.caption2,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
