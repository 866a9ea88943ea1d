/*
 * Carries a brand goods carousel section: GoodsSectionItem entries with a Title header, a Tail
 * footer and an optional deep link. Its properties match BrandDiscountSection's, but here
 * itemList, logging and listId have defaults.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.Tail
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.GoodsSectionItem
import com.google.gson.JsonObject

/**
 * As a data class, equals, hashCode and copy() cover all seven constructor properties, deepLink
 * included.
 */
data class BrandGoodsCarouselSection(
    override val sectionType: SectionType,
    override val itemList: List<GoodsSectionItem> = emptyList(),
    override val logging: Map<String, JsonObject>? = null,
    override val header: Title?,
    override val footer: Tail?,
    override val listId: String? = null,
    val deepLink: String? = null
) : ListSection<GoodsSectionItem>, Header<Title>, Footer<Tail>
