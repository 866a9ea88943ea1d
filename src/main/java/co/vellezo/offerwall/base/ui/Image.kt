/*
 * A serializable image entity that adds popup image fields to ImageEntityBase and is written under
 * a fixed serial name.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("co.vellezo.offerwall.base.ui.web.req.PopupRequest.Image")
internal data class Image(
    override val id: Int,
    override val landingUrl: String,
    override val priority: Float,
    val popupImage: String,
    val popupImageAlt: String
) : ImageEntityBase()
