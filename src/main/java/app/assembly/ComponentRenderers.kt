/*
 * Builds the table that maps each component view type to the composable that draws its item, so
 * the screen picks a layout by the row's BannerType and hands it the row's state. A small reified
 * helper wraps each composable together with its item class, and two more helpers make one
 * renderer per rolling-banner or headline type. Several types share one item class and differ only
 * in layout. Banner, HeadlineLarge, HeadlineSmall, HeadlineSmallWithText, HeadlineXSmall2Line,
 * HeadlineXSmallTwoLineBold, HugeHeadlineBold, Proxy and Sub have no entry.
 * ComponentScreenViewModel takes a map of this same type as its renderers.
 */
package app.assembly

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.RollingBannerCarousel
import app.banner2.BannerCarouselState
import app.chip.HorizontalChipList
import app.chip.HorizontalImageChipList
import ui.imagechip.ImageChipUiState
import app.coupon.state2.BannerWithActionButtonItem
import app.coupon.state2.BannerWithGoodsCardList
import app.coupon.state2.ChipItem
import app.coupon.state2.ClickableItem
import app.coupon.state2.DividerContract
import app.coupon.state2.EmptyStateContract
import app.coupon.state2.MagazineList
import app.coupon.state2.MoreItem
import app.coupon.state2.RollingBannerController
import app.coupon.state2.SearchBarItem
import app.coupon.state2.SortingGoodsItem
import app.coupon.ui.DownloadedCouponsLayout
import app.filter.state.ThreeColFilterState
import app.emptydescription.EmptyDescriptionLayout
import app.filter.state2.MultiCheckboxRowsState
import app.filter.ui.ThreeColFilterComponent
import app.flipcard.ui.FlipCardListContent
import app.goods.carousel.GoodsListView
import app.goods2.GoodsCardCarouselAtomicLayout
import app.goods2.GoodsCarouselCalendarLayout
import app.message.TwoLineMessageItem
import app.relatedevent.RelatedEventLeftLayout
import app.relatedevent.RelatedEventSingleLayout
import app.headertoggle.TitleHeaderData
import app.headertoggle.TitleTooltipHeader
import app.headertoggle.TitleSegmentsHeader
import app.headertoggle.SelectableTitleContent
import app.headertoggle.OverlineTimerHeader
import app.ui.actions2.FilterBarBlock
import app.ui.actions2.OverlineTimerContent
import app.ui.actions2.TitleOneLineContent
import app.ui.actions2.ListOfSectionsContent
import app.coupon.state2.GridEventItem
import app.ui.actions2.VerticalBannerContent
import app.ui.actions2.ListActionBlock
import app.ui.actions2.ListFooterBlock
import app.ui.actions2.ListFooterContent
import app.ui.actions2.MoreLinkContent
import app.ui.actions2.MoreLinkItem
import app.ui.actions2.ReloadButtonBlock
import app.ui.actions2.SortingHeaderBlock
import app.ui.actions2.RelatedEventContent
import app.ui.actions2.invoke
import app.ui.filter.MultiCheckboxFilterLayout
import app.ui.summary.SummaryItem
import banner.BannerWithActionButtonLayout
import banner.BannerWithGoodsCardCarouselAtomicLayout
import banner.HeadlineComponent
import banner.MagazineCarouselItem
import banner.RollingBannerListAtomicLayout
import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage
import com.meltatec.feature.ably.domain.entity.summary.Summary
import commerce.goods.GoodsItemPresenter
import coupon.download2.CouponListActions
import coupon.download2.CouponItemActions
import app.coupon.state2.ClickListener
import app.counter.MarketItemViewModel
import app.filter.state.CheckboxItemState
import app.filter.ui.OneCheckboxFilterLayout
import app.market.ui.MarketListItemLayout
import app.onboarding.OnboardingCard
import app.icon2.IconGridState
import app.iconlist.ScrollableIconListComponent
import app.onboarding2.OnboardingPresenter

/**
 * The renderers of a component screen: each BannerType whose items have a composable in the app,
 * drawn by it (the item is the ViewItem's state). Types with no entry draw nothing.
 */
object ComponentRenderers {
    /**
     * Hands RendererFactory the class of T together with content, so each call site only has to
     * name the item type. T is reified, so T::class.java is its runtime class, but type arguments
     * are erased. For example, renderer<List<DividerContract>> and
     * renderer<List<GoodsItemPresenter>> both pass java.util.List, and only their content lambdas
     * tell them apart. When a composable value is passed without a type argument, as in
     * renderer(RelatedEventContent), T is inferred from that value's parameter type.
     */
    private inline fun <reified T> renderer(noinline content: @Composable (T) -> Unit) =
        RendererFactory.createRenderer(T::class.java, content)

    /**
     * Used for RollingBannerList, TodayRollingBanner and TodayShortBanner. All three take a
     * RollingBannerController and draw RollingBannerListAtomicLayout. The lambda captures the type
     * and passes it on, so the layout receives which of the three it draws. Each call builds a
     * separate renderer. A new rolling-banner type needs both a call here with its own constant
     * and an entry in the map.
     */
    private fun rollingBanner(type: BannerType) =
        renderer<RollingBannerController> { RollingBannerListAtomicLayout(it, type) }

    /**
     * Follows the same pattern for the eleven headline types that carry a TitleTooltipHeader and
     * draw HeadlineComponent with their own type. For example,
     * headline(BannerType.HeadlineSmall2Line) renders HeadlineComponent(item, HeadlineSmall2Line).
     * Other headline types use their own item classes and layouts (TitleSegmentsHeader,
     * SelectableTitleContent, OverlineTimerHeader, TitleHeaderData), and some headline types have
     * no entry at all.
     */
    private fun headline(type: BannerType) = renderer<TitleTooltipHeader> { HeadlineComponent(it, type) }

    /**
     * Keys must stay unique: mapOf keeps the last pair for a repeated key, so a duplicated type
     * would silently replace the earlier renderer. The layout is chosen by key, not by item class,
     * so types that share an item class still draw differently. Examples are MoreItem for More and
     * MoreSmall, ClickableItem for RelatedSingleEvent and RelatedLeftEvent, and List<*> for
     * FiveColIconList and FourColIconList. Entries written { it() } let the item draw itself
     * through an invoke operator, either its own or an imported one. The map is built once, when
     * the object is first used.
     */
    val renderers: Map<BannerType, ContentRenderer<*>> = mapOf(
        BannerType.DividerList to renderer<List<DividerContract>> { it() },
        BannerType.More to renderer<MoreItem> { MoreLinkItem(it) },
        BannerType.MoreSmall to renderer<MoreItem> { MoreLinkContent(it) },
        BannerType.HeadlineReload1Line to renderer<TitleHeaderData> { ReloadButtonBlock(it) },
        BannerType.Summary to renderer<Summary> { SummaryItem(it) },
        BannerType.HorizontalChipList to renderer<List<ChipItem>> { HorizontalChipList(chipList = it) },
        BannerType.HorizontalImageChipList to renderer<ImageChipUiState> { HorizontalImageChipList(it) },
        BannerType.GoodsCardCarousel to renderer<GoodsListView> { GoodsCardCarouselAtomicLayout(it) },
        BannerType.GoodsCarouselCalendar to renderer<app.coupon.state2.CouponViewModel> { GoodsCarouselCalendarLayout(it) },
        BannerType.SortingGoodsList to renderer<SortingGoodsItem> { SortingHeaderBlock(it) },
        BannerType.EmptyDescription to renderer<EmptyStateContract> { EmptyDescriptionLayout(it) },
        BannerType.SearchBar to renderer<SearchBarItem> { app.search.ui.SearchBar(it) },
        BannerType.TwoLineMessage to renderer<TwoLineMessage> { TwoLineMessageItem(it) },
        BannerType.DownloadedCoupons to renderer<CouponListActions> { DownloadedCouponsLayout(it) },
        BannerType.DownloadableCoupons to renderer<CouponItemActions> { app.ui.actions2.SimpleItemContent(it) },
        BannerType.InputNonEntryMarket to renderer<ClickListener> { it() },
        BannerType.BannerWithGoodsCardCarousel to renderer<BannerWithGoodsCardList> { BannerWithGoodsCardCarouselAtomicLayout(it) },
        BannerType.MagazineCarousel to renderer<MagazineList> { MagazineCarouselItem(it, Modifier) },
        BannerType.BannerWithActionButton to renderer<BannerWithActionButtonItem> { BannerWithActionButtonLayout(it) },
        BannerType.MultiCheckboxFilter to renderer<MultiCheckboxRowsState> { MultiCheckboxFilterLayout(it) },
        BannerType.ThreeColFilter to renderer<ThreeColFilterState> { ThreeColFilterComponent(it) },
        BannerType.Filter to renderer<app.filter.state.FilterItemStates> { banner.renderFilters(it) },
        BannerType.AssembleFilterGoodsList to renderer<app.coupon.state2.AssembleFilterViewModel> { app.review2.AssembleFilterGoodsList(it) },
        BannerType.RollingBannerList to rollingBanner(BannerType.RollingBannerList),
        BannerType.TodayRollingBanner to rollingBanner(BannerType.TodayRollingBanner),
        BannerType.TodayShortBanner to rollingBanner(BannerType.TodayShortBanner),
        BannerType.BannerCarousel to renderer<BannerCarouselState> { RollingBannerCarousel(it) },
        BannerType.RelatedSingleEvent to renderer<ClickableItem> { RelatedEventSingleLayout(it) },
        BannerType.RelatedLeftEvent to renderer<ClickableItem> { RelatedEventLeftLayout(it) },
        BannerType.RelatedRightEvent to renderer(RelatedEventContent),
        BannerType.FiveColIconList to renderer<List<*>> { ListActionBlock(it) },
        BannerType.FourColIconList to renderer<List<*>> { ListFooterBlock(it) },
        BannerType.ScrollableIconList to renderer<IconGridState> { ScrollableIconListComponent(it) },
        BannerType.TwoColGoodsList to renderer<List<GoodsItemPresenter>> { FlipCardListContent.renderCardList(it) },
        BannerType.ThreeColGoodsList to renderer<List<GoodsItemPresenter>> { it() },
        BannerType.TwoColOutfitList to renderer(ListFooterContent),
        BannerType.MarketList to renderer<MarketItemViewModel> { MarketListItemLayout(it) },
        BannerType.OneCheckboxFilter to renderer<CheckboxItemState> { OneCheckboxFilterLayout(it) },
        BannerType.CheckboxFilterList to renderer(app.ui.actions2.FeatureItemContent),
        BannerType.OnboardingCard to renderer<OnboardingPresenter> { OnboardingCard(it) },
        BannerType.HeadlineXSmall1Line to headline(BannerType.HeadlineXSmall1Line),
        BannerType.HeadlineSmall1LineWithText to headline(BannerType.HeadlineSmall1LineWithText),
        BannerType.HeadlineSmall1LineWithTimer to headline(BannerType.HeadlineSmall1LineWithTimer),
        BannerType.HeadlineSmall1LineWithTextCompact to headline(BannerType.HeadlineSmall1LineWithTextCompact),
        BannerType.HeadlineOnlyText to headline(BannerType.HeadlineOnlyText),
        BannerType.HeadlineXSmall1LineCompact to headline(BannerType.HeadlineXSmall1LineCompact),
        BannerType.HeadlineSmall1Line to headline(BannerType.HeadlineSmall1Line),
        BannerType.HeadlineSmall1LineCompact to headline(BannerType.HeadlineSmall1LineCompact),
        BannerType.HeadlineSmall2Line to headline(BannerType.HeadlineSmall2Line),
        BannerType.HeadlineSmall2LineWithTimer to headline(BannerType.HeadlineSmall2LineWithTimer),
        BannerType.HeadlineLarge2Line to headline(BannerType.HeadlineLarge2Line),
        BannerType.HeadlineXSmallSegments1Line to renderer<TitleSegmentsHeader> { it() },
        BannerType.VerticalBannerList to renderer(VerticalBannerContent),
        BannerType.HeadlineSelectable1Line to renderer<SelectableTitleContent> { FilterBarBlock(it) },
        BannerType.HeadlineOverlineTimer to renderer<OverlineTimerHeader> { OverlineTimerContent(it) },
        BannerType.HeadlineOneLineDynamic to renderer(TitleOneLineContent),
        BannerType.CompanyInfo to renderer<app.coupon.state2.CompanyInfoItem> { app.ui.actions2.FooterTermsBlock(it) },
        BannerType.EventGrid to renderer<List<GridEventItem>> { app.relatedevent.EventGrid(it) },
        BannerType.TwoColFeaturedShortCutList to renderer(ListOfSectionsContent),
        BannerType.HeadlineXSmallToggle1Line to renderer(app.ui.actions2.TitleToggleWithCallbackContent),
        BannerType.HeadlineSmallToggle1Line to renderer(app.ui.actions2.TitleToggleContent),
        BannerType.BrandList to renderer<app.brand.BrandClickHandler> { it() },
        BannerType.BrandWithImage to renderer(app.ui.actions2.BrandWithImageContent),
        BannerType.LicensedIpList to renderer(app.ui.actions2.BrandItemContent),
        BannerType.MarketSmallBadgeList to renderer(app.ui.actions2.PairItemsContent),
        BannerType.MarketBadgeList to renderer<app.counter.MarketItemList> { it() },
        BannerType.TwoColCardList to renderer<List<Any>> { it() },
        BannerType.ThreeColCardList to renderer(app.ui.actions2.ListContentWithFlag),
        BannerType.PromotionShortBanner to renderer(app.ui.actions2.ListSectionContent),
        BannerType.ExpandableCategoryList to renderer<app.coupon.state2.ExpandableCategoryState> { app.ui.actions2.CategoryThemeListContent(it) },
        BannerType.FrequentlyVisitedMarket to renderer(app.ui.actions2.FrequentlyMarketContent),
        BannerType.NotificationGuide to renderer(app.ui.actions2.NotificationGuideContent),
        BannerType.TwoColBrandGoodsList to renderer(app.ui.actions2.ListContent),
        BannerType.GarneRixPreBidCarousel to renderer<List<garnerix.GarneRixItemModel>> { banner.GarneRixPreBidCarousel(items = it) },
        BannerType.NeonSignBoard to renderer<offerwall.keys.NeonBannerItem> { banner.NeonSignBoardLayout(it) },
        BannerType.LiveProfileBadgeList to renderer(app.ui.actions2.ItemCardContent),
        BannerType.ThreeImageMarketCarousel to renderer(app.ui.actions2.ListContent2),
        BannerType.TwoImageMarketCarousel to renderer(app.ui.actions2.ListBlockContent),
        BannerType.ProfileInfo to renderer<app.coupon.state2.ProfileInfoItem> { app.ui.actions2.ContentStateBlock(it) },
        BannerType.DescriptionCardCarousel to renderer(app.ui.actions2.ListCardContent),
        BannerType.FlipDescriptionCard to renderer<app.coupon.state2.FlipDescriptionRotator> { it() },
        BannerType.MarketBrandingAds to renderer<app.coupon.state2.BrandingVideoItem> { it() },
    )
}
