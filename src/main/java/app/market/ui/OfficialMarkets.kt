/*
 * Lays out the profile's official markets in one horizontal LazyRow. The caller owns the row's
 * state and fling behavior, so it can keep the scroll position and set the snapping. As an
 * extension of BoxWithConstraintsScope, the function reads maxWidth to size each entry so that one
 * entry fills the visible width between the 16dp paddings. Each entry is a rounded card row with a
 * check badge, a one-line label built from the market name, and a chevron. Its throttled tap goes
 * through MarketItemClickAction with onClickOfficialLink and that entry.
 */
package app.market.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The profile's official markets as a snapping row of links, each as wide as the box less 16dp at
 * each side; a tap hands the entry to onClickOfficialLink. Source form of the content that
 * OfficialMarketList.kt and OfficialMarketRow.kt hold in compiled form.
 */
@Composable
fun BoxWithConstraintsScope.OfficialMarketList(
    listState: LazyListState,
    flingBehavior: FlingBehavior,
    items: List<LoggableItem<ProfileInfo.OfficialMarket>>,
    onClickOfficialLink: (LoggableItem<ProfileInfo.OfficialMarket>) -> Unit,
) {
    // One entry spans the box's width less both side paddings. For example, a maxWidth of 360dp
    // gives 328dp entries, and the next entry starts 8dp after one ends.
    val width = maxWidth - 16.dp * 2
    // contentPadding lets the first and last entries rest 16dp from the box's edges, while the row
    // itself fills the width.
    LazyRow(
        modifier = Modifier.sentryTag("<anonymous>").fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = flingBehavior,
    ) {
        // No key is given, so entries are tracked by their position. An empty list draws nothing.
        items(items) { item ->
            Row(
                Modifier.width(width)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppTheme.semanticColor.cardBackground)
                    .clickableThrottle(onClick = { MarketItemClickAction(onClickOfficialLink, item) })
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is a 16dp circle filled with textPrimary, with the check icon inset
                // 2dp and tinted textInverse. The background is applied before the padding, so the
                // circle covers the whole 16dp.
                Icon(
                    painterResource(R.drawable.icon_check),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).background(AppTheme.colors.textPrimary, CircleShape).padding(2.dp),
                    tint = AppTheme.colors.textInverse
                )
                // marketName is placed into the fixed label text as is.
                Text(
                    text = "공식 ${item.item.marketName} 마켓 바로가기",
                    modifier = Modifier.padding(start = 8.dp).weight(1f, fill = false),
                    style = AppTypography.label,
                    maxLines = 1
                )
                // The label is weighted with fill = false, so the chevron sits right after the
                // text and stays in view when a long name narrows the label. maxLines = 1 cuts the
                // text to one line.
                Icon(
                    painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 4.dp).size(12.dp),
                    tint = AppTheme.colors.textSecondary
                )
            }
        }
    }
}
