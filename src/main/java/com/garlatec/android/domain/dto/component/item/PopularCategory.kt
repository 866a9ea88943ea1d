/*
 * Every field is nullable, so readers must handle a missing key, name, image or deeplink.
 */
package com.garlatec.android.domain.dto.component.item

data class PopularCategory(
    val sno: Long?,
    val name: String?,
    val representativeImageUrl: String?,
    val deeplink: String?,
)
