/*
 * Describes a list section of Banner items, each wrapped in a SimpleSectionItem, shown at a given
 * ratio.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.Banner
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

/**
 * ratio and itemList must be passed; logging and listId default to null.
 */
data class ShortBannerSection(
    override val sectionType: SectionType,
    // 배너 비율
    val ratio: Double,
    override val itemList: List<SimpleSectionItem<Banner>>,
    override val logging: Map<String, JsonElement>? = null,
    override val listId: String? = null
) : ListSection<SimpleSectionItem<Banner>>
