/*
 * Page content for a rolling banner. Given a page index, it draws the matching item as a banner
 * card with rounded corners, passing along the shared display tracker and the click and impression
 * callbacks.
 */
package app.banner

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem
import app.compose.state.DisplayTracker

class RollingBannerItemContent(
    private val items: List<LoggableItem<RollingBanner>>,
    private val weight: Float,
    private val loggingState: DisplayTracker,
    private val onItemClick: (LoggableItem<RollingBanner>) -> Unit,
    private val onItemImpression: (LoggableItem<RollingBanner>) -> Unit,
) {

    @Composable
    operator fun invoke(
        index: Int,
    ) {
        // Indexes the captured list directly, so the pager's page count must not exceed items.size
        // or this line throws.
        val item = items[index]

        BannerCardLayout(
            item = item,
            aspectRatio = weight,
            testTag = "banner/${index}/",
            displayState = loggingState,
            onClickBanner = onItemClick,
            onDisplay = onItemImpression,
            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
        )
    }
}
