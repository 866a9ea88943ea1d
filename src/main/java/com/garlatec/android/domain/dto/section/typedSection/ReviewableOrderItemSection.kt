/*
 * Describes a section of OrderItem values, each in SimpleSectionItem, under an optional Title
 * header. It adds an optional deepLink outside the ListSection and Header contracts.
 */
package com.garlatec.android.domain.dto.section.typedSection

import com.garlatec.android.domain.dto.OrderItem
import com.garlatec.android.domain.dto.section.SectionType
import com.garlatec.android.domain.dto.section.header.Header
import com.garlatec.android.domain.dto.section.header.Title
import com.garlatec.android.domain.dto.section.sectionItem.SimpleSectionItem
import com.google.gson.JsonElement

/**
 * Only sectionType is required; as a data class, copy can change one field and keep the rest.
 */
data class ReviewableOrderItemSection(
    override val sectionType: SectionType,
    override val itemList: List<SimpleSectionItem<OrderItem>> = emptyList(),
    override val logging: Map<String, JsonElement>? = null,
    override val header: Title? = null,
    val deepLink: String? = null,
    override val listId: String? = null,
) : ListSection<SimpleSectionItem<OrderItem>>, Header<Title>
