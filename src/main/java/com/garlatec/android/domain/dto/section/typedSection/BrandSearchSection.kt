/*
 * Carries one section as an immutable value: its type, SimpleSectionItem entries wrapping
 * ResponseBrandSearch, optional Gson logging fields, a Title header and a WhiteSpace footer.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.brand.ResponseBrandSearch
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.WhiteSpace
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

/**
 * The footer is typed WhiteSpace, not Tail, so the class implements Footer<WhiteSpace>; header and
 * footer must be given explicitly, possibly null, while an omitted itemList becomes an empty list.
 */
data class BrandSearchSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<ResponseBrandSearch>> = listOf(),
    override val logging: Map<String, JsonElement>? = null,

    override val header: Title?,
    override val footer: WhiteSpace?,
    override val listId: String? = null,
    val deepLink: String? = null
) : ListSection<SimpleSectionItem<ResponseBrandSearch>>, Header<Title>, Footer<WhiteSpace>
