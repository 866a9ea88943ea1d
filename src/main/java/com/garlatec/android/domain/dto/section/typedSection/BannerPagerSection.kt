/*
 * Carries a banner pager section: Banner items, each wrapped in SimpleSectionItem, together with a
 * ratio and an optional sorting token.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.Banner
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonObject

/**
 * Only sectionType, ratio and itemList must be passed; the other properties default to null.
 */
data class BannerPagerSection(
    override val sectionType: SectionType,
    val ratio: Double,
    val sortingToken: String? = null,
    override val itemList: List<SimpleSectionItem<Banner>>,
    override val logging: Map<String, JsonObject>? = null,
    override val listId: String? = null
) : ListSection<SimpleSectionItem<Banner>>
