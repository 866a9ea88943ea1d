/*
 * Serializable entry that pairs a string key with its event data.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class RecordRequestData(
    val key: String,
    val value: EventData
)
