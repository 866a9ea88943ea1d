/*
 * Serializable request naming a group and action, with optional raw JSON data that is null when
 * absent.
 */
package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AOWebRequest(
    val group: String,
    val action: String,
    val data: JsonElement? = null,
)
