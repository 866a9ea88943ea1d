/*
 * Immutable pair of a name and a thumbnail string, with value equality.
 */
package com.garlatec.android.domain.dto.component.body

data class CategoryTheme(
    val name: String,
    val thumbnail: String,
)
