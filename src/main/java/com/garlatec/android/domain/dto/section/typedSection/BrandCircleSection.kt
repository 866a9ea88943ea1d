/*
 * Carries a brand circle section: ResponseBrandMarket items wrapped in SimpleSectionItem, a Title
 * header, a Tail footer and an optional deep link. A single object implements ListSection, Header
 * and Footer, so code reading it through any of those three types gets the same instance and the
 * same values.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.brand.ResponseBrandMarket
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.Tail
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonObject

/**
 * header and footer have no default and must be passed, though either may be null; itemList
 * defaults to an empty list.
 */
data class BrandCircleSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<ResponseBrandMarket>> = emptyList(),
    override val logging: Map<String, JsonObject>? = null,
    override val header: Title?,
    override val footer: Tail?,
    override val listId: String? = null,
    val deepLink: String? = null
) : ListSection<SimpleSectionItem<ResponseBrandMarket>>, Header<Title>, Footer<Tail>
