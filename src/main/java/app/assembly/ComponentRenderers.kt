package app.assembly

import androidx.compose.runtime.Composable
import app.chip.HorizontalChipList
import app.coupon.state2.ChipItem
import app.coupon.state2.SearchBarItem
import app.coupon.ui.DownloadedCouponsLayout
import app.filter.state.ThreeColFilterState
import app.filter.ui.ThreeColFilterComponent
import app.message.TwoLineMessageItem
import app.ui.summary.SummaryItem
import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage
import com.meltatec.feature.ably.domain.entity.summary.Summary
import coupon.download2.CouponListActions

/**
 * The renderers of a component screen: each BannerType whose items have a composable in the app,
 * drawn by it (the item is the ViewItem's state). Types with no entry draw nothing.
 */
object ComponentRenderers {
    private inline fun <reified T> renderer(noinline content: @Composable (T) -> Unit) =
        RendererFactory.createRenderer(T::class.java, content)

    val renderers: Map<BannerType, ContentRenderer<*>> = mapOf(
        BannerType.Summary to renderer<Summary> { SummaryItem(it) },
        BannerType.HorizontalChipList to renderer<List<ChipItem>> { HorizontalChipList(chipList = it) },
        BannerType.SearchBar to renderer<SearchBarItem> { app.search.ui.SearchBar(it) },
        BannerType.TwoLineMessage to renderer<TwoLineMessage> { TwoLineMessageItem(it) },
        BannerType.DownloadedCoupons to renderer<CouponListActions> { DownloadedCouponsLayout(it) },
        BannerType.ThreeColFilter to renderer<ThreeColFilterState> { ThreeColFilterComponent(it) },
    )
}
