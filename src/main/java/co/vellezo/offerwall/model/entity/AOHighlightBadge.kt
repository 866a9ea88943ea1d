package co.vellezo.offerwall.model.entity

/**
 * Defines a entity class that contains information about a highlight badge.
 * @constructor Creates a AOHighlightBadge entity.
 * @property color defines the color to display the badge.
 * @property text defines the text to display in the badge.
 */
data class AOHighlightBadge(
    val color: String,
    val text: String
)
