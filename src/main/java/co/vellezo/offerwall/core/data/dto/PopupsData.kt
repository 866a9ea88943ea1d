/*
 * Wraps a list of popups decoded from a "popups" key.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PopupsData(
    val popups: List<PopupData>,
)
