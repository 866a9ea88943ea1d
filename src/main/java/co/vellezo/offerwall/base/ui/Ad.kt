/*
 * Describes one popup ad entry with a fixed serial name, overriding the id, landing URL and
 * priority of ImageEntityBase.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("co.vellezo.offerwall.base.ui.web.req.PopupRequest.Ad")
internal data class Ad(
    override val id: Int,
    override val landingUrl: String,
    override val priority: Float,
    val buttonText: String,
    val title: String,
    val subtitle: String,
    val thumbImage: String
) : ImageEntityBase()
