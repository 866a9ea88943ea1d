/*
 * Carries one trophy's emoji, title and description, with an optional deeplink.
 */
package com.meltatec.feature.ably.domain.dto

data class MarketTrophy(
    val emoji: String,
    val title: String,
    val description: String,
    val deeplink: String?
)
