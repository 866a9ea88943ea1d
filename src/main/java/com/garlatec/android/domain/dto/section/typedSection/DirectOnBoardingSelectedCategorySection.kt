/*
 * Holds OnBoardingCategory items, each wrapped in a SimpleSectionItem, as a ListSection with an
 * optional Title header.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.onboarding.OnBoardingCategory
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

data class DirectOnBoardingSelectedCategorySection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<OnBoardingCategory>> = listOf(),
    override val logging: Map<String, JsonElement>?,
    override val listId: String?,
    override val header: Title? = null
) : ListSection<SimpleSectionItem<OnBoardingCategory>>,
    Header<Title>
