package co.vellezo.offerwall.base.ui

import kotlinx.serialization.Serializable

/**
 * Every field is required when decoding, since none has a default.
 */
@Serializable
data class Ad(
    override val id: Int,
    override val landingUrl: String,
    override val priority: Float,
    override val buttonText: String,
    override val title: String,
    override val subtitle: String,
    override val thumbImage: String
) : ImageEntityBase()
