/*
 * Serializable value pairing an event's type with its name.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlinx.serialization.Serializable

@Serializable
data class EventPrevData(
    val type: AOLbjkEventType,
    val name: String
)
