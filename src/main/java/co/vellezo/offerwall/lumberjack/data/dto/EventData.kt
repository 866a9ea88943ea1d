/*
 * Holds one logged event as a serializable record that bundles session, timing, sequence, device,
 * app and user data, plus an optional previous event and free-form JSON info.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only eventPrev and info have defaults, so only they may be absent when decoding. Every other
 * field must be present.
 */
@Serializable
internal data class EventData(
    val sessionId: String,
    val sessionCreatedAt: Long,
    val type: AOLbjkEventType,
    val name: String,
    val parent: String,
    val time: Int,
    val timeOffset: Int,
    val timestamp: String,
    val eventSeq: Int,
    val device: DeviceData,
    val app: AppData,
    val user: UserData,
    val eventPrev: EventPrevData? = null,
    val info: Map<String, JsonElement>? = null,
)
