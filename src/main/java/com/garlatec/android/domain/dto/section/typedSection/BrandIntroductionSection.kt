/*
 * Carries one section as an immutable value: its type, a list of SimpleSectionItem entries
 * wrapping ResponseBrandIntroduction, optional logging data as Gson elements, a Title header and a
 * Tail footer.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.brand.ResponseBrandIntroduction
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.Tail
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

/**
 * Only sectionType, header and footer have no default, so each must be passed, even as null; an
 * omitted itemList becomes empty, and deepLink is the only property not overriding an interface
 * member.
 */
data class BrandIntroductionSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<ResponseBrandIntroduction>> = listOf(),
    override val logging: Map<String, JsonElement>? = null,

    override val header: Title?,
    override val footer: Tail?,
    override val listId: String? = null,
    val deepLink: String? = null
) : ListSection<SimpleSectionItem<ResponseBrandIntroduction>>, Header<Title>, Footer<Tail>
