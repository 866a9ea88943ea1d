/*
 * Pairs a title with its content; MarketDetail.information holds a list of these.
 */
package com.meltatec.feature.ably.domain.dto

data class MarketInformation(
    val title: String,
    val content: String
)
