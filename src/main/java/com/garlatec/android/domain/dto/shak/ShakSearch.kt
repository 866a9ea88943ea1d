/*
 * Holds a search entry's placeholder text plus an optional deeplink and icon.
 */
package com.garlatec.android.domain.dto.shak

data class ShakSearch(
    val placeholder: String,
    val deeplink: String?,
    val icon: String?
)
