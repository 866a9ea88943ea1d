/*
 * Immutable holder of a Long sno and a name; data-class equality compares both.
 */
package com.garlatec.android.domain.dto.brand

data class ResponseBrandCategoryChip(
    val sno: Long,
    val name: String,
)
