/*
 * Serializable badge whose color and text strings have no defaults, so both are required when
 * decoding.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOHighlightBadge
import kotlinx.serialization.Serializable

@Serializable
internal data class HighlightBadgeData(
    val color: String,
    val text: String,
) {
    /**
     * Passes both strings unchanged into the model entity, with no parsing of the color.
     */
    internal fun toEntity(): AOHighlightBadge =
        AOHighlightBadge(
            color = color,
            text = text,
        )
}
