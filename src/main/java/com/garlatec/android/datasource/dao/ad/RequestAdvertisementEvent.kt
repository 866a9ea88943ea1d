/*
 * Holds one event's action, goodsSno, occurredAt time string, list and campaign ids, and nullable
 * parameters.
 */
package com.garlatec.android.datasource.dao.ad

data class RequestAdvertisementEvent(
    val action: String,
    val goodsSno: Long,
    val occurredAt: String,
    val listId: String,
    val campaignId: String,
    val parameters: String?
)
