/*
 * Carries a brand discount section of GoodsSectionItem entries, framed by a Title header and a
 * Tail footer, with an optional deep link.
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
 * Unlike BrandGoodsCarouselSection, every parameter except deepLink is required, so itemList,
 * logging and listId must be passed even when empty or null.
 */
data class BrandDiscountSection(
    override val header: Title?,
    override val footer: Tail?,
    override val sectionType: SectionType,
    override val logging: Map<String, JsonObject>?,
    override val itemList: List<GoodsSectionItem>,
    override val listId: String?,
    val deepLink: String? = null
) : ListSection<GoodsSectionItem>, Header<Title>, Footer<Tail>
