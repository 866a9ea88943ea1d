/*
 * Chip data that pairs a name with a deeplink.
 */
package com.garlatec.android.domain.dto.component.item

data class Chip(
    val name: String,
    val deeplink: String,
)
