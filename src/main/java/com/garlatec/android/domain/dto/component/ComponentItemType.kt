/*
 * Catalogue of the item-list kinds a component can declare. Each constant binds the Component
 * implementation class expected for it, the class of its list items and, for some, the class of
 * its body. ComponentType holds one of these as itemList, so code with that value can reach the
 * three Class objects. Most constants use ListComponent, and several share identical classes,
 * differing only by name.
 */
package com.garlatec.android.domain.dto.component

import com.garlatec.android.domain.dto.component.body.BannerSize
import com.garlatec.android.domain.dto.component.body.CategoryTheme
import com.garlatec.android.domain.dto.component.body.IconDescription
import com.garlatec.android.domain.dto.component.filter.FilterBody
import com.garlatec.android.domain.dto.component.item.Chip
import com.garlatec.android.domain.dto.component.item.EventSubscribingButton
import com.garlatec.android.domain.dto.component.item.FeaturedShortCut
import com.garlatec.android.domain.dto.component.item.FrequentlyMarket
import com.garlatec.android.domain.dto.component.item.Icon
import com.garlatec.android.domain.dto.component.item.MarketFilter
import com.garlatec.android.domain.dto.component.item.PhotoCard
import com.garlatec.android.domain.dto.component.item.PopularCategory
import com.garlatec.android.domain.dto.component.item.RollingBanner
import com.garlatec.android.domain.dto.component.item.ShortCut
import com.garlatec.android.domain.dto.component.item.SubCategory
import com.garlatec.android.domain.dto.component.item.VerticalBanner
import com.garlatec.android.domain.dto.section.sectionItem.item.Divider
import com.garlatec.android.domain.entity.empty.EmptyDescription
import com.garlatec.android.domain.entity.event.BannerCarouselBody
import com.garlatec.android.domain.entity.event.Promotion
import com.garlatec.android.domain.entity.event.RelatedEventBody
import com.garlatec.android.domain.entity.goods.GoodsCardBody
import com.garlatec.android.domain.entity.goods.GoodsCore
import com.garlatec.android.domain.entity.market.MarketCore

/**
 * type is bounded to Component subclasses, so a non-component class cannot be registered;
 * itemClass and bodyClass default to null, so two-argument entries carry no body class.
 */
enum class ComponentItemType(
    val type: Class<out Component<*, *, *, *>>,
    val itemClass: Class<*>? = null,
    val bodyClass: Class<*>? = null,
) {
    DIVIDER(
        ListComponent::class.java,
        Divider::class.java
    ),
    /**
     * The only entry mapped to SquareComponent.
     */
    TWO_COL_FEATURED_SHORTCUT_LIST(
        SquareComponent::class.java,
        FeaturedShortCut::class.java
    ),
    HORIZONTAL_CHIP_LIST(
        ListComponent::class.java,
        Chip::class.java
    ),
    /**
     * Body class is the positional third argument, so an item class or an explicit null must come
     * before it.
     */
    EXPANDABLE_CATEGORY_LIST(
        ListComponent::class.java,
        ShortCut::class.java,
        CategoryTheme::class.java
    ),
    /**
     * The only entry tied to FrequentlyMarketComponent, whose item list is typed to
     * FrequentlyMarket whatever its Item parameter is.
     */
    FREQUENTLY_VISITED_MARKET_LIST(
        FrequentlyMarketComponent::class.java,
        FrequentlyMarket::class.java
    ),
    VERTICAL_BANNER_LIST(
        ListComponent::class.java,
        VerticalBanner::class.java
    ),
    SCROLLABLE_ICON_LIST(
        ListComponent::class.java,
        Icon::class.java,
        IconDescription::class.java,
    ),
    /**
     * Same classes as FIVE_COL_ICON_LIST; SCROLLABLE_ICON_LIST also uses Icon but adds
     * IconDescription as body.
     */
    FOUR_COL_ICON_LIST(
        ListComponent::class.java,
        Icon::class.java
    ),
    FIVE_COL_ICON_LIST(
        ListComponent::class.java,
        Icon::class.java
    ),
    FOUR_COL_SUBCATEGORY_LIST(
        ListComponent::class.java,
        SubCategory::class.java
    ),
    /**
     * GoodsCore serves four entries; the three list entries here are identical apart from name,
     * while GOODS_CAROUSEL adds a body class.
     */
    TWO_COL_GOODS_LIST(
        ListComponent::class.java,
        GoodsCore::class.java
    ),
    TWO_COL_BRAND_GOODS_LIST(
        ListComponent::class.java,
        GoodsCore::class.java
    ),
    THREE_COL_GOODS_LIST(
        ListComponent::class.java,
        GoodsCore::class.java
    ),
    MARKET_LIST(
        ListComponent::class.java,
        MarketCore::class.java
    ),
    /**
     * Identical arguments to MARKET_LIST.
     */
    MARKET_CAROUSEL(
        ListComponent::class.java,
        MarketCore::class.java
    ),
    /**
     * FILTER_LIST and EMPTY are the only entries with a null item class, so they carry a body
     * class alone.
     */
    FILTER_LIST(
        ListFlexibleComponent::class.java,
        null,
        FilterBody::class.java
    ),
    MARKET_FILTER_LIST(
        ListComponent::class.java,
        MarketFilter::class.java
    ),
    ROLLING_BANNER_LIST(
        ListComponent::class.java,
        RollingBanner::class.java,
        BannerSize::class.java
    ),
    GOODS_CAROUSEL(
        ListComponent::class.java,
        GoodsCore::class.java,
        GoodsCardBody::class.java
    ),
    /**
     * RELATED_EVENT and BANNER_CAROUSEL share Promotion items and differ only in body class.
     */
    RELATED_EVENT(
        ListComponent::class.java,
        Promotion::class.java,
        RelatedEventBody::class.java
    ),
    BANNER_CAROUSEL(
        ListComponent::class.java,
        Promotion::class.java,
        BannerCarouselBody::class.java
    ),
    EVENT_SUBSCRIBING_BUTTON_LIST(
        ListComponent::class.java,
        EventSubscribingButton::class.java
    ),
    EMPTY(
        ListComponent::class.java,
        null,
        EmptyDescription::class.java
    ),
    POPULAR_CATEGORY(
        ListComponent::class.java,
        PopularCategory::class.java
    ),
    PHOTO_CARD_CAROUSEL(
        ListComponent::class.java,
        PhotoCard::class.java
    )
}
