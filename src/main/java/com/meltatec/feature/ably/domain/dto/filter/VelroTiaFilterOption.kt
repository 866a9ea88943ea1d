/*
 * Pairs the CategoryFilterItem choices with the available Sort orders.
 */
package com.meltatec.feature.ably.domain.dto.filter

import com.meltatec.feature.ably.domain.dto.Sort

data class VelroTiaFilterOption(
    val category: List<CategoryFilterItem>,
    val order: List<Sort>,
)
