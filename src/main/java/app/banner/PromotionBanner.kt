/*
 * Draws promotion banners. A single banner is a colored strip with an icon, text and an optional
 * remaining-time label, plus a click handler and chevron when it has a deeplink.
 * PromotionBannerTimer builds that label from an expiry date, showing a day count until under one
 * day remains and a formatted countdown after that. RollingPromotionBannerContent pages through a
 * list of banners, one full-width banner per page.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.insets.parseColor
import app.insets.parseColorOrDefault
import com.garlatec.android.R
import app.duration.rememberCountdown
import app.util.DateFormatter
import app.callbacks2.AsyncImage
import java.util.Date
import app.pager.horizontalPager
import app.pager.rememberPagerState
import offerwall.keys.PromotionBannerItem
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun PromotionBannerContent(
    item: PromotionBannerItem,
    textStyle: TextStyle,
    modifier: Modifier,
) {
    // Starts as the caller's modifier, and the click handler is layered on top of it only when a
    // deeplink exists.
    var clickableModifier = modifier
    // Only banners with a deeplink react to clicks
    if (item.item.deeplink != null) {
        clickableModifier = modifier.clickableThrottle(true, item::onClick)
    }
    // Background and padding are chained after the click modifier, so the whole padded colored
    // area is the click target.
    Box(
        modifier = clickableModifier
            .background(parseColor(item.item.backgroundColor), RectangleShape)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = item.item.icon,
                    modifier = Modifier.size(20.dp),
                    contentDescription = null,
                )
                Text(
                    text = item.item.text,
                    color = parseColor(item.item.textColor),
                    style = textStyle,
                )
                // The timer is optional; without it only the icon and text show.
                val timer = item.item.timer
                if (timer != null) {
                    PromotionBannerTimer(
                        date = timer.expiredAt,
                        color = parseColor(timer.textColor),
                    )
                }
            }
            // The chevron uses the same deeplink condition as the click handler, so only clickable
            // banners show an arrow.
            if (item.item.deeplink != null) {
                val arrowColor = item.item.arrowColor
                // A supplied arrowColor goes to parseColorOrDefault along with the theme icon
                // color; without one, the theme color is used directly.
                val tint = if (arrowColor != null) {
                    parseColorOrDefault(AppTheme.semanticColor.icon, arrowColor)
                } else {
                    AppTheme.semanticColor.icon
                }
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = tint,
                )
            }
        }
    }
}

@Composable
fun PromotionBannerTimer(date: Date, color: Color, modifier: Modifier = Modifier) {
    // Captured once on first composition and never refreshed, so the day count below does not
    // advance while this stays composed.
    val now = remember { Date() }

    // Recomputed only when the expiry date changes. Subtracting 1 ms moves an expiry that falls
    // exactly on a boundary to the instant just before it.
    val days = remember(date) {
        DateFormatter.daysBetween(Date(date.time - 1L), now)
    }

    // Keyed on the expiry timestamp, it supplies both the days checked below and the
    // remaining-time text.
    val countdown = rememberCountdown(date.time)

    // The remember resets when countdown is a new object, and derivedStateOf re-runs
    // formatRemaining when state it reads changes.
    val countdownText by remember(countdown) {
        derivedStateOf { countdown.formatRemaining() }
    }

    // Under a day left shows the running countdown, otherwise the day count
    val remain = if (countdown.days < 1L) {
        countdownText
    } else {
        stringResource(id = R.string.day_format, days)
    }

    val text = stringResource(id = R.string.remain_timer, remain)

    Text(
        text = text,
        color = color,
        style = AppTypography.body2,
        modifier = modifier,
    )
}

@Composable
fun RollingPromotionBannerContent(
    getItems: () -> List<PromotionBannerItem>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.body2,
    height: Int = 32,
) {
    // Called again on every recomposition of this composable.
    val items = getItems()
    // The key is the identity hash of the list object, so a new list instance gives a new key even
    // with equal contents.
    val pagerState = rememberPagerState(items.size, true, System.identityHashCode(items).toString())
    // Page count matches the item count, so each page index maps directly to one banner.
    horizontalPager(
        state = pagerState,
        modifier = modifier.height(height.dp),
    ) { page ->
        PromotionBannerContent(
            item = items[page],
            textStyle = textStyle,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
