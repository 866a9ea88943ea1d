/*
 * Carries one section as an immutable value: its type, SimpleSectionItem entries wrapping
 * ResponseBrandTrend, optional Gson logging fields, a Title header and a Tail footer.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.brand.ResponseBrandTrend
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.Tail
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

/**
 * Each override fills a ListSection, Header or Footer property; only deepLink stands outside them,
 * and like logging and listId it is null unless the caller sets it.
 */
data class BrandTrendSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<ResponseBrandTrend>> = listOf(),
    override val logging: Map<String, JsonElement>? = null,

    override val header: Title?,
    override val footer: Tail?,
    override val listId: String? = null,
    val deepLink: String? = null
) : ListSection<SimpleSectionItem<ResponseBrandTrend>>, Header<Title>, Footer<Tail>
