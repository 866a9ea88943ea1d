package co.vellezo.offerwall.base.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of the checkbox alert sent back to the web page: whether the box was checked and whether
 * the alert was confirmed.
 */
@Serializable
@SerialName("co.vellezo.offerwall.base.ui.web.result.ShowCheckboxAlertResult")
internal data class BooleanResult(
    val isChecked: Boolean = false,
    val result: Boolean,
)
