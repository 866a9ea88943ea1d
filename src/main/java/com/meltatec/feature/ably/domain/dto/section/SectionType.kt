/*
 * Links each section type name to the TypedSection class that models it. Two constants share
 * GoodsCarouselSection, so a class does not identify a single type.
 */
package com.meltatec.feature.ably.domain.dto.section

import com.meltatec.feature.ably.domain.dto.section.typedSection.DividerSection
import com.meltatec.feature.ably.domain.dto.section.typedSection.GoodsCarouselSection
import com.meltatec.feature.ably.domain.dto.section.typedSection.GoodsListSection

enum class SectionType(val sectionClass: Class<out TypedSection>) {
    TWO_COL_VERTICAL_GOODS(GoodsListSection::class.java),
    GOODS_CAROUSEL(GoodsCarouselSection::class.java),
    TODAY_DELIVERY_GOODS_CAROUSEL(GoodsCarouselSection::class.java), // reuse GoodsCarouselSection
    DIVIDER_LIST(DividerSection::class.java);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name and returns null for anything else, so
         * "GOODS_CAROUSEL" matches but "goods_carousel" does not.
         */
        fun get(typeName: String): SectionType? = values().find { it.name == typeName }
    }
}
