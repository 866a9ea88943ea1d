/*
 * Carries filter groups with total count, focusing index, optional previous screen and logging.
 */
package com.meltatec.feature.ably.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging

data class ScreenFilter(
    val previousScreen: String?,
    val totalCount: Int,
    val focusingIndex: Int,
    val filterGroups: List<ScreenFilterGroup>,
    val logging: Logging,
)
