/*
 * Serializable impression record: id is required, while tabSlug, tagSlug and inventory default to
 * null when absent from the input.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ImpressionItemData(
    @SerialName("id")
    val id: Int,
    val tabSlug: String? = null,
    val tagSlug: String? = null,
    val inventory: String? = null,
)
