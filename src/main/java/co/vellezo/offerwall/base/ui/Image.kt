package co.vellezo.offerwall.base.ui

import kotlinx.serialization.Serializable

/**
 * Serializable popup image entry whose five fields override ImageEntityBase members.
 */
@Serializable
internal data class Image(
    override val id: Int,
    override val landingUrl: String,
    override val priority: Float,
    override val popupImage: String,
    override val popupImageAlt: String
) : ImageEntityBase()
