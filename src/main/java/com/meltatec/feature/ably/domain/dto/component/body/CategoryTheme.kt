/*
 * Pairs a category theme's name with its thumbnail, both non-null.
 */
package com.meltatec.feature.ably.domain.dto.component.body

data class CategoryTheme(
    val name: String,
    val thumbnail: String,
)
