/*
 * Maps each section type name to the TypedSection class that represents it, and finds a type from
 * its exact name string. Several names share one class, so the class alone does not tell you the
 * type. The only lookup here goes from a name to a constant.
 */
package com.garlatec.android.domain.dto.section

import com.garlatec.android.domain.dto.section.typedSection.BannerPagerSection
import com.garlatec.android.domain.dto.section.typedSection.BrandCategoryChipSection
import com.garlatec.android.domain.dto.section.typedSection.BrandCircleSection
import com.garlatec.android.domain.dto.section.typedSection.BrandDiscountSection
import com.garlatec.android.domain.dto.section.typedSection.BrandGoodsCarouselSection
import com.garlatec.android.domain.dto.section.typedSection.BrandIntroductionSection
import com.garlatec.android.domain.dto.section.typedSection.BrandPromotionSection
import com.garlatec.android.domain.dto.section.typedSection.BrandSearchSection
import com.garlatec.android.domain.dto.section.typedSection.BrandTrendSection
import com.garlatec.android.domain.dto.section.typedSection.DirectOnBoardingSelectedCategorySection
import com.garlatec.android.domain.dto.section.typedSection.DividerSection
import com.garlatec.android.domain.dto.section.typedSection.EmptyItemSection
import com.garlatec.android.domain.dto.section.typedSection.FilterSection
import com.garlatec.android.domain.dto.section.typedSection.GoodsCarouselSection
import com.garlatec.android.domain.dto.section.typedSection.GoodsListSection
import com.garlatec.android.domain.dto.section.typedSection.MarketCarouselSection
import com.garlatec.android.domain.dto.section.typedSection.NavigatorSection
import com.garlatec.android.domain.dto.section.typedSection.ReviewableOrderItemSection
import com.garlatec.android.domain.dto.section.typedSection.ShakCategoryNavigatorSection
import com.garlatec.android.domain.dto.section.typedSection.ShakSearchSection
import com.garlatec.android.domain.dto.section.typedSection.ShortBannerSection
import com.garlatec.android.domain.dto.section.typedSection.ShortCutSection

/**
 * sectionClass must be a TypedSection subclass, so every class listed here also exposes a
 * sectionType property.
 */
enum class SectionType(val sectionClass: Class<out TypedSection>) {
    ROLLING_BANNERS(BannerPagerSection::class.java),
    SHORT_BANNER(ShortBannerSection::class.java),
    /**
     * Both navigator names use NavigatorSection, so only a section's sectionType, not its class,
     * tells them apart.
     */
    ALL_CATEGORY_NAVIGATOR(NavigatorSection::class.java),
    CATEGORY_NAVIGATOR_CAROUSEL(NavigatorSection::class.java),
    GOODS_SORTING_AND_FILTER(FilterSection::class.java),
    /**
     * These three shortcut layouts share ShortCutSection.
     */
    SINGLE_SHORTCUT_CAROUSEL(ShortCutSection::class.java),
    DOUBLE_SHORTCUT_CAROUSEL(ShortCutSection::class.java),
    FEATURED_SHORTCUT_LIST(ShortCutSection::class.java),
    /**
     * These three vertical goods layouts share GoodsListSection, with the column count carried
     * only by the constant.
     */
    TWO_COL_VERTICAL_GOODS(GoodsListSection::class.java),
    THREE_COL_VERTICAL_GOODS(GoodsListSection::class.java),
    TWO_COL_VERTICAL_BRAND_GOODS(GoodsListSection::class.java),
    GOODS_CAROUSEL(GoodsCarouselSection::class.java),
    MARKET_WITH_GOODS_CAROUSEL(MarketCarouselSection::class.java),
    DIVIDER_LIST(DividerSection::class.java),
    UNREVIEWED_ORDER_ITEMS(ReviewableOrderItemSection::class.java),
    BRAND_TREND(BrandTrendSection::class.java),
    /**
     * Vertical and horizontal introductions share BrandIntroductionSection.
     */
    BRAND_VERTICAL_INTRODUCTION(BrandIntroductionSection::class.java),
    BRAND_HORIZONTAL_INTRODUCTION(BrandIntroductionSection::class.java),
    BRAND_CIRCLE(BrandCircleSection::class.java),
    BRAND_DISCOUNT(BrandDiscountSection::class.java),
    BRAND_CATEGORY_CHIP(BrandCategoryChipSection::class.java),
    BRAND_GOODS_CAROUSEL(BrandGoodsCarouselSection::class.java),
    BRAND_PROMOTION(BrandPromotionSection::class.java),
    BRAND_SEARCH(BrandSearchSection::class.java),
    SHAK_SEARCH(ShakSearchSection::class.java),
    SHAK_CATEGORY_NAVIGATOR(ShakCategoryNavigatorSection::class.java),
    EXP_SELECTED_CATEGORIES(DirectOnBoardingSelectedCategorySection::class.java),
    /**
     * The semicolon ends the constant list; it is required because the companion object follows.
     */
    EXP_RECOMMEND_RATE(EmptyItemSection::class.java);

    companion object {
        /**
         * Compares typeName exactly and case-sensitively against each constant's name in
         * declaration order. For example, "GOODS_CAROUSEL" gives GOODS_CAROUSEL, while
         * "goods_carousel" or an empty string gives null.
         */
        fun get(typeName: String): SectionType? {
            values().forEach {
                if (it.name == typeName) return it
            }
            // Unknown names give null rather than the exception valueOf would throw, so callers
            // must handle a missing type.
            return null
        }
    }
}
