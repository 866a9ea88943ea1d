/*
 * Serializable request naming a group and action under a requestId, with optional JSON object
 * data.
 */
package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AOBridgeRequest(
    val requestId: String,
    val group: String,
    val action: String,
    val data: JsonObject? = null
)
