package com.meltatec.feature.ably.domain.dto.ad

/**
 * Only parameters may be null; every other field must be supplied.
 */
data class RequestAdvertisementEvent(
    val logId: String,
    val action: String,
    val goodsSno: Long,
    val occurredAt: String,
    val listId: String,
    val campaignId: String,
    val parameters: String?
)
