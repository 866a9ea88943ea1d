/*
 * Pairs a filter query value with a URL; neither is nullable.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

data class AssembleFilterItem(
    val queryValue: String,
    val url: String,
)
