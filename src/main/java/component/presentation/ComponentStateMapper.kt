/*
 * Converts the components a server sends into the flat list of rows a list screen shows, one
 * ViewItem per row. transformItems walks the components in order and runs addHeaderState, then
 * addItemStates, then the footer step, so a component's rows are contiguous. addItemStates
 * switches on the component's item type, casts the component and its items to the classes that
 * type expects, builds a state through an injected factory or a constructor, and wraps it with
 * createStateItem. Apart from the injected factories, the mapper holds one mutable field,
 * itemIndex, which it reads only through currentItemIndex; each transformItems call builds a new
 * list.
 */
package component.presentation

import com.meltatec.feature.ably.domain.dto.component.CardListComponent
import com.meltatec.feature.ably.domain.dto.component.Component
import com.meltatec.feature.ably.domain.dto.component.ComponentItemType
import com.meltatec.feature.ably.domain.dto.component.FlatListFlexibleComponent
import com.meltatec.feature.ably.domain.dto.component.FrequentlyMarketComponent
import com.meltatec.feature.ably.domain.dto.component.GoodsListComponent
import com.meltatec.feature.ably.domain.dto.component.ListComponent
import com.meltatec.feature.ably.domain.dto.component.ListFlexibleComponent
import com.meltatec.feature.ably.domain.dto.component.SquareComponent
import com.meltatec.feature.ably.domain.dto.component.body.BannerBody
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.feature.ably.domain.dto.component.item.LiveProfileBadge
import com.meltatec.feature.ably.domain.dto.component.item.OneCheckbox
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCard
import com.meltatec.feature.ably.domain.entity.brand.Magazine
import com.meltatec.feature.ably.domain.entity.event.BannerCarouselBody
import com.meltatec.feature.ably.domain.dto.component.body.CategoryTheme
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.feature.ably.domain.dto.component.body.IconDescription
import com.meltatec.feature.ably.domain.dto.component.body.ImageChipListBody
import com.meltatec.feature.ably.domain.dto.component.body.MarketSmallBadgeBody
import com.meltatec.feature.ably.domain.dto.component.filter.FilterBody
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterBody
import com.meltatec.feature.ably.domain.dto.component.filter.ThreeColFilter
import com.meltatec.feature.ably.domain.dto.component.footer.ComponentFooterType
import com.meltatec.feature.ably.domain.dto.component.footer.ComponentMore
import com.meltatec.feature.ably.domain.dto.component.header.ComponentHeaderType
import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic
import com.meltatec.feature.ably.domain.dto.component.header.ComponentOverlineTimer
import com.meltatec.feature.ably.domain.dto.component.header.ComponentSelectableTitle
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitle
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleSegments
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleToggle
import com.meltatec.feature.ably.domain.dto.component.item.Chip
import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsBody
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsBody
import com.meltatec.feature.ably.domain.dto.component.item.FeaturedShortCut
import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket
import com.meltatec.feature.ably.domain.dto.component.item.GridEvent
import com.meltatec.feature.ably.domain.dto.component.item.Icon
import com.meltatec.feature.ably.domain.dto.component.item.ImageChipItem
import com.meltatec.feature.ably.domain.dto.component.item.ImageChipSize
import com.meltatec.feature.ably.domain.dto.component.item.MarketBadge
import com.meltatec.feature.ably.domain.dto.component.item.MarketSmallBadge
import com.meltatec.feature.ably.domain.dto.component.item.NonEntryMarket
import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide
import com.meltatec.feature.ably.domain.dto.component.item.OutfitCard
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.feature.ably.domain.dto.component.item.ProxyBody
import com.meltatec.feature.ably.domain.dto.component.item.GarneRixPreBidGoods
import com.meltatec.feature.ably.domain.dto.component.item.VerticalBanner
import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListItemType
import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListLoggableItem
import com.garlatec.android.domain.dto.section.sectionItem.item.Divider
import com.meltatec.feature.ably.domain.entity.CompanyInfo
import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCardBody
import com.meltatec.feature.ably.domain.entity.brand.MagazineBody
import com.meltatec.feature.ably.domain.entity.empty.EmptyDescription
import com.meltatec.feature.ably.domain.entity.event.Promotion
import com.meltatec.feature.ably.domain.entity.event.RelatedEventBody
import com.meltatec.feature.ably.domain.entity.event.RelatedEventType
import com.meltatec.feature.ably.domain.entity.market.MarketBrandingAds
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import com.meltatec.feature.ably.domain.entity.onboarding.OnboardingCard
import com.meltatec.feature.ably.domain.entity.promotion.NeonBanner
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBannerBody
import com.meltatec.feature.ably.domain.entity.search.SearchBar
import com.meltatec.feature.ably.domain.entity.store.StoreCore
import com.meltatec.feature.commerce.domain.dto.component.item.AssembleFilterGoodsListBody
import com.meltatec.feature.commerce.domain.dto.component.item.GoodsCarouselCalendar
import com.meltatec.feature.commerce.domain.dto.component.item.SortingGoodsList
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardBody
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import com.google.common.collect.ImmutableMap

import app.assembly.BannerType
import app.assembly.ItemListTransformer

import app.counter.FrequentlyMarketHolder
import app.counter.MarketBadgeLink
import app.counter.create as createMarketCarousel
import app.counter.MarketItemViewModel
import app.counter.MarketSmallBadgeLink
import app.goods.carousel.GoodsItemPresenter
import app.icon2.IconGridState
import app.icon2.IconState
import app.coupon.state2.AssembleFilterViewModel
import app.coupon.state2.BannerWithActionButtonItem
import app.coupon.state2.BannerWithGoodsCardList
import app.coupon.state2.BrandingVideoItem
import app.coupon.state2.CheckboxFilterGroup
import app.coupon.state2.CompanyInfoItem
import app.coupon.state2.DescriptionItem
import app.coupon.state2.DividerItem
import app.coupon.state2.ExpandableCategoryState
import app.coupon.state2.FeaturedShortCutItem
import app.coupon.state2.FlipDescriptionRotator
import app.coupon.state2.MagazineList
import app.coupon.state2.MoreItem
import app.coupon.state2.NonEntryMarketItem
import app.coupon.state2.NotificationGuideItem
import app.coupon.state2.ProfileInfoItem
import app.coupon.state2.ProxyViewModel
import app.coupon.state2.RollingBannerController
import app.coupon.state2.SearchBarComponentFactory
import app.coupon.state2.SortingGoodsItem
import app.coupon.state2.VerticalBannerItem
import app.coupon.state2.CouponViewModel
import app.coupon.state2.ChipItem
import app.coupon.state2.GridEventItem
import app.coupon.state2.BrandItem
import app.coupon.state2.PromotionItem2
import app.coupon.state2.createEmptyDescriptionItem

import app.filter.state.CheckboxItemState
import app.filter.state.FilterItemStates
import app.filter.state.ThreeColFilterStateImpl

import app.goods.carousel.GoodsCarouselViewModel

import app.headertoggle.OneLineDynamicHeader
import app.headertoggle.OverlineTimerHeader
import app.headertoggle.SelectableTitleHeader
import app.headertoggle.TitleSegmentsHeader
import app.headertoggle.TitleHeaderData
import app.headertoggle.TitleTooltipHeader
import app.headertoggle.TitleToggleHeader

import app.filter.state2.MultiCheckboxRowsState

import app.brand.BrandClickHandler
import app.banner2.createBannerCarouselState
import app.outfit.OutfitCardItem
import app.liveprofile.LiveProfileBadgeList
import coupon.download2.DownloadableCouponsViewModel
import coupon.download2.DownloadedCouponsPresenter
import garnerix.GarneRixItemModel
import app.onboarding2.OnboardingPresenter
import ui.imagechip.ImageChipPresenter
import ui.imagechip.ImageChipUiState
import offerwall.keys.NeonBannerPresenter
import offerwall.keys.PromotionBannerPresenter

import selreno.SelreNoMapper

import screen.ScreenContext
import storage.datastore.DataStorePreferences
import logging.ErrorLogger
import viewitem.ViewItem

/**
 * Turns a list of server components into the flat list of ViewItems that the screen renders. For
 * each component it appends, in this order, the header item, the body items and the "more" footer
 * item. Every item it creates carries the component's componentId as `componentId`, so all rows from one
 * component share one key.
 */
class ComponentStateMapper internal constructor(
    val goodsCardMapper: SelreNoMapper,
    cardListItemStateMapperMap: ImmutableMap<CardListItemType, SlotProvider>,
    val marketCoreStateFactory: MarketItemViewModel.MarketItemFactory,
    val descriptionCardStateFactory: DescriptionItem.Factory,
    val dividerStateFactory: DividerItem.Factory,
    val iconStateFactory: IconState.IconStateFactory,
    val imageChipStateFactory: ImageChipPresenter.Factory,
    val sortingGoodsListStateFactory: SortingGoodsItem.SortingGoodsItemFactory,
    val notificationGuideStateFactory: NotificationGuideItem.Factory,

    val toggleTitleStateFactory: TitleToggleHeader.TitleToggleHeaderFactory,
    val selectableTitleStateFactory: SelectableTitleHeader.SelectableTitleHeaderFactory,
    val segmentTitleStateFactory: TitleSegmentsHeader.TitleSegmentsHeaderFactory,
    internal val overlineTimerTitleStateFactory: OverlineTimerHeader.OverlineTimerHeaderFactory,
    val oneLineDynamicHeaderStateFactory: OneLineDynamicHeader.OneLineDynamicHeaderFactory,

    internal val checkboxFiltersStateFactory: CheckboxFilterGroup.CheckboxFilterGroupFactory,
    val oneCheckboxFilterStateFactory: CheckboxItemState.Factory,
    val companyInfoStateFactory: CompanyInfoItem.Factory,
    val filterStateFactory: FilterItemStates.Factory,
    val multiCheckboxFilterStateFactory: MultiCheckboxRowsState.MultiCheckboxRowsStateFactory,
    val outfitCardStateFactory: OutfitCardItem.OutfitCardItemFactory,
    val promotionBannerStateFactory: PromotionBannerPresenter.PromotionBannerPresenterFactory,
    val neonBannerStateFactory: NeonBannerPresenter.NeonBannerPresenterFactory,
    val onboardingCardStateFactory: OnboardingPresenter.Factory,
    val threeColFilterStateFactory: ThreeColFilterStateImpl.Factory,
    val downloadableCouponsStateFactory: DownloadableCouponsViewModel.ViewModelFactory,
    val downloadedCouponsStateFactory: DownloadedCouponsPresenter.DownloadedCouponsFactory,
    val nonEntryMarketStateFactory: NonEntryMarketItem.Factory,
    val goodsCardCarouselStateFactory: GoodsCarouselViewModel.Factory,
    val goodsCarouselCalendarStateFactory: CouponViewModel.GoodsCarouselCalendarItemStateFactory,
    val marketBrandingAdsStateFactory: BrandingVideoItem.BrandingVideoItemFactory,
    val bannerWithGoodsCardCarouselStateFactory: BannerWithGoodsCardList.BannerWithGoodsCardListFactory,
    val magazineCarouselStateFactory: MagazineList.MagazineListFactory,
    val bannerWithActionButtonStateFactory: BannerWithActionButtonItem.BannerWithActionButtonItemFactory,
    val assembleFilterGoodsListStateFactory: AssembleFilterViewModel.ViewModelFactory,
    val proxyStateFactory: ProxyViewModel.ProxyViewModelFactory,

    val preferenceProvider: DataStorePreferences,
    val screenContext: ScreenContext
) : ItemListTransformer {

    // Card-list slot providers keyed by CardListItemType. The TWO_COL and THREE_COL card-list
    // branch looks up each entry's type here. An entry whose type has no provider, or whose
    // provider returns null, yields no slot, and later entries move forward to fill its place in
    // the row.
    val cardListItemStateMappers: Map<CardListItemType, SlotProvider> = cardListItemStateMapperMap

    /**
     * 생성하는 [ViewItem]에 전달하는 아이템 인덱스
     */
    var itemIndex = 0

    // Builds a new ArrayList on every call, so earlier results are not touched, and an empty
    // componentList returns an empty list. The header is appended before addItemStates on purpose:
    // the ASSEMBLE_FILTER_GOODS_LIST branch takes that header row back off the end of itemList. If
    // the two calls were swapped, that branch would remove the last row of the previous component
    // instead.
    override fun transformItems(componentList: List<Component<*, *, *, *>>): ArrayList<ViewItem<*, *>> {
        val itemList: ArrayList<ViewItem<*, *>> = arrayListOf()
        componentList.forEach { component ->
            addHeaderState(component, itemList)
            addItemStates(component, itemList)

            // A footer row is added only when all three hold: the component type declares a footer
            // type, the component carries a footer, and that footer's item is a ComponentMore. If
            // any of them fails, the component ends after its body rows. A footer whose item is
            // some other class is skipped by the `as?` and does not throw.
            component.type.footer?.let { type ->
                component.footer?.let { footer ->
                    (footer.item as? ComponentMore)?.let { more ->
                        val bannerType = when (type) {
                            // This when has no else, so it must cover every ComponentFooterType,
                            // and a new footer type needs its BannerType added here.
                            ComponentFooterType.MORE -> BannerType.More
                            ComponentFooterType.MORE_SMALL -> BannerType.MoreSmall
                        }
                        // The footer row takes the footer's own logging, not the component's. It
                        // goes through createStateItem, so its key is the componentId, the same as
                        // the body rows.
                        itemList += createStateItem(
                            component,
                            bannerType,
                            MoreItem(
                                more = more,
                                logging = footer.logging,
                                screenContext = screenContext
                            )
                        )
                    }
                }
            }
        }
        return itemList
    }

    // Appends at most one header row. It appends none when the component type has no header type
    // or the component has no header. Two when blocks switch on the same header type, one choosing
    // the BannerType and one choosing the state class, so a new ComponentHeaderType needs an entry
    // in both. Header items are cast without checks. An `as ComponentTitle` on the wrong class
    // throws ClassCastException. The casts to a generic LoggableItem are erased at runtime, so a
    // mismatch there does not fail on that line.
    @Suppress("UNCHECKED_CAST")
    fun addHeaderState(
        component: Component<*, *, *, *>,
        itemList: ArrayList<ViewItem<*, *>>
    ) {
        // key is the key for the header's impression. When neither the header type nor
        // the item type is in these sets, the header gets a fresh `Any()`. That object equals no
        // other value, so the header is never grouped with the component's other rows.
        val shouldApplyItemImpression = (component.type.header in ComponentTypeSets.headerTypes ||
            component.type.itemList in ComponentTypeSets.itemTypes)
        // The `return` inside this inline let leaves addHeaderState as a whole. A header type with
        // no header data therefore produces no row at all, rather than an empty header row.
        component.type.header?.let { type ->
            val header = component.header ?: return

            // Exhaustive over ComponentHeaderType with no else. Every header type maps to exactly
            // one BannerType, and the same value is later passed to TitleTooltipHeader as its
            // viewType.
            val bannerType = when (type) {
                ComponentHeaderType.HEADLINE_XSMALL_ONE_LINE -> BannerType.HeadlineXSmall1Line
                ComponentHeaderType.HEADLINE_XSMALL_ONE_LINE_COMPACT -> BannerType.HeadlineXSmall1LineCompact
                ComponentHeaderType.HEADLINE_SMALL_ONE_LINE -> BannerType.HeadlineSmall1Line
                ComponentHeaderType.HEADLINE_SMALL_ONE_LINE_COMPACT -> BannerType.HeadlineSmall1LineCompact
                ComponentHeaderType.HEADLINE_SMALL_TWO_LINE -> BannerType.HeadlineSmall2Line
                ComponentHeaderType.HEADLINE_SMALL_TWO_LINE_WITH_TIMER -> BannerType.HeadlineSmall2LineWithTimer
                ComponentHeaderType.HEADLINE_LARGE_TWO_LINE -> BannerType.HeadlineLarge2Line
                ComponentHeaderType.HEADLINE_RELOAD_ONE_LINE -> BannerType.HeadlineReload1Line
                ComponentHeaderType.HEADLINE_XSMALL_ONE_LINE_TOGGLE -> BannerType.HeadlineXSmallToggle1Line
                ComponentHeaderType.HEADLINE_SMALL_ONE_LINE_TOGGLE -> BannerType.HeadlineSmallToggle1Line
                ComponentHeaderType.HEADLINE_XSMALL_ONE_LINE_SEGMENTS -> BannerType.HeadlineXSmallSegments1Line
                ComponentHeaderType.HEADLINE_SMALL_ONE_LINE_WITH_TEXT -> BannerType.HeadlineSmall1LineWithText
                ComponentHeaderType.HEADLINE_SMALL_ONE_LINE_WITH_TIMER -> BannerType.HeadlineSmall1LineWithTimer
                ComponentHeaderType.HEADLINE_SMALL_ONE_LINE_WITH_TEXT_COMPACT -> BannerType.HeadlineSmall1LineWithTextCompact
                ComponentHeaderType.HEADLINE_ONLY_TEXT -> BannerType.HeadlineOnlyText
                ComponentHeaderType.HEADLINE_SELECTABLE_ONE_LINE -> BannerType.HeadlineSelectable1Line
                ComponentHeaderType.HEADLINE_OVERLINE_TIMER -> BannerType.HeadlineOverlineTimer
                ComponentHeaderType.HEADLINE_ONE_LINE_DYNAMIC -> BannerType.HeadlineOneLineDynamic
            }

            // data only feeds the ViewItem's componentId. It is the same componentId that several
            // factories below receive as position.
            val data = component.componentId

            // Chooses the header state by type. The types listed here get a dedicated factory or
            // class, and every other type falls through to TitleTooltipHeader, the only header
            // state given preferenceProvider. The branches read the header in different shapes:
            // some pass the whole LoggableItem, others split item and logging.
            val content = when (type) {
                // Header Type에 대한 Factory 메소드를 생성할 경우 아래 예시 참고하여 추가.
                ComponentHeaderType.HEADLINE_XSMALL_ONE_LINE_TOGGLE,
                ComponentHeaderType.HEADLINE_SMALL_ONE_LINE_TOGGLE -> toggleTitleStateFactory.create(
                    headerType = type,
                    nav = header as LoggableItem<ComponentTitleToggle>,
                    position = component.componentId
                )

                // HEADLINE_RELOAD_ONE_LINE builds TitleHeaderData directly instead of through a
                // factory, and passes the componentId as position along with screenContext.
                ComponentHeaderType.HEADLINE_RELOAD_ONE_LINE -> {
                    TitleHeaderData(
                        item = header.item as ComponentTitle,
                        logging = header.logging,
                        position = component.componentId,
                        screenContext = screenContext
                    )
                }

                // The segments header receives the whole LoggableItem through an erased cast. The
                // selectable header below receives item and logging separately. Both get the
                // componentId as position.
                ComponentHeaderType.HEADLINE_XSMALL_ONE_LINE_SEGMENTS -> segmentTitleStateFactory.create(
                    loggableItem = header as LoggableItem<ComponentTitleSegments>,
                    position = component.componentId
                )

                ComponentHeaderType.HEADLINE_SELECTABLE_ONE_LINE -> selectableTitleStateFactory.create(
                    item = header.item as ComponentSelectableTitle,
                    logging = header.logging,
                    position = component.componentId
                )

                // The overline-timer and one-line-dynamic headers receive only the header object
                // itself. They get no position, bannerType or screenContext from this mapper.
                ComponentHeaderType.HEADLINE_OVERLINE_TIMER -> {
                    overlineTimerTitleStateFactory.create(header as LoggableItem<ComponentOverlineTimer>)
                }

                ComponentHeaderType.HEADLINE_ONE_LINE_DYNAMIC -> {
                    oneLineDynamicHeaderStateFactory.create(nav = header as LoggableItem<ComponentOneLineDynamic>)
                }

                else -> TitleTooltipHeader(
                    item = header.item as ComponentTitle,
                    logging = header.logging,
                    viewType = bannerType,
                    screenContext = screenContext,
                    preferenceProvider = preferenceProvider
                )
            }

            // componentId is set from the component in every case, so the header row still carries
            // its component's ID even when its key is a fresh, unshared object.
            itemList += ViewItem(
                type = bannerType,
                item = content,
                componentId = data, // Component 고유 ID
                key = if (shouldApplyItemImpression) component.componentId else Any(),
            )
        }
    }

    // Appends the body rows for one component by switching on component.type.itemList. Each branch
    // downcasts the component with a plain `as`, so a component whose class does not fit its item
    // type throws ClassCastException. Row counts differ by branch: one row for the whole list, one
    // row per item, one row per chunk of 2 to 5 items, or nothing when the body is absent or the
    // list is empty. For ASSEMBLE_FILTER_GOODS_LIST, the caller must have just appended this
    // component's header to itemList.
    fun addItemStates(component: Component<*, *, *, *>, itemList: ArrayList<ViewItem<*, *>>) {
        // The when has an else branch, so a new ComponentItemType compiles without a branch here
        // and reaches the logger at the end.
        when (val itemType = component.type.itemList) {
            // PROXY adds a single row only when the body exists and its item is non-null. `as
            // ProxyBody?` lets a null item through but still throws for a non-null item of another
            // class.
            ComponentItemType.PROXY -> {
                ((component as ListComponent<*, *, *, *>).body?.item as ProxyBody?)
                    ?.let { proxyBody ->
                        itemList += createStateItem(
                            component,
                            BannerType.Proxy,
                            proxyStateFactory.create(proxyBody)
                        )
                    }
            }
            // The assembled filter goods list takes over this component's header. The header row
            // already at the end of itemList is removed and passed to the factory as
            // pendingHeaderItems, so the header lives inside this state instead of as its own row.
            // Without a body, nothing is removed and the header stays a separate row.
            ComponentItemType.ASSEMBLE_FILTER_GOODS_LIST -> {
                ((component as ListComponent<*, *, *, *>).body?.item as AssembleFilterGoodsListBody?)?.let { assembleFilterBody ->
                    val headerList = arrayListOf<ViewItem<*, *>>()
                    // addHeaderState runs a second time into a throwaway list only to count the
                    // header rows it produces, which is 0 or 1. The row it builds there is not
                    // used.
                    addHeaderState(component, headerList)
                    // 앞서 추가된 헤더 아이템 수만큼 목록 끝에서 꺼내 원래 순서로 전달
                    val assemblePooledGoodsStates = List(headerList.size) { itemList.removeLastOrNull() }.filterNotNull().reversed()
                    // pendingHeaderItems is an unchecked cast of the removed rows. pageId is the
                    // componentId, and logging is the component's, not the body's.
                    itemList += createStateItem(
                        component,
                        BannerType.AssembleFilterGoodsList,
                        assembleFilterGoodsListStateFactory.create(
                            body = assembleFilterBody,
                            pageId = component.componentId,
                            pendingHeaderItems = assemblePooledGoodsStates as List<ViewItem<BannerType, *>>,
                            logging = component.logging
                        )
                    )
                }
            }
            // Card lists. Entries that are not CardListLoggableItem are dropped, the rest become
            // slots through cardListItemStateMappers, and the slots are cut into rows of 2 or 3.
            // Example: a THREE_COL list with 8 entries, one of whose types has no provider, yields
            // 7 slots, giving rows of 3, 3 and 1. The last row is short, not padded.
            ComponentItemType.TWO_COL_CARD_LIST,
            ComponentItemType.THREE_COL_CARD_LIST -> {
                val listComponent = (component as CardListComponent<*, *, *, *>)
                listComponent.itemList
                    .filterIsInstance<CardListLoggableItem>()
                    .mapNotNull { loggableItem ->
                        cardListItemStateMappers[loggableItem.type]?.slotFor(loggableItem.itemEntity)
                    }.chunked(if (itemType == ComponentItemType.TWO_COL_CARD_LIST) 2 else 3)
                    .forEach { chunkedCardListItems ->
                        createStateItem(
                            component,
                            if (itemType == ComponentItemType.TWO_COL_CARD_LIST) BannerType.TwoColCardList else BannerType.ThreeColCardList,
                            chunkedCardListItems
                        ).also { state ->
                            chunkedCardListItems.forEach {
                                // Each SlotHolder in a row gets the identity hash of that row's
                                // ViewItem as its position. The value ties the slot to that
                                // particular row object rather than to an index, and slots that
                                // are not SlotHolder are left unchanged.
                                if (it is SlotHolder) it.setPosition(
                                    System.identityHashCode(state))
                            }
                        }.let(itemList::add)
                    }
            }
            // All dividers of a DIVIDER component go into a single row as a list. Each item must
            // be a Divider, or the cast throws.
            ComponentItemType.DIVIDER -> {
                val listComponent = component as ListComponent<*, *, *, *>
                // Unlike createStateItem, this sets key to a fresh `Any()`. That object
                // matches no other key, so the divider row is never tied to the component's
                // impression key.
                itemList += ViewItem(
                    type = BannerType.DividerList,
                    item = listComponent.itemList.map { loggableItem ->
                        dividerStateFactory.create(
                            divider = loggableItem.item as Divider,
                            logging = loggableItem.logging
                        )
                    },
                    componentId = listComponent.componentId,
                    key = Any(),
                )
            }
            // SUMMARY passes each item object through unchanged as the row state, one row per
            // item. A null item makes `as Any` throw.
            ComponentItemType.SUMMARY -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.forEach {
                    itemList += createStateItem(
                        component = component,
                        bannerType = BannerType.Summary,
                        state = it.item as Any
                    )
                }
            }
            // One row holds every chip, and an empty item list still adds a row with an empty chip
            // list.
            ComponentItemType.HORIZONTAL_CHIP_LIST -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.HorizontalChipList,
                    listComponent.itemList.map { loggableItem ->
                        ChipItem(
                            chip = loggableItem.item as Chip,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    }
                )
            }
            // All image chip states are built first. They are then wrapped together with size and
            // indicator settings from the optional body into one ImageChipUiState row.
            ComponentItemType.HORIZONTAL_IMAGE_CHIP_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                val body = listComponent.body?.item as ImageChipListBody?
                val chipList = listComponent.itemList.map { loggableItem ->
                    val chipItem = loggableItem.item as ImageChipItem
                    imageChipStateFactory.create(
                        item = chipItem,
                        logging = loggableItem.logging
                    )
                }
                // chipSize is a string in the body, converted with valueOf. Each of these falls
                // back to LARGE: a missing body, a null chipSize, or a string that names no
                // ImageChipSize constant (valueOf throws, and the catch turns that into null). The
                // name must match a constant exactly, including case.
                val chipSize = body?.chipSize
                    ?.let { try { ImageChipSize.valueOf(it) } catch (_: Throwable) { null } }
                    ?: ImageChipSize.LARGE
                // hasIndicator defaults to false when there is no body, and it is passed on as
                // expandable.
                val hasIndicator = body?.hasIndicator ?: false
                itemList += createStateItem(
                    component,
                    BannerType.HorizontalImageChipList,
                    ImageChipUiState(
                        chips = ArrayList(chipList),
                        chipSize = chipSize,
                        expandable = hasIndicator
                    )
                )
            }
            // A square component holds a list of lists, and each inner list becomes one row of
            // FeaturedShortCutItems. Row sizes therefore come from the data, not from a chunk size
            // here, and an empty inner list still yields an empty row.
            ComponentItemType.TWO_COL_FEATURED_SHORTCUT_LIST -> {
                val squareComponent = (component as SquareComponent<*, *, *, *>)
                squareComponent.itemList.forEach { loggableItems ->
                    val states = loggableItems.map { loggableItem ->
                        FeaturedShortCutItem(
                            featuredShortCut = loggableItem.item as FeaturedShortCut,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    }
                    itemList += createStateItem(
                        component,
                        BannerType.TwoColFeaturedShortCutList,
                        states
                    )
                }
            }
            // The whole item list and the optional body go into a single ExpandableCategoryState
            // row. Both are unchecked generic casts, so element types are not verified at this
            // point.
            ComponentItemType.EXPANDABLE_CATEGORY_LIST -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.ExpandableCategoryList,
                    ExpandableCategoryState(
                        body = listComponent.body as LoggableItem<CategoryTheme>?,
                        itemList = listComponent.itemList as List<LoggableItem<ShortCut>>,
                        screenContext = screenContext
                    )
                )
            }
            // One row per frequently visited market. Only the item and screenContext reach
            // FrequentlyMarketHolder; the entry's logging is not passed.
            ComponentItemType.FREQUENTLY_VISITED_MARKET_LIST -> {
                val listComponent = (component as FrequentlyMarketComponent<*, *, *, *>)
                listComponent.itemList.forEach { loggableItem ->
                    itemList += createStateItem(
                        component,
                        BannerType.FrequentlyVisitedMarket,
                        FrequentlyMarketHolder(
                            item = loggableItem.item as FrequentlyMarket,
                            screenContext = screenContext,
                        )
                    )
                }
            }
            // Banners are separated by height-14 spacer rows placed only between banners. Example:
            // 3 banners give banner, spacer, banner, spacer, banner, which is 5 rows. A single
            // banner gets no spacer.
            ComponentItemType.VERTICAL_BANNER_LIST -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                listComponent.itemList.forEachIndexed { index, loggableItem ->
                    if (index != 0) {
                        itemList += createDividerSpacer(component, 14)
                    }
                    itemList += createStateItem(
                        component,
                        BannerType.VerticalBannerList,
                        VerticalBannerItem(
                            banner = loggableItem.item as VerticalBanner,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    )
                }
            }
            // ROLLING_BANNER_LIST, TODAY_ROLLING_BANNER and TODAY_SHORT_BANNER all build the same
            // RollingBannerController from the item list and the optional BannerBody. Only the
            // BannerType, and so the layout, differs.
            ComponentItemType.ROLLING_BANNER_LIST -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.RollingBannerList,
                    RollingBannerController(
                        banners = listComponent.itemList as List<LoggableItem<RollingBanner>>,
                        bannerBody = listComponent.body?.item as BannerBody?,
                        screenContext = screenContext
                    )
                )
            }
            ComponentItemType.TODAY_ROLLING_BANNER -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.TodayRollingBanner,
                    RollingBannerController(
                        banners = listComponent.itemList as List<LoggableItem<RollingBanner>>,
                        bannerBody = listComponent.body?.item as BannerBody?,
                        screenContext = screenContext
                    )
                )
            }
            ComponentItemType.TODAY_SHORT_BANNER -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.TodayShortBanner,
                    RollingBannerController(
                        banners = listComponent.itemList as List<LoggableItem<RollingBanner>>,
                        bannerBody = listComponent.body?.item as BannerBody?,
                        screenContext = screenContext
                    )
                )
            }
            // Entries whose item is not an Icon are dropped, and the rest go into one
            // IconGridState row. iconDescription uses `as?`, so a body item of another class
            // becomes null instead of throwing. listId is the componentId.
            ComponentItemType.SCROLLABLE_ICON_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                val states = listComponent.itemList
                    .mapNotNull { loggableItem ->
                        loggableItem.item
                            .let { it as? Icon }
                            ?.let { icon -> iconStateFactory.create(icon, loggableItem.logging, BannerType.ScrollableIconList) }
                    }
                itemList += createStateItem(
                    component = component,
                    bannerType = BannerType.ScrollableIconList,
                    state = IconGridState(
                        iconList = ArrayList(states),
                        iconDescription = listComponent.body?.item as? IconDescription,
                        listId = listComponent.componentId,
                        screenContext = screenContext
                    )
                )
            }
            // Chunking by 4 happens before non-Icon entries are dropped, so any row can hold fewer
            // than 4 icons. Example: 9 entries give rows of 4, 4 and 1, and if one entry in the
            // first chunk is not an Icon, that row holds 3. No spacers are added between these
            // rows.
            ComponentItemType.FOUR_COL_ICON_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.chunked(4).forEach { chunkedIcons ->
                    itemList += createStateItem(
                        component = component,
                        bannerType = BannerType.FourColIconList,
                        state = chunkedIcons.mapNotNull { loggableItem ->
                            loggableItem.item.let { it as? Icon }
                                ?.let { icon -> iconStateFactory.create(icon, loggableItem.logging, BannerType.FourColIconList) }
                        }
                    )
                }
            }
            // Rows of 5 with a height-4 spacer between rows and a height-26 spacer after the last
            // row. Example: 12 icons give row(5), spacer 4, row(5), spacer 4, row(2), spacer 26,
            // which is 6 rows.
            ComponentItemType.FIVE_COL_ICON_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.chunked(5).forEachIndexed { index, chunkedIcons ->
                    if (index != 0) {
                        itemList += createDividerSpacer(component, 4)
                    }
                    itemList += createStateItem(
                        component = component,
                        bannerType = BannerType.FiveColIconList,
                        state = chunkedIcons.mapNotNull { loggableItem ->
                            loggableItem.item.let { it as? Icon }
                                ?.let { icon -> iconStateFactory.create(icon, loggableItem.logging, BannerType.FiveColIconList) }
                        }
                    )
                }
                // This trailing spacer is outside the loop, so it is appended even when the item
                // list is empty and no icon rows were added.
                itemList += createDividerSpacer(component, 26)
            }
            // Goods cards are mapped by goodsCardMapper and cut into rows of 2. Example: 5 goods
            // give rows of 2, 2 and 1.
            ComponentItemType.TWO_COL_GOODS_LIST -> {
                val listComponent = component as GoodsListComponent<*, *, *, *>
                val goodsList = listComponent.itemList
                val goodsStates = goodsCardMapper.toLoggableList(goodsList)
                goodsStates.chunked(2).forEach { chunkedGoods ->
                    val state = createStateItem(
                        component,
                        BannerType.TwoColGoodsList,
                        chunkedGoods
                    ).also {
                        // The identity hash of the row's ViewItem is given to every
                        // GoodsItemPresenter in the row through setParentIdentity, and other state
                        // classes in the chunk are left as they are. The value identifies this
                        // particular ViewItem object, not the row's index.
                        val listHashCode = System.identityHashCode(it)
                        chunkedGoods.forEach { goodsState ->
                            if (goodsState is GoodsItemPresenter) {
                                goodsState.setParentIdentity(listHashCode)
                            }
                        }
                    }
                    itemList.add(state)
                }
            }
            // Same steps as TWO_COL_GOODS_LIST, rows of 2 with parent identities set; only the
            // BannerType differs.
            ComponentItemType.TWO_COL_BRAND_GOODS_LIST -> {
                val listComponent = component as GoodsListComponent<*, *, *, *>
                val goodsList = listComponent.itemList
                val goodsStates = goodsCardMapper.toLoggableList(goodsList)
                goodsStates.chunked(2).forEach { chunkedGoods ->
                    val state = createStateItem(
                        component,
                        BannerType.TwoColBrandGoodsList,
                        chunkedGoods
                    ).also {
                        val listHashCode = System.identityHashCode(it)
                        chunkedGoods.forEach { goodsState ->
                            if (goodsState is GoodsItemPresenter) {
                                goodsState.setParentIdentity(listHashCode)
                            }
                        }
                    }
                    itemList += state
                }
            }
            // Same pattern with rows of 3. Example: 7 goods give rows of 3, 3 and 1, and each
            // presenter gets its own row's identity hash.
            ComponentItemType.THREE_COL_GOODS_LIST -> {
                val listComponent = component as GoodsListComponent<*, *, *, *>
                val goodsList = listComponent.itemList
                val goodsStates = goodsCardMapper.toLoggableList(goodsList)
                goodsStates.chunked(3).forEach { chunkedGoods ->
                    val state = createStateItem(
                        component,
                        BannerType.ThreeColGoodsList,
                        chunkedGoods
                    ).also {
                        val listHashCode = System.identityHashCode(it)
                        chunkedGoods.forEach { goodsState ->
                            if (goodsState is GoodsItemPresenter) {
                                goodsState.setParentIdentity(listHashCode)
                            }
                        }
                    }
                    itemList += state
                }
            }
            // A goods carousel is always a single row. Its initial cards come from
            // goodsCardMapper. Extra query values for the carousel factory come from the header's
            // selected option and from the saved "goods_sno".
            ComponentItemType.GOODS_CAROUSEL -> {
                val listComponent = component as GoodsListComponent<*, *, *, *>
                // Reads "goods_sno" from the screen's saved state. When nothing was saved it is
                // null, and that key is left out of the query.
                val savedGoodsSno = screenContext.savedState.get<Long>("goods_sno")
                val goodsList = listComponent.itemList
                val goodsStates = goodsCardMapper.toLoggableList(goodsList)

                // The selected option adds one queryName-to-queryValue pair only when the header
                // type is HEADLINE_SELECTABLE_ONE_LINE and its item is a ComponentSelectableTitle;
                // any other header adds nothing. "goods_sno" is put afterwards, so a selected
                // queryName equal to "goods_sno" would be overwritten. Example: queryName "sort"
                // with a saved 42 gives {sort=<queryValue>, goods_sno=42}.
                val query = buildMap<String, Any?> {
                    when (listComponent.type.header) {
                        ComponentHeaderType.HEADLINE_SELECTABLE_ONE_LINE -> {
                            val selectableTitle =
                                listComponent.header?.item as? ComponentSelectableTitle
                            selectableTitle?.let {
                                put(it.selectedValue.queryName, it.selectedValue.queryValue)
                            }
                        }
                        else -> {}
                    }

                    if (savedGoodsSno != null) {
                        put(
                            "goods_sno",
                            savedGoodsSno
                        )
                    }
                }

                // goodsSno receives the componentId. The body is passed as an unchecked, nullable
                // LoggableItem<GoodsCardBody>, and the card list is copied into a new ArrayList.
                val state = createStateItem(
                    component,
                    BannerType.GoodsCardCarousel,
                    goodsCardCarouselStateFactory.create(
                        initialItemList = ArrayList(goodsStates),
                        carouselItem = listComponent.body as LoggableItem<GoodsCardBody>?,
                        goodsSno = listComponent.componentId,
                        extraQueries = query
                    )
                ).also {
                    // After the row exists, every GoodsItemPresenter currently in
                    // getRightTabs().value gets the row's identity hash as its parent. A
                    // GoodsCarouselViewModel state also gets the same hash as its position offset.
                    // Only the cards present at this moment are tagged here.
                    val goodsState = it.item
                    val listHashCode = System.identityHashCode(it)
                    goodsState.getRightTabs().value.forEach { itemState ->
                        if (itemState is GoodsItemPresenter) {
                            itemState.setParentIdentity(listHashCode)
                        }
                    }

                    if (goodsState is GoodsCarouselViewModel) {
                        goodsState.setPositionOffset(listHashCode)
                    }
                }

                itemList += state
            }
            // Each store becomes one row whose BannerType and state class follow StoreCore.type.
            // MARKET goes through marketCoreStateFactory, BRAND and BRAND_WITH_IMAGE through
            // BrandClickHandler, and LICENSED_IP through BrandItem. The when has no else, so every
            // StoreCore.TYPE needs a branch here.
            ComponentItemType.STORE_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList
                    .filterIsInstance<LoggableItem<*>>()
                    .forEachIndexed { index, loggableItem ->
                        val state = when ((loggableItem.item as StoreCore).type) {
                            StoreCore.TYPE.MARKET -> createStateItem(
                                component,
                                BannerType.MarketList,
                                marketCoreStateFactory.create(
                                    targetMarket = (loggableItem.item as StoreCore).toMarketCore(),
                                    logging = loggableItem.logging
                                )
                            )

                            StoreCore.TYPE.BRAND -> createStateItem(
                                component,
                                BannerType.BrandList,
                                BrandClickHandler(
                                    item = (loggableItem.item as StoreCore).toBrandCore(),
                                    logging = loggableItem.logging,
                                    screenContext = screenContext
                                )
                            )
                            StoreCore.TYPE.BRAND_WITH_IMAGE -> createStateItem(
                                component,
                                BannerType.BrandWithImage,
                                BrandClickHandler(
                                    item = (loggableItem.item as StoreCore).toBrandCore(),
                                    logging = loggableItem.logging,
                                    screenContext = screenContext
                                )
                            )
                            StoreCore.TYPE.LICENSED_IP -> createStateItem(
                                component,
                                BannerType.LicensedIpList,
                                BrandItem(
                                    brand = (loggableItem.item as StoreCore).toBrandCore(),
                                    logging = loggableItem.logging,
                                    screenContext = screenContext
                                )
                            )
                        }
                        itemList += state
                        // A height-1 divider row with empty logging follows each store, except
                        // BRAND_WITH_IMAGE entries and the last entry. Example: MARKET,
                        // BRAND_WITH_IMAGE, BRAND give market, divider, brand-with-image, brand.
                        // No divider follows the image brand or the final brand.
                        if ((loggableItem.item as StoreCore).type != StoreCore.TYPE.BRAND_WITH_IMAGE && index != listComponent.itemList.size - 1) {
                            val divider = Divider(1, "#eeeeee")
                            itemList += createStateItem(
                                component,
                                BannerType.DividerList,
                                state = listOf(
                                    dividerStateFactory.create(
                                        divider = divider,
                                        logging = Logging.EMPTY
                                    )
                                )
                            )
                        }
                    }
            }
            // All badges become MarketBadgeLinks, which createMarketCarousel wraps into one
            // carousel row. The carousel receives the component's logging, and each link keeps its
            // own item's logging.
            ComponentItemType.MARKET_BADGE_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                itemList += createStateItem(
                    component,
                    BannerType.MarketBadgeList,
                    listComponent.itemList.map { loggableItem ->
                        MarketBadgeLink(
                            item = loggableItem.item as MarketBadge,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    }.let { item ->
                        createMarketCarousel(
                            items = ArrayList(item),
                            logging = listComponent.logging,
                            screenContext = screenContext,
                        )
                    }
                )
            }
            // The row state is a Pair of the badge list and a row limit. rowLimit is the body's
            // row, or 3 when the body or its row is null. Example: no body gives (badges, 3).
            ComponentItemType.MARKET_SMALL_BADGE_LIST -> {
                val listComponent = component as ListFlexibleComponent<*, *, *, *>
                val rowLimit = (listComponent.body as MarketSmallBadgeBody?)?.row ?: 3
                itemList +=
                    createStateItem(
                        component,
                        BannerType.MarketSmallBadgeList,
                        listComponent.itemList.map { loggableItem ->
                            MarketSmallBadgeLink(
                                item = loggableItem.item as MarketSmallBadge,
                                logging = loggableItem.logging,
                                screenContext = screenContext
                            )
                        } to rowLimit,
                    )
            }
            // All pre-bid goods go into one carousel row as a list of GarneRixItemModel, each
            // carrying its own entry's logging.
            ComponentItemType.SPEED_AUCTION_PRE_BID_CAROUSEL -> {
                val listComponent = component as ListComponent<*, *, *, *>
                itemList += createStateItem(
                    component,
                    BannerType.GarneRixPreBidCarousel,
                    listComponent.itemList.map { loggableItem ->
                        GarneRixItemModel(
                            item = loggableItem.item as GarneRixPreBidGoods,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    }
                )
            }
            // index comes from currentItemIndex, so it is whatever itemIndex holds when this
            // component is mapped. listId is the componentId, and the item list cast is unchecked.
            ComponentItemType.LIVE_PROFILE_BADGE_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                itemList += createStateItem(
                    component,
                    BannerType.LiveProfileBadgeList,
                    LiveProfileBadgeList(
                        itemList = listComponent.itemList as List<LoggableItem<LiveProfileBadge>>,
                        index = currentItemIndex(),
                        listId = listComponent.componentId,
                        screenContext = screenContext
                    )
                )
            }
            // Uses map, not mapNotNull. An entry whose item is not a MarketCore stays in the list
            // as null, so the list keeps one element per entry in server order. Example: [market,
            // other, market] gives [state, null, state].
            ComponentItemType.TWO_IMAGE_MARKET_CAROUSEL,
            ComponentItemType.THREE_IMAGE_MARKET_CAROUSEL -> {
                val listComponent = component as ListComponent<*, *, *, *>
                itemList += createStateItem(
                    component,
                    if (itemType == ComponentItemType.TWO_IMAGE_MARKET_CAROUSEL) BannerType.TwoImageMarketCarousel else BannerType.ThreeImageMarketCarousel,
                    listComponent.itemList.map { loggableItem ->
                        (loggableItem.item as? MarketCore)?.let {
                            marketCoreStateFactory.create(it, loggableItem.logging)
                        }
                    }
                )
            }
            // Adds a filter row only when the body is present. Here the body itself, not
            // body.item, is cast to FilterBody, and itemId is the componentId.
            ComponentItemType.FILTER_LIST -> {
                val listComponent = (component as ListFlexibleComponent<*, *, *, *>)
                (listComponent.body as FilterBody?)?.let { filter ->
                    itemList += createStateItem(
                        component,
                        BannerType.Filter,
                        filterStateFactory.create(
                            itemId = listComponent.componentId,
                            item = filter,
                            logging = listComponent.logging
                        )
                    )
                }
            }
            // Always adds one row, even with a null body or no rows. id is the componentId, and
            // the row list cast is unchecked.
            ComponentItemType.MULTI_CHECKBOX_FILTER -> {
                val listComponent = (component as FlatListFlexibleComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.MultiCheckboxFilter,
                    multiCheckboxFilterStateFactory.create(
                        id = listComponent.componentId,
                        body = listComponent.body as MultiCheckboxFilterBody?,
                        rows = listComponent.itemList as List<MultiCheckboxFilterRow>,
                        logging = listComponent.logging
                    )
                )
            }
            // The body is required. `as RelatedEventBody` is non-nullable, so a missing body or
            // item throws. The body's type picks one BannerType shared by every event in the list,
            // with one row per event. That when has no else, so each RelatedEventType needs a
            // BannerType.
            ComponentItemType.RELATED_EVENT -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                val relatedEventBody = listComponent.body?.item as RelatedEventBody
                val relatedEventType = relatedEventBody.type
                listComponent.itemList.forEach { loggableItem ->
                    val bannerType = when (relatedEventType) {
                        RelatedEventType.SINGLE -> BannerType.RelatedSingleEvent
                        RelatedEventType.LEFT_RELATED -> BannerType.RelatedLeftEvent
                        RelatedEventType.RIGHT_RELATED -> BannerType.RelatedRightEvent
                    }
                    itemList += createStateItem(
                        component,
                        bannerType,
                        PromotionItem2(
                            item = loggableItem.item as Promotion,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    )
                }
            }
            // Banners are first built as PromotionItem2 and then handed together, with the
            // optional body, to createBannerCarouselState, giving one carousel row.
            ComponentItemType.BANNER_CAROUSEL -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.BannerCarousel,
                    listComponent.itemList.map { loggableItem ->
                        PromotionItem2(
                            item = loggableItem.item as Promotion,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    }.let { bannerList -> createBannerCarouselState(
                        bannerList = ArrayList(bannerList),
                        bannerBody = listComponent.body as LoggableItem<BannerCarouselBody>?,
                        screenContext = screenContext
                    ) }
                )
            }
            // EMPTY adds its single row only when the component has a body; without one it adds
            // nothing. SEARCH_BAR, SORTING_GOODS_LIST, COMPANY_INFO, TASTE_ONBOARDING_CARD,
            // BANNER_WITH_ACTION_BUTTON and MARKET_BRANDING_ADS follow the same rule.
            ComponentItemType.EMPTY -> {
                (component as ListComponent<*, *, *, *>).body?.let { body ->
                    itemList += createStateItem(
                        component,
                        BannerType.EmptyDescription,
                        createEmptyDescriptionItem(
                            emptyDescription = body.item as EmptyDescription,
                            screenContext = screenContext
                        )
                    )
                }
            }
            // SearchBarComponentFactory is called directly, not through an injected factory, and
            // it receives the body's logging.
            ComponentItemType.SEARCH_BAR -> {
                (component as ListComponent<*, *, *, *>).body?.let { body ->
                    itemList += createStateItem(
                        component,
                        BannerType.SearchBar,
                        SearchBarComponentFactory.create(
                            item = body.item as SearchBar,
                            logging = body.logging,
                            screenContext = screenContext,
                        )
                    )
                }
            }
            // As with SUMMARY, each item is used unchanged as the row state, one row per item, and
            // a null item makes the cast throw.
            ComponentItemType.TWO_LINE_MESSAGE -> {
                (component as ListComponent<*, *, *, *>).itemList.forEach { loggableItem ->
                    itemList += createStateItem(
                        component = component,
                        bannerType = BannerType.TwoLineMessage,
                        state = loggableItem.item as Any
                    )
                }
            }
            // All grid events go into one row as a list of GridEventItem. An empty list still adds
            // a row.
            ComponentItemType.EVENT_GRID -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.EventGrid,
                    listComponent.itemList.map { loggableItem ->
                        GridEventItem(
                            gridEvent = loggableItem.item as GridEvent,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    }
                )
            }
            // The whole filter list becomes one row. groupId is the componentId, and logging is
            // the component's.
            ComponentItemType.CHECKBOX_FILTER_LIST -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                itemList += createStateItem(
                    component,
                    BannerType.CheckboxFilterList,
                    checkboxFiltersStateFactory.create(
                        groupId = listComponent.componentId,
                        filters = listComponent.itemList as List<LoggableItem<CheckboxFilters>>,
                        logging = listComponent.logging
                    )
                )
            }
            // itemId is the componentId, and logging comes from the body, not the component.
            ComponentItemType.SORTING_GOODS_LIST -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                listComponent.body?.let { body ->
                    itemList += createStateItem(
                        component,
                        BannerType.SortingGoodsList,
                        sortingGoodsListStateFactory.create(
                            itemId = listComponent.componentId,
                            item = body.item as SortingGoodsList,
                            logging = body.logging
                        )
                    )
                }
            }
            // The company info row receives only the body's item; neither body nor component
            // logging is passed.
            ComponentItemType.COMPANY_INFO -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                listComponent.body?.let { body ->
                    itemList += createStateItem(
                        component,
                        BannerType.CompanyInfo,
                        companyInfoStateFactory.create(
                            companyInfo = body.item as CompanyInfo
                        )
                    )
                }
            }

            // Entries that are not DescriptionCard are dropped, and the remaining cards form one
            // carousel row. An empty or fully filtered list still adds a row with an empty list.
            ComponentItemType.DESCRIPTION_CARD_CAROUSEL -> {
                val listComponent = component as ListComponent<*, *, *, *>
                val states = listComponent.itemList
                    .mapNotNull { loggableItem ->
                        loggableItem.item
                            .let { it as? DescriptionCard }
                            ?.let { descriptionCard ->
                                descriptionCardStateFactory.create(descriptionCard, loggableItem.logging)
                            }
                    }

                itemList += createStateItem(
                    component,
                    BannerType.DescriptionCardCarousel,
                    states
                )
            }

            // One row per notification guide, each with its own entry's logging.
            ComponentItemType.NOTIFICATION_GUIDE -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.forEach { loggableItem ->
                    itemList += createStateItem(
                        component,
                        BannerType.NotificationGuide,
                        notificationGuideStateFactory.create(
                            notificationGuide = loggableItem.item as NotificationGuide,
                            logging = loggableItem.logging
                        )
                    )
                }
            }

            // The whole list, through an unchecked cast, goes into a single FlipDescriptionRotator
            // row.
            ComponentItemType.FLIP_DESCRIPTION_CARD -> {
                val listComponent = component as ListComponent<*, *, *, *>
                itemList += createStateItem(
                    component,
                    BannerType.FlipDescriptionCard,
                    FlipDescriptionRotator(listComponent.itemList as List<LoggableItem<FlipDescriptionCard>>, screenContext)
                )
            }

            // One row per profile info entry.
            ComponentItemType.PROFILE_INFO -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.forEach { loggableItem ->
                    itemList += createStateItem(
                        component,
                        BannerType.ProfileInfo,
                        ProfileInfoItem(
                            item = loggableItem.item as ProfileInfo,
                            logging = loggableItem.logging,
                            screenContext = screenContext
                        )
                    )
                }
            }

            // Outfit cards go in rows of 2. Unlike goods rows, no parent identity is assigned.
            // Example: 3 cards give rows of 2 and 1.
            ComponentItemType.TWO_COL_OUTFIT_LIST -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList
                    .map { loggableItem ->
                        outfitCardStateFactory.create(
                            item = loggableItem.item as OutfitCard,
                            logging = loggableItem.logging
                        )
                    }.chunked(2).forEach { chunkedOutfitCardItems ->
                        itemList += createStateItem(
                            component,
                            BannerType.TwoColOutfitList,
                            chunkedOutfitCardItems
                        )
                    }
            }

            // Every banner gets the same delayMillis, read from the body item's promotionSno, or
            // 0L when that chain yields null. All banner states then share one row.
            ComponentItemType.PROMOTION_SHORT_BANNER -> {
                val listComponent = component as ListComponent<*, *, *, *>
                val states = listComponent.itemList
                    .map { loggableItem ->
                        promotionBannerStateFactory.create(
                            item = loggableItem.item as PromotionBanner,
                            logging = loggableItem.logging,
                            delayMillis = (listComponent.body?.item as PromotionBannerBody?)?.promotionSno ?: 0L
                        )
                    }

                itemList += createStateItem(
                    component,
                    BannerType.PromotionShortBanner,
                    states
                )
            }

            // Each neon banner gets its own row. All states are created before any row is added.
            ComponentItemType.NEON_SIGN_BOARD -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList
                    .map { loggableItem ->
                        neonBannerStateFactory.create(
                            item = loggableItem.item as NeonBanner,
                            logging = loggableItem.logging
                        )
                    }.forEach { state ->
                        itemList += createStateItem(
                            component,
                            BannerType.NeonSignBoard,
                            state
                        )
                    }
            }

            // The body's item becomes the onboarding card and its logging goes with it. Without a
            // body, no row is added.
            ComponentItemType.TASTE_ONBOARDING_CARD -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.body?.let { promotionListBody ->
                    val state = onboardingCardStateFactory.create(
                        card = promotionListBody.item as OnboardingCard,
                        logging = promotionListBody.logging
                    )
                    itemList += createStateItem(
                        component,
                        BannerType.OnboardingCard,
                        state
                    )
                }
            }
            // With a body, adds the three-column filter row followed by a height-1 divider row
            // with empty logging. Without a body, neither row is added.
            ComponentItemType.THREE_COL_FILTER -> {
                val listComponent = (component as ListFlexibleComponent<*, *, *, *>)
                val body = listComponent.body as ThreeColFilter?
                body?.let { filter ->
                    val threeColFilters = threeColFilterStateFactory.create(
                        itemId = listComponent.componentId,
                        source = filter
                    )
                    itemList += createStateItem(
                        component,
                        BannerType.ThreeColFilter,
                        threeColFilters
                    )
                    itemList += createStateItem(
                        component,
                        BannerType.DividerList,
                        listOf(
                            dividerStateFactory.create(
                                divider = Divider(1, "#eeeeee"),
                                logging = Logging.EMPTY
                            )
                        )
                    )
                }
            }
            // One row per checkbox. Every row gets the componentId as index, so all checkboxes of
            // this component share that value.
            ComponentItemType.ONE_CHECKBOX_FILTER -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.forEach {
                    itemList +=
                        createStateItem(
                            component,
                            BannerType.OneCheckboxFilter,
                            oneCheckboxFilterStateFactory.create(
                                loggableItem = it as LoggableItem<OneCheckbox>,
                                index = listComponent.componentId
                            )
                        )
                }
            }
            // The body may be null and is passed through as is. The item list cast is unchecked.
            ComponentItemType.DOWNLOADABLE_COUPONS -> {
                val listComponent = component as ListComponent<*, *, *, *>
                // 다운받을 쿠폰이 없으면 UI를 노출하지 않음.
                if (listComponent.itemList.isNotEmpty()) {
                    itemList += createStateItem(
                        component,
                        BannerType.DownloadableCoupons,
                        downloadableCouponsStateFactory.create(
                            body = listComponent.body?.item as DownloadableCouponsBody?,
                            itemList = listComponent.itemList as List<LoggableItem<DownloadableCouponsItem>>
                        )
                    )
                }
            }
            // As with downloadable coupons, a null body is passed through and the item list cast
            // is unchecked.
            ComponentItemType.DOWNLOADED_COUPONS -> {
                val listComponent = component as ListComponent<*, *, *, *>
                // 쿠폰이 없으면 UI를 노출하지 않음.
                if (listComponent.itemList.isNotEmpty()) {
                    itemList += createStateItem(
                        component,
                        BannerType.DownloadedCoupons,
                        downloadedCouponsStateFactory.create(
                            body = listComponent.body?.item as DownloadedCouponsBody?,
                            items = listComponent.itemList as List<LoggableItem<DownloadedCouponsItem>>
                        )
                    )
                }
            }
            // One row per non-entry market, each with its own entry's logging.
            ComponentItemType.INPUT_NON_ENTRY_MARKET -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.forEach {
                    itemList +=
                        createStateItem(
                            component,
                            BannerType.InputNonEntryMarket,
                            nonEntryMarketStateFactory.create(
                                nonEntryMarket = it.item as NonEntryMarket,
                                logging = it.logging
                            )
                        )
                }
            }
            // One row per calendar item, built through goodsCarouselCalendarStateFactory.
            ComponentItemType.GOODS_CAROUSEL_CALENDAR -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.itemList.forEach {
                    itemList += createStateItem(
                        component,
                        BannerType.GoodsCarouselCalendar,
                        goodsCarouselCalendarStateFactory.create(
                            item = it.item as GoodsCarouselCalendar,
                            logging = it.logging
                        )
                    )
                }
            }
            // One carousel row. The body item and the body's logging are both nullable and are
            // passed as they are.
            ComponentItemType.BANNER_WITH_GOODS_CARD_CAROUSEL -> {
                val listComponent = component as ListComponent<*, *, *, *>
                itemList += createStateItem(
                    component,
                    BannerType.BannerWithGoodsCardCarousel,
                    bannerWithGoodsCardCarouselStateFactory.create(
                        body = listComponent.body?.item as BannerWithGoodsCardBody?,
                        itemList = listComponent.itemList as List<LoggableItem<BannerWithGoodsCard>>,
                        logging = listComponent.body?.logging
                    )
                )
            }
            // aspectRatio is the body's cardWidthRatio, or 0f when there is no body or body item.
            ComponentItemType.MAGAZINE_CAROUSEL -> {
                val listComponent = component as ListComponent<*, *, *, *>
                itemList += createStateItem(
                    component,
                    BannerType.MagazineCarousel,
                    magazineCarouselStateFactory.create(
                        itemList = listComponent.itemList as List<LoggableItem<Magazine>>,
                        aspectRatio = (listComponent.body?.item as MagazineBody?)?.cardWidthRatio ?: 0f,
                        logging = listComponent.body?.logging
                    )
                )
            }
            // timestamp receives the componentId, and item and logging come from the body.
            ComponentItemType.BANNER_WITH_ACTION_BUTTON -> {
                val listComponent = component as ListComponent<*, *, *, *>
                listComponent.body?.let { body ->
                    itemList += createStateItem(
                        component,
                        BannerType.BannerWithActionButton,
                        bannerWithActionButtonStateFactory.create(
                            item = body.item as BannerWithActionButton,
                            logging = body.logging,
                            timestamp = listComponent.componentId
                        )
                    )
                }
            }
            // The branding ads row is built only with a body, taking both its item and its
            // logging.
            ComponentItemType.MARKET_BRANDING_ADS -> {
                val listComponent = (component as ListComponent<*, *, *, *>)
                listComponent.body?.let { body ->
                    itemList += createStateItem(
                        component,
                        BannerType.MarketBrandingAds,
                        marketBrandingAdsStateFactory.create(
                            brandingAds = body.item as MarketBrandingAds,
                            logging = body.logging
                        )
                    )
                }
            }
            else -> {
                // An unknown item type only logs a debug message and adds no body rows. The header
                // and footer rows that transformItems adds are still kept, so such a component can
                // show a header on its own.
                ErrorLogger.d("정의되지 않은 ComponentType: ${component.type.itemList}")
            }
        }
    }

    // Returns itemIndex as it stands. Nothing in this class writes itemIndex, so the value is 0
    // unless other code sets it through the public var.
    fun currentItemIndex(): Int = itemIndex

    // Builds a blank spacer row: a DividerList row holding one divider of the given height, the
    // "#ffffff" color string and empty logging. It goes through createStateItem, so it shares the
    // component's key like any body row.
    fun createDividerSpacer(component: Component<*, *, *, *>, height: Int) = createStateItem(
        component = component,
        bannerType = BannerType.DividerList,
        state = listOf(
            dividerStateFactory.create(
                divider = Divider(height, "#ffffff"),
                logging = Logging.EMPTY
            )
        )
    )

    // Every body and footer row comes from here. `componentId` and `key` are both the
    // componentId, so all rows of one component share one impression key.
    fun <T : Any> createStateItem(
        component: Component<*, *, *, *>,
        bannerType: BannerType,
        state: T
    ) = ViewItem(
        type = bannerType,
        item = state,
        componentId = component.componentId, // Component 고유 ID
        key = component.componentId,
    )
}
