/*
 * Maps each component type name to the Component subclass that represents it, plus the optional
 * class of its repeated items and the optional class of its single body. Entries hold no logic;
 * everything is read through the three properties of whichever entry is selected. Several entries
 * share the same item class, or the same item and body pair, and differ only in name, so the name
 * alone tells those layouts apart. Every entry sets at least one of itemClass and bodyClass, and
 * the one left out is null.
 */
package com.meltatec.feature.ably.domain.dto.component

import com.meltatec.feature.ably.domain.dto.component.body.BannerBody
import com.meltatec.feature.ably.domain.dto.component.body.CategoryTheme
import com.meltatec.feature.ably.domain.dto.component.body.IconDescription
import com.meltatec.feature.ably.domain.dto.component.body.ImageChipListBody
import com.meltatec.feature.ably.domain.dto.component.body.MarketSmallBadgeBody
import com.meltatec.feature.ably.domain.dto.component.filter.FilterBody
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterBody
import com.meltatec.feature.ably.domain.dto.component.filter.MultiCheckboxFilterRow
import com.meltatec.feature.ably.domain.dto.component.filter.ThreeColFilter
import com.meltatec.feature.ably.domain.dto.component.item.CheckboxFilters
import com.meltatec.feature.ably.domain.dto.component.item.Chip
import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsBody
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsBody
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import com.meltatec.feature.ably.domain.dto.component.item.FeaturedShortCut
import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.feature.ably.domain.dto.component.item.FrequentlyMarket
import com.meltatec.feature.ably.domain.dto.component.item.GridEvent
import com.meltatec.feature.ably.domain.dto.component.item.Icon
import com.meltatec.feature.ably.domain.dto.component.item.ImageChipItem
import com.meltatec.feature.ably.domain.dto.component.item.LiveProfileBadge
import com.meltatec.feature.ably.domain.dto.component.item.MarketBadge
import com.meltatec.feature.ably.domain.dto.component.item.MarketSmallBadge
import com.meltatec.feature.ably.domain.dto.component.item.NonEntryMarket
import com.meltatec.feature.ably.domain.dto.component.item.NotificationGuide
import com.meltatec.feature.ably.domain.dto.component.item.OneCheckbox
import com.meltatec.feature.ably.domain.dto.component.item.OutfitCard
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.feature.ably.domain.dto.component.item.ProxyBody
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.feature.ably.domain.dto.component.item.GarneRixPreBidGoods
import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage
import com.meltatec.feature.ably.domain.dto.component.item.VerticalBanner
import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListItemRaw
import com.garlatec.android.domain.dto.section.sectionItem.item.Divider
import com.meltatec.feature.ably.domain.entity.CompanyInfo
import com.meltatec.feature.ably.domain.entity.brand.BannerWithActionButton
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCard
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCardBody
import com.meltatec.feature.ably.domain.entity.brand.Magazine
import com.meltatec.feature.ably.domain.entity.brand.MagazineBody
import com.meltatec.feature.ably.domain.entity.empty.EmptyDescription
import com.meltatec.feature.ably.domain.entity.event.BannerCarouselBody
import com.meltatec.feature.ably.domain.entity.event.Promotion
import com.meltatec.feature.ably.domain.entity.event.RelatedEventBody
import com.meltatec.feature.ably.domain.entity.market.MarketBrandingAds
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import com.meltatec.feature.ably.domain.entity.onboarding.OnboardingCard
import com.meltatec.feature.ably.domain.entity.promotion.NeonBanner
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBannerBody
import com.meltatec.feature.ably.domain.entity.search.SearchBar
import com.meltatec.feature.ably.domain.entity.store.StoreCore
import com.meltatec.feature.ably.domain.entity.summary.Summary
import com.meltatec.feature.commerce.domain.dto.component.item.AssembleFilterGoodsListBody
import com.meltatec.feature.commerce.domain.dto.component.item.GoodsCarouselCalendar
import com.meltatec.feature.commerce.domain.dto.component.item.SortingGoodsList
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardBody
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore

/**
 * Entries are declared with named arguments, so type is always set while itemClass and bodyClass
 * fall back to null when left out. The bound on type lets only Component subclasses compile here,
 * while the other two properties accept any class. Declaration order fixes each entry's ordinal
 * and the order returned by values(), so inserting or moving an entry shifts both.
 */
enum class ComponentItemType(
    val type: Class<out Component<*, *, *, *>>,
    val itemClass: Class<*>? = null,
    val bodyClass: Class<*>? = null
) {

    /**
     * Divider is imported from a separate domain package, while every other item class here comes
     * from this feature's or the commerce feature's packages.
     */
    DIVIDER(
        type = ListComponent::class.java,
        itemClass = Divider::class.java
    ),

    /**
     * PROXY and ASSEMBLE_FILTER_GOODS_LIST set only a body class, so their itemClass stays null
     * and code reading it must handle that.
     */
    PROXY(
        type = ListComponent::class.java,
        bodyClass = ProxyBody::class.java
    ),

    ASSEMBLE_FILTER_GOODS_LIST(
        type = ListComponent::class.java,
        bodyClass = AssembleFilterGoodsListBody::class.java
    ),

    SUMMARY(
        type = ListComponent::class.java,
        itemClass = Summary::class.java
    ),

    /**
     * The only entry typed SquareComponent.
     */
    TWO_COL_FEATURED_SHORTCUT_LIST(
        type = SquareComponent::class.java,
        itemClass = FeaturedShortCut::class.java
    ),

    /**
     * Chip items with no body, whereas the image variant below pairs its items with
     * ImageChipListBody.
     */
    HORIZONTAL_CHIP_LIST(
        type = ListComponent::class.java,
        itemClass = Chip::class.java
    ),
    HORIZONTAL_IMAGE_CHIP_LIST(
        type = ListComponent::class.java,
        itemClass = ImageChipItem::class.java,
        bodyClass = ImageChipListBody::class.java
    ),

    /**
     * ShortCut items are paired with CategoryTheme as the body.
     */
    EXPANDABLE_CATEGORY_LIST(
        type = ListComponent::class.java,
        itemClass = ShortCut::class.java,
        bodyClass = CategoryTheme::class.java
    ),

    /**
     * The only entry typed FrequentlyMarketComponent.
     */
    FREQUENTLY_VISITED_MARKET_LIST(
        type = FrequentlyMarketComponent::class.java,
        itemClass = FrequentlyMarket::class.java
    ),

    VERTICAL_BANNER_LIST(
        type = ListComponent::class.java,
        itemClass = VerticalBanner::class.java
    ),

    /**
     * SCROLLABLE_ICON_LIST, FOUR_COL_ICON_LIST and FIVE_COL_ICON_LIST all carry Icon items. Only
     * the scrollable one adds IconDescription as a body, so the two column variants differ by name
     * alone.
     */
    SCROLLABLE_ICON_LIST(
        type = ListComponent::class.java,
        itemClass = Icon::class.java,
        bodyClass = IconDescription::class.java
    ),

    FOUR_COL_ICON_LIST(
        type = ListComponent::class.java,
        itemClass = Icon::class.java
    ),

    FIVE_COL_ICON_LIST(
        type = ListComponent::class.java,
        itemClass = Icon::class.java
    ),

    /**
     * Four entries use GoodsListComponent with GoodsCore items: the three column lists here, which
     * have no body, and GOODS_CAROUSEL, which adds GoodsCardBody. The type and item class alone
     * cannot tell the column lists apart.
     */
    TWO_COL_GOODS_LIST(
        type = GoodsListComponent::class.java,
        itemClass = GoodsCore::class.java
    ),

    TWO_COL_BRAND_GOODS_LIST(
        type = GoodsListComponent::class.java,
        itemClass = GoodsCore::class.java
    ),

    THREE_COL_GOODS_LIST(
        type = GoodsListComponent::class.java,
        itemClass = GoodsCore::class.java
    ),

    STORE_LIST(
        type = ListComponent::class.java,
        itemClass = StoreCore::class.java
    ),

    MARKET_BADGE_LIST(
        type = ListComponent::class.java,
        itemClass = MarketBadge::class.java
    ),

    /**
     * ListFlexibleComponent is used here, by FILTER_LIST and by THREE_COL_FILTER, and of those
     * three only this entry has an item class.
     */
    MARKET_SMALL_BADGE_LIST(
        type = ListFlexibleComponent::class.java,
        itemClass = MarketSmallBadge::class.java,
        bodyClass = MarketSmallBadgeBody::class.java
    ),

    LIVE_PROFILE_BADGE_LIST(
        type = ListComponent::class.java,
        itemClass = LiveProfileBadge::class.java
    ),

    /**
     * The item class name differs from the entry name, so this argument is the only link between
     * them.
     */
    SPEED_AUCTION_PRE_BID_CAROUSEL(
        type = ListComponent::class.java,
        itemClass = GarneRixPreBidGoods::class.java
    ),

    /**
     * TWO_IMAGE_MARKET_CAROUSEL and THREE_IMAGE_MARKET_CAROUSEL share MarketCore items with no
     * body, so only the entry name separates them.
     */
    TWO_IMAGE_MARKET_CAROUSEL(
        type = ListComponent::class.java,
        itemClass = MarketCore::class.java
    ),

    THREE_IMAGE_MARKET_CAROUSEL(
        type = ListComponent::class.java,
        itemClass = MarketCore::class.java
    ),

    FILTER_LIST(
        type = ListFlexibleComponent::class.java,
        bodyClass = FilterBody::class.java
    ),

    /**
     * The only entry typed FlatListFlexibleComponent. It pairs MultiCheckboxFilterRow items with a
     * MultiCheckboxFilterBody body.
     */
    MULTI_CHECKBOX_FILTER(
        type = FlatListFlexibleComponent::class.java,
        itemClass = MultiCheckboxFilterRow::class.java,
        bodyClass = MultiCheckboxFilterBody::class.java
    ),

    /**
     * ROLLING_BANNER_LIST, TODAY_ROLLING_BANNER and TODAY_SHORT_BANNER declare identical triples,
     * so matching by classes back to an entry finds three candidates, and the name is the only
     * field that differs.
     */
    ROLLING_BANNER_LIST(
        type = ListComponent::class.java,
        itemClass = RollingBanner::class.java,
        bodyClass = BannerBody::class.java
    ),

    TODAY_ROLLING_BANNER(
        type = ListComponent::class.java,
        itemClass = RollingBanner::class.java,
        bodyClass = BannerBody::class.java
    ),

    TODAY_SHORT_BANNER(
        type = ListComponent::class.java,
        itemClass = RollingBanner::class.java,
        bodyClass = BannerBody::class.java
    ),

    /**
     * The only GoodsListComponent entry that also sets a body class.
     */
    GOODS_CAROUSEL(
        type = GoodsListComponent::class.java,
        itemClass = GoodsCore::class.java,
        bodyClass = GoodsCardBody::class.java
    ),

    /**
     * RELATED_EVENT and BANNER_CAROUSEL share Promotion items but pair them with different body
     * classes.
     */
    RELATED_EVENT(
        type = ListComponent::class.java,
        itemClass = Promotion::class.java,
        bodyClass = RelatedEventBody::class.java
    ),

    BANNER_CAROUSEL(
        type = ListComponent::class.java,
        itemClass = Promotion::class.java,
        bodyClass = BannerCarouselBody::class.java
    ),

    /**
     * EMPTY and SEARCH_BAR set only a body class, leaving itemClass null.
     */
    EMPTY(
        type = ListComponent::class.java,
        bodyClass = EmptyDescription::class.java
    ),

    SEARCH_BAR(
        type = ListComponent::class.java,
        bodyClass = SearchBar::class.java
    ),

    TWO_LINE_MESSAGE(
        type = ListComponent::class.java,
        itemClass = TwoLineMessage::class.java
    ),

    EVENT_GRID(
        type = ListComponent::class.java,
        itemClass = GridEvent::class.java
    ),

    /**
     * CheckboxFilters items go in a plain ListComponent, unlike MULTI_CHECKBOX_FILTER, which uses
     * FlatListFlexibleComponent with row items and a body.
     */
    CHECKBOX_FILTER_LIST(
        type = ListComponent::class.java,
        itemClass = CheckboxFilters::class.java
    ),

    /**
     * SortingGoodsList comes from the commerce package and fills the body slot here, not the item
     * slot.
     */
    SORTING_GOODS_LIST(
        type = ListComponent::class.java,
        bodyClass = SortingGoodsList::class.java
    ),

    COMPANY_INFO(
        type = ListComponent::class.java,
        bodyClass = CompanyInfo::class.java
    ),

    DESCRIPTION_CARD_CAROUSEL(
        type = ListComponent::class.java,
        itemClass = DescriptionCard::class.java
    ),

    NOTIFICATION_GUIDE(
        type = ListComponent::class.java,
        itemClass = NotificationGuide::class.java
    ),

    FLIP_DESCRIPTION_CARD(
        type = ListComponent::class.java,
        itemClass = FlipDescriptionCard::class.java
    ),

    PROFILE_INFO(
        type = ListComponent::class.java,
        itemClass = ProfileInfo::class.java
    ),

    /**
     * TWO_COL_CARD_LIST and THREE_COL_CARD_LIST are the only CardListComponent entries, and both
     * use CardListItemRaw items with no body.
     */
    TWO_COL_CARD_LIST(
        type = CardListComponent::class.java,
        itemClass = CardListItemRaw::class.java
    ),

    THREE_COL_CARD_LIST(
        type = CardListComponent::class.java,
        itemClass = CardListItemRaw::class.java
    ),

    TWO_COL_OUTFIT_LIST(
        type = ListComponent::class.java,
        itemClass = OutfitCard::class.java
    ),

    /**
     * PromotionBanner items are paired with PromotionBannerBody, while NEON_SIGN_BOARD below has
     * items only.
     */
    PROMOTION_SHORT_BANNER(
        type = ListComponent::class.java,
        itemClass = PromotionBanner::class.java,
        bodyClass = PromotionBannerBody::class.java
    ),

    NEON_SIGN_BOARD(
        type = ListComponent::class.java,
        itemClass = NeonBanner::class.java
    ),

    /**
     * OnboardingCard fills bodyClass, not itemClass, so this entry's item slot is null.
     */
    TASTE_ONBOARDING_CARD(
        type = ListComponent::class.java,
        bodyClass = OnboardingCard::class.java
    ),

    /**
     * Like FILTER_LIST, this entry has only a body under ListFlexibleComponent.
     */
    THREE_COL_FILTER(
        type = ListFlexibleComponent::class.java,
        bodyClass = ThreeColFilter::class.java
    ),

    ONE_CHECKBOX_FILTER(
        type = ListComponent::class.java,
        itemClass = OneCheckbox::class.java
    ),

    /**
     * DOWNLOADABLE_COUPONS and DOWNLOADED_COUPONS each pair their own item and body classes, and
     * none of these four classes is shared with another entry.
     */
    DOWNLOADABLE_COUPONS(
        type = ListComponent::class.java,
        itemClass = DownloadableCouponsItem::class.java,
        bodyClass = DownloadableCouponsBody::class.java
    ),

    DOWNLOADED_COUPONS(
        type = ListComponent::class.java,
        itemClass = DownloadedCouponsItem::class.java,
        bodyClass = DownloadedCouponsBody::class.java
    ),

    INPUT_NON_ENTRY_MARKET(
        type = ListComponent::class.java,
        itemClass = NonEntryMarket::class.java
    ),

    /**
     * GoodsCarouselCalendar uses ListComponent rather than GoodsListComponent, unlike
     * GOODS_CAROUSEL, and carries no GoodsCore items.
     */
    GOODS_CAROUSEL_CALENDAR(
        type = ListComponent::class.java,
        itemClass = GoodsCarouselCalendar::class.java
    ),

    MARKET_BRANDING_ADS(
        type = ListComponent::class.java,
        bodyClass = MarketBrandingAds::class.java
    ),

    /**
     * BANNER_WITH_GOODS_CARD_CAROUSEL and MAGAZINE_CAROUSEL each pair an item with its own body
     * class from the brand entity package.
     */
    BANNER_WITH_GOODS_CARD_CAROUSEL(
        type = ListComponent::class.java,
        itemClass = BannerWithGoodsCard::class.java,
        bodyClass = BannerWithGoodsCardBody::class.java
    ),

    MAGAZINE_CAROUSEL(
        type = ListComponent::class.java,
        itemClass = Magazine::class.java,
        bodyClass = MagazineBody::class.java
    ),

    /**
     * The semicolon after this last entry ends the entry list, so any property or function added
     * to the enum must come after it.
     */
    BANNER_WITH_ACTION_BUTTON(
        type = ListComponent::class.java,
        bodyClass = BannerWithActionButton::class.java
    );
}
