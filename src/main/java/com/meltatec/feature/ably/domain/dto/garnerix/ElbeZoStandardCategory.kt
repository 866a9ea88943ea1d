/*
 * Describes a category node that can nest, because parents is a nullable list of this same type.
 */
package com.meltatec.feature.ably.domain.dto.garnerix

data class ElbeZoStandardCategory(
    val sno: Long,
    val name: String,
    val depth: Int,
    val fullPath: String?,
    val isLeaf: Boolean,
    val parentCategorySno: Long?,
    val parents: List<ElbeZoStandardCategory>?,
)
