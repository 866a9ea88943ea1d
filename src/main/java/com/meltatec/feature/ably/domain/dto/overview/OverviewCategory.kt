package com.meltatec.feature.ably.domain.dto.overview

import com.meltatec.util.entity.logging.LoggableItem

/**
 * A category of the overview (category index) screen.
 *
 * @property key the category's key in the index; the index list is deduplicated by it
 * @property index the index entry the category belongs to, with its own logging
 * @property image shown instead of the sub category grid when present
 */
data class OverviewCategory(
    val sno: Long,
    val key: String,
    val name: String,
    val image: String?,
    val deeplink: String?,
    val index: OverviewIndex?,
    val subCategoryList: List<LoggableItem<OverviewSubCategory>>,
)
