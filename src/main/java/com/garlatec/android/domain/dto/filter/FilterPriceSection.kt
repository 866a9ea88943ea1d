/*
 * Wraps the single FilterGraph used for price.
 */
package com.garlatec.android.domain.dto.filter

data class FilterPriceSection(
    val price: FilterGraph
)
