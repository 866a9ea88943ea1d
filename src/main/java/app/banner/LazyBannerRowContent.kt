/*
 * Builds a lazy list body with one item per banner in the carousel state, then one trailing item
 * drawn by BannerItemContent.
 */
package app.banner

import androidx.compose.foundation.lazy.LazyListScope
import app.banner2.BannerCarouselState
import app.compose.state.DisplayTracker

class LazyBannerRowContent(
    private val state: BannerCarouselState,
    private val displayTracker: DisplayTracker,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            // Read once, so the item count and the placement block share the same list.
            val bannerList = state.bannerList
            items(bannerList.size, itemContent = bannerPlacementBlock(bannerList, displayTracker))
            item { BannerItemContent(state)(this) }
        }
    }
}
