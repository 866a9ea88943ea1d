/*
 * Serializable error payload whose fields default to 0, empty text and no dialog.
 */
package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorData(
    val code: Int = 0,
    val message: String = "",
    val dialog: CustomDialogData? = null,
)
