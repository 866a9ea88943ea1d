/*
 * Bundles a screen's filter groups with a total count, a focus index and logging.
 */
package com.garlatec.android.domain.dto.component.filter

data class ScreenFilter(
    val previousScreen: String?,
    val totalCount: Int,
    val focusingIndex: Int,
    val filterGroups: List<ScreenFilterGroup>,
    val logging: Map<String, Any>
)
