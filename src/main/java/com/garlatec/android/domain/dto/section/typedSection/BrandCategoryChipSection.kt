/*
 * Carries a section of brand category chips, each ResponseBrandCategoryChip wrapped in
 * SimpleSectionItem, filling only the ListSection properties.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.brand.ResponseBrandCategoryChip
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonObject

/**
 * No parameter has a default, so callers must pass logging and listId even when null.
 */
data class BrandCategoryChipSection(
    override val sectionType: SectionType,
    override val logging: Map<String, JsonObject>?,
    override val itemList: List<SimpleSectionItem<ResponseBrandCategoryChip>>,
    override val listId: String?
) : ListSection<SimpleSectionItem<ResponseBrandCategoryChip>>
