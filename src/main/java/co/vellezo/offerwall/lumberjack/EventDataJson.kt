/*
 * Parses a JSON string into EventData with one shared Json configured by JsonConfig; malformed
 * input throws.
 */
package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.dto.EventData
import kotlinx.serialization.json.Json

internal object EventDataJson {

    val json = Json(builderAction = JsonConfig())

    fun decodeEventData(value: String): EventData {
        return json.decodeFromString(value)
    }
}
