/*
 * Immutable button model pairing a title with a required deeplink string.
 */
package com.garlatec.android.domain.entity.empty

data class EmptyButton(
    val title: String,
    val deeplink: String,
)
