package co.vellezo.offerwall.base.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A popup entry that the web page sends to the app's popup bridge: an ad (Ad) or an image (Image).
 */
@Serializable
@SerialName("co.vellezo.offerwall.base.ui.web.req.PopupRequest")
internal sealed class ImageEntityBase {
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float
}
