/*
 * Turns a list of logged rolling banners into a per-index item renderer: each call looks up one
 * banner by position and hands it to BannerCardLayout with the shared spacing, display tracker and
 * click and view handlers.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state.DisplayTracker
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem

// Renders the banner at the given index of the rolling banner list.
internal class RollingBannerItem(
    private val items: List<LoggableItem<RollingBanner>>,
    private val itemSpacing: Float,
    private val visibilityTracker: DisplayTracker,
    private val handleBannerClick: (LoggableItem<RollingBanner>) -> Unit,
    private val handleRollingViewed: (LoggableItem<RollingBanner>) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // index must be within items, because list indexing throws IndexOutOfBoundsException
        // otherwise.
        val item = items[index]
        // The key depends only on position, so index 3 gives "banner/3/".
        val bannerKey = "banner/$index/"
        BannerCardLayout(item, itemSpacing, bannerKey, visibilityTracker, handleBannerClick, handleRollingViewed, Modifier)
    }
}
