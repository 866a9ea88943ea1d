/*
 * Holds a filter's sno and name; two filters are equal when both match.
 */
package com.garlatec.android.domain.dto.content

data class ContentFilter(
    val sno: Long,
    val name: String
)
