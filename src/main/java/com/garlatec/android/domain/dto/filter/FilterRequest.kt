/*
 * Pairs an index, zero by default, with optional FilterResult defaults.
 */
package com.garlatec.android.domain.dto.filter

data class FilterRequest(
    val index :Int = 0,
    val defaultValues : FilterResult?
)
