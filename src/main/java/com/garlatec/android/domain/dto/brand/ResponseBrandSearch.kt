/*
 * Search box settings: a required placeholder with an optional deeplink and icon.
 */
package com.garlatec.android.domain.dto.brand

data class ResponseBrandSearch(
    val placeholder: String,
    val deeplink: String?,
    val icon: String?,
)
