/*
 * Top-level screen filter response with its parent groups, total count, focusing parent group
 * index, optional previous screen and logging data.
 */
package com.meltatec.feature.ably.data.dao.filter

import com.meltatec.util.entity.logging.Logging

data class ResponseScreenFilter(
    val previousScreen: String?,
    val totalCount: Int,
    val focusingParentGroupIndex: Int,
    val parentGroups: List<ResponseScreenFilterParentGroup>,
    val logging: Logging
)
