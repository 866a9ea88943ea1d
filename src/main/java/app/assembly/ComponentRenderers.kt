package app.assembly

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.RollingBannerCarousel
import app.banner2.BannerCarouselState
import app.chip.HorizontalChipList
import app.coupon.state2.BannerWithActionButtonItem
import app.coupon.state2.ChipItem
import app.coupon.state2.DividerContract
import app.coupon.state2.MagazineList
import app.coupon.state2.SearchBarItem
import app.coupon.ui.DownloadedCouponsLayout
import app.filter.state.ThreeColFilterState
import app.filter.ui.ThreeColFilterComponent
import app.goods.carousel.GoodsListView
import app.goods2.GoodsCardCarouselAtomicLayout
import app.message.TwoLineMessageItem
import app.ui.actions2.ListFooterContent
import app.ui.actions2.RelatedEventContent
import app.ui.actions2.VerticalBannerContent
import app.ui.actions2.invoke
import app.ui.summary.SummaryItem
import banner.BannerWithActionButtonLayout
import banner.MagazineCarouselItem
import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage
import com.meltatec.feature.ably.domain.entity.summary.Summary
import commerce.goods.GoodsItemPresenter
import coupon.download2.CouponListActions

/**
 * The renderers of a component screen: each BannerType whose items have a composable in the app,
 * drawn by it (the item is the ViewItem's state). Types with no entry draw nothing.
 */
object ComponentRenderers {
    private inline fun <reified T> renderer(noinline content: @Composable (T) -> Unit) =
        RendererFactory.createRenderer(T::class.java, content)

    val renderers: Map<BannerType, ContentRenderer<*>> = mapOf(
        BannerType.DividerList to renderer<List<DividerContract>> { it() },
        BannerType.Summary to renderer<Summary> { SummaryItem(it) },
        BannerType.HorizontalChipList to renderer<List<ChipItem>> { HorizontalChipList(chipList = it) },
        BannerType.GoodsCardCarousel to renderer<GoodsListView> { GoodsCardCarouselAtomicLayout(it) },
        BannerType.SearchBar to renderer<SearchBarItem> { app.search.ui.SearchBar(it) },
        BannerType.TwoLineMessage to renderer<TwoLineMessage> { TwoLineMessageItem(it) },
        BannerType.DownloadedCoupons to renderer<CouponListActions> { DownloadedCouponsLayout(it) },
        BannerType.MagazineCarousel to renderer<MagazineList> { MagazineCarouselItem(it, Modifier) },
        BannerType.BannerWithActionButton to renderer<BannerWithActionButtonItem> { BannerWithActionButtonLayout(it) },
        BannerType.ThreeColFilter to renderer<ThreeColFilterState> { ThreeColFilterComponent(it) },
        BannerType.BannerCarousel to renderer<BannerCarouselState> { RollingBannerCarousel(it) },
        BannerType.VerticalBannerList to renderer(VerticalBannerContent),
        BannerType.RelatedRightEvent to renderer(RelatedEventContent),
        BannerType.ThreeColGoodsList to renderer<List<GoodsItemPresenter>> { it() },
        BannerType.TwoColOutfitList to renderer(ListFooterContent),
    )
}
