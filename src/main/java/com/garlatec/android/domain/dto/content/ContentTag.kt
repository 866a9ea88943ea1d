/*
 * Holds a tag's sno and name; two tags are equal when both match.
 */
package com.garlatec.android.domain.dto.content

data class ContentTag(
    val sno: Long,
    val name: String
)
