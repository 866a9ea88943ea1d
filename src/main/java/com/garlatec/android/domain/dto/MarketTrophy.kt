/*
 * Holds one market trophy: an emoji, a title, a description and an optional deeplink.
 */
package com.garlatec.android.domain.dto

data class MarketTrophy(
    val emoji: String,
    val title: String,
    val description: String,
    val deeplink: String?
)
