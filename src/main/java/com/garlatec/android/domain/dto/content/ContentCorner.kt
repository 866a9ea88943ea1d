/*
 * Holds a corner's sno, name and image URL, all of them required.
 */
package com.garlatec.android.domain.dto.content

data class ContentCorner(
    val sno: Long,
    val name: String,
    val imageUrl: String
)
