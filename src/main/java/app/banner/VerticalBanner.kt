/*
 * Renders a vertical banner's thumbnail as a full-width image with a throttled click and 16dp
 * horizontal padding, sized by the banner's ratio.
 */
package app.banner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottleLegacy
import app.ui2.applyCompensatedPadding
import com.meltatec.feature.ably.domain.dto.component.item.VerticalBanner
import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun VerticalBannerComponent(
    item: VerticalBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before the padding, size and click modifiers, so the click area
    // and ripple cover only the padded image. A missing ratio falls back to 1.7297298. For
    // example, a ratio of 2 in a 360dp-wide parent gives a 328dp by 164dp image before the
    // compensated padding is applied.
    AsyncImage(
        modifier = Modifier
            .sentryTag("VerticalBannerComponent")
            .then(
                modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .aspectRatio(item.ratio?.toFloat() ?: 1.7297298f)
                    .applyCompensatedPadding(6f)
                    .clickableThrottleLegacy(
                        rippleInBounds = true,
                        onClick = onClick,
                    )
            ),
        model = item.thumbnail,
        contentDescription = null,
    )
}
