package app.flipcard.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.callbacks2.AsyncImage
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselBanner
import io.sentry.compose.SentryModifier.sentryTag

// Renders a goods carousel banner.
@Composable
fun GoodsCarouselBannerContent(
    banner: GoodsCarouselBanner,
    onClick: () -> Unit,
    onDisplay: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Missing or non-positive ratios fall back to the default.
    val aspectRatio = banner.thumbnailRatio?.takeIf { it > 0.0 }?.toFloat() ?: DEFAULT_ASPECT_RATIO
    // Extract margin (if any) and convert it into horizontal padding.
    val horizontalMargin = banner.horizontalMargin?.toInt() ?: 0

    // The margin padding sits before clickable and visibleArea, so the margin strip is neither
    // clickable nor counted as visible banner area. The caller's modifier follows the sentry tag.
    BoxWithConstraints(
        modifier = Modifier
            .sentryTag("GoodsCarouselBannerContent")
            .then(
                modifier
                    .fillMaxWidth(1.0F)
                    .padding(horizontal = horizontalMargin.dp)
                    // Only enable the click interaction when the banner has a deeplink target.
                    .let { if (banner.deeplink != null) it.clickable(enabled = true, onClick = onClick) else it }
                    // Reports the banner's exposure through onDisplay.
                    .trackDisplayDefaults(banner, rememberDisplayTracker()) { onDisplay() },
            ),
    ) {
        // The banner image fills the banner cell.
        AsyncImage(
            model = banner.thumbnail,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            contentScale = ContentScale.Crop,
        )
    }

}

/**
 * Width-to-height ratio, used when thumbnailRatio is null, zero or negative. For example, a
 * 360dp-wide image at 0.75 is 480dp tall.
 */
private const val DEFAULT_ASPECT_RATIO = 0.75F
