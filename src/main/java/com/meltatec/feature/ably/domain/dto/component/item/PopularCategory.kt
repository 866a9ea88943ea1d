/*
 * Holds a popular category entry whose every field may be null.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class PopularCategory(
    val sno: Long?,
    val name: String?,
    val representativeImageUrl: String?,
    val deeplink: String?
)
