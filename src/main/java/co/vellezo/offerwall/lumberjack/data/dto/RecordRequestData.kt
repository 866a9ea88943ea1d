package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecordRequestData(
    val key: String,
    val value: EventData
)
