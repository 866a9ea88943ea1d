/*
 * Lays out banners in a horizontally scrolling lazy row and uses the carousel state's pagerState
 * as the row's list state. The row height comes from the state's aspect ratio, and
 * LazyBannerRowContent fills the items using the state and the remembered display tracker.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner2.BannerCarouselState
import app.compose.state.rememberDisplayTracker
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun RollingBannerCarousel(
    state: BannerCarouselState,
    modifier: Modifier = Modifier
) {
    // Read here because the LazyRow content builder is not a composable context.
    val displayTracker = rememberDisplayTracker()
    // 240dp scaled down by the banner aspect ratio
    val bannerHeightDp = 240.dp / state.aspectRatio

    // With an aspect ratio of 2, the row is 120dp tall. Items are inset 16dp at both ends, spaced
    // 12dp apart and aligned to the top of the row.
    LazyRow(
        modifier = modifier.sentryTag("BannerCarouselLayout").height(bannerHeightDp),
        state = state.pagerState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
        content = LazyBannerRowContent(
            state,
            displayTracker
        ),
    )
}
