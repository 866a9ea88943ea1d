/*
 * Pairs a name string with a value string; both required.
 */
package com.meltatec.feature.ably.domain.dto.section.sectionItem.item

data class FilterItem(
    val name: String,
    val value: String
)
