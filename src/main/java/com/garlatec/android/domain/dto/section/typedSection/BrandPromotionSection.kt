/*
 * Carries one section as an immutable value: its type, SimpleSectionItem entries wrapping
 * ResponseBrandPromotion, optional Gson logging fields, a Title header and a Tail footer.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.brand.ResponseBrandPromotion
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.footer.Footer
import com.garlatec.android.domain.dto.section.footer.Tail
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

/**
 * Generated equals, hashCode and copy use all seven constructor properties, deepLink included;
 * sectionType, header and footer lack defaults and must always be supplied, while logging, listId
 * and deepLink default to null.
 */
data class BrandPromotionSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<ResponseBrandPromotion>> = listOf(),
    override val logging: Map<String, JsonElement>? = null,

    override val header: Title?,
    override val footer: Tail?,
    override val listId: String? = null,
    val deepLink: String? = null
) : ListSection<SimpleSectionItem<ResponseBrandPromotion>>, Header<Title>, Footer<Tail>
