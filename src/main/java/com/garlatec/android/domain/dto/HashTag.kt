/*
 * Holds a title and a list of tag strings, both defaulting to empty.
 */
package com.garlatec.android.domain.dto

data class HashTag(
    val title: String = "",
    val items: List<String> = emptyList()
)
