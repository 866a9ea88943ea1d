/*
 * Pairs a count of goods results with a count of market results.
 */
package com.garlatec.android.domain.dto

data class SearchCount(
    val goods: Int,
    val market: Int
)
