/*
 * Configuration that ResultSerializerLambda returns to the web side. Its properties become the
 * keys of the encoded JSON object, and the nullable ones may be absent.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.VellezoButtonType
import kotlinx.serialization.Serializable

@Serializable
internal data class GetConfigResult(
    val prepareViewHidden: Boolean,
    val offerwallListTitle: String?,
    val navigationHelpButtonType: VellezoButtonType?,
    val listType: String?,
    val enablePopupBannerExtension: Boolean,
)
