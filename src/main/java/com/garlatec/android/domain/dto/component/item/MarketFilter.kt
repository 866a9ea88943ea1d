/*
 * Holds a numeric key with name, profile and deeplink strings, none of them nullable.
 */
package com.garlatec.android.domain.dto.component.item

data class MarketFilter(
    val sno: Long,
    val name: String,
    val profile: String,
    val deeplink: String,
)
